/*
 * Binds MotionDetailsActivity's fields to its layout through ButterKnife's Finder. The
 * InnerUnbinder constructor fetches the title, description, video player, image strip, progress
 * bar and loading text by ID, assigns them to the activity, and sends clicks on the back button to
 * back(). unbind nulls all six fields, detaches the back listener and clears its own target, so it
 * may run only once.
 */
package com.talvelix.smallcoup.business.motion;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talvelix.instrumentfit.R;
import com.talvelix.smallcoup.fit.video.JzvdStdRound;

public class MotionDetailsActivity$$ViewBinder<T extends MotionDetailsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MotionDetailsActivity> implements Unbinder {
    protected T target;

    private View backBtnView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The remaining IDs are written fully qualified, but they resolve to the same R class as
      // this one.
      target.titleBar = finder.findRequiredViewAsType(source, R.id.title, "field 'titleBar'", TextView.class);
      target.descTv = finder.findRequiredViewAsType(source, com.talvelix.instrumentfit.R.id.descTv, "field 'descTv'", TextView.class);
      // The layout must hold a JzvdStdRound under this ID, because Finder checks the view against
      // the given class.
      target.video = finder.findRequiredViewAsType(source, com.talvelix.instrumentfit.R.id.jz_round, "field 'video'", JzvdStdRound.class);
      target.imageLayout = finder.findRequiredViewAsType(source, com.talvelix.instrumentfit.R.id.imageLayout, "field 'imageLayout'", LinearLayout.class);
      target.progress = finder.findRequiredViewAsType(source, com.talvelix.instrumentfit.R.id.progress, "field 'progress'", ProgressBar.class);
      target.loadText = finder.findRequiredViewAsType(source, com.talvelix.instrumentfit.R.id.loadText, "field 'loadText'", TextView.class);
      view = finder.findRequiredView(source, com.talvelix.instrumentfit.R.id.backBtn, "method 'back'");
      backBtnView = view;
      // Debounced, so quick repeated taps call back() only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.back();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Throws on a second call, because the first call cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.titleBar = null;
      target.descTv = null;
      target.video = null;
      target.imageLayout = null;
      target.progress = null;
      target.loadText = null;

      // Detaching the listener releases the anonymous class's hold on the activity.
      backBtnView.setOnClickListener(null);
      backBtnView = null;

      this.target = null;
    }
  }
}
