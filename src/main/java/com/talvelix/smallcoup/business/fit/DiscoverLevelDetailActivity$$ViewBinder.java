/*
 * Binds DiscoverLevelDetailActivity's header views and list container for ButterKnife and sends
 * back taps to the activity's back method. unbind clears those fields and the listener, and may
 * run only once.
 */
package com.talvelix.smallcoup.business.fit;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talvelix.instrumentfit.R;
import com.talvelix.smallcoup.base.glide.GlideImageView;

public class DiscoverLevelDetailActivity$$ViewBinder<T extends DiscoverLevelDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends DiscoverLevelDetailActivity> implements Unbinder {
    protected T target;

    private View backView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.categoryHeadImage = finder.findRequiredViewAsType(source, R.id.categoryHeadImage, "field 'categoryHeadImage'", GlideImageView.class);
      target.categoryName = finder.findRequiredViewAsType(source, R.id.categoryName, "field 'categoryName'", TextView.class);
      target.categoryDesc = finder.findRequiredViewAsType(source, R.id.categoryDesc, "field 'categoryDesc'", TextView.class);
      // listContent must exist in the layout as a LinearLayout, because the activity appends its
      // sections to it; a missing or differently typed view makes binding throw.
      target.listContent = finder.findRequiredViewAsType(source, R.id.listContent, "field 'listContent'", LinearLayout.class);
      backView = finder.findRequiredView(source, R.id.back, "method 'back'");
      backView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.back();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target serves as the bound flag, so a second unbind throws instead of quietly doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.categoryHeadImage = null;
      target.categoryName = null;
      target.categoryDesc = null;
      target.listContent = null;

      // Clearing the listener releases the handler's reference to the activity.
      backView.setOnClickListener(null);
      backView = null;

      this.target = null;
    }
  }
}
