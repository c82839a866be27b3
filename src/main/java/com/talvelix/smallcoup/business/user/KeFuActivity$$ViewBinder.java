/*
 * Binds KeFuActivity's three views, weixinNum, weixinNum1 and weixinNum2, so that a debounced
 * click on any of them calls the activity's single copy method with the clicked view. Each view is
 * kept in its own field so that unbind can remove all three listeners. unbind then clears the
 * target, and it throws IllegalStateException if it is called again.
 */
package com.talvelix.smallcoup.business.user;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talvelix.instrumentfit.R;

public class KeFuActivity$$ViewBinder<T extends KeFuActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends KeFuActivity> implements Unbinder {
    protected T target;

    private View weixinNumView;

    private View weixinNum1View;

    private View weixinNum2View;

    /**
     * All three views must exist in the layout, or the required lookup fails with an error naming
     * the method 'copy'.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      view = finder.findRequiredView(source, R.id.weixinNum, "method 'copy'");
      weixinNumView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.copy(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.weixinNum1, "method 'copy'");
      weixinNum1View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.copy(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.weixinNum2, "method 'copy'");
      weixinNum2View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.copy(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // After the first unbind the target is null, so this guard makes a repeated unbind throw
      // instead of touching null fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");


      // Each listener is removed before its field is cleared, so no view keeps a reference back to
      // the activity.
      weixinNumView.setOnClickListener(null);
      weixinNumView = null;
      weixinNum1View.setOnClickListener(null);
      weixinNum1View = null;
      weixinNum2View.setOnClickListener(null);
      weixinNum2View = null;

      this.target = null;
    }
  }
}
