/*
 * Binds and releases the three views that RecommendWeekActivity reads directly. bind creates an
 * InnerUnbinder, whose constructor looks up the tab layout, list and title bar by id and stores
 * them on the activity. unbind later sets the same three fields to null. If a required lookup
 * finds no view, ButterKnife throws, and the message names the field.
 */
package com.talvelix.smallcoup.business.recommend;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talvelix.instrumentfit.R;
import com.talvelix.smallcoup.base.view.TitleBar;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import q.rorbin.verticaltablayout.VerticalTabLayout;

public class RecommendWeekActivity$$ViewBinder<T extends RecommendWeekActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends RecommendWeekActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.tabLayout = finder.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", VerticalTabLayout.class);
      target.recyclerView = finder.findRequiredViewAsType(source, R.id.listView, "field 'recyclerView'", SwipeRecyclerView.class);
      target.titleBar = finder.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call finds target already null and throws instead of returning quietly.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tabLayout = null;
      target.recyclerView = null;
      target.titleBar = null;

      this.target = null;
    }
  }
}
