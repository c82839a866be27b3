/*
 * Attaches GuideWorksListDetailsActivity to its layout with ButterKnife. The InnerUnbinder
 * constructor looks up each required view by ID through the Finder, stores it in the activity's
 * fields, and wires the back and start buttons to the activity's backBtn and startWork methods.
 * unbind reverses this by nulling those fields and detaching the click listeners, and it may be
 * called only once.
 */
package com.talvelix.smallcoup.business.motion;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talvelix.instrumentfit.R;

public class GuideWorksListDetailsActivity$$ViewBinder<T extends GuideWorksListDetailsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder(target, finder, source);
  }

  protected static class InnerUnbinder<T extends GuideWorksListDetailsActivity> implements Unbinder {
    protected T target;

    private View backBtnView;

    private View startTvView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The quoted descriptions name the field or method that needs the view, for the error Finder
      // reports when a required view is absent.
      target.listView = finder.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
      target.worksNumTv = finder.findRequiredViewAsType(source, R.id.worksNumTv, "field 'worksNumTv'", TextView.class);
      target.setpNumTv = finder.findRequiredViewAsType(source, R.id.setpNumTv, "field 'setpNumTv'", TextView.class);
      target.muscleTv = finder.findRequiredViewAsType(source, R.id.muscleTv, "field 'muscleTv'", TextView.class);
      target.titleTv = finder.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
      view = finder.findRequiredView(source, R.id.backBtn, "method 'backBtn'");
      backBtnView = view;
      // DebouncingOnClickListener ignores a second click that arrives in quick succession, so a
      // double tap does not run the action twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.backBtn();
        }
      });
      // The view reference is kept so unbind can later remove its listener.
      view = finder.findRequiredView(source, R.id.startTv, "method 'startWork'");
      startTvView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.startWork();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.listView = null;
      target.worksNumTv = null;
      target.setpNumTv = null;
      target.muscleTv = null;
      target.titleTv = null;

      // Removing the listeners drops the anonymous classes' references to the activity.
      backBtnView.setOnClickListener(null);
      backBtnView = null;
      startTvView.setOnClickListener(null);
      startTvView = null;

      this.target = null;
    }
  }
}
