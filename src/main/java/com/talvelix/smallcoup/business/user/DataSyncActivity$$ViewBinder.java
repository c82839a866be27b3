/*
 * Connects DataSyncActivity's syncWorkInfo and syncTime views to the activity's methods of the
 * same names through debounced click listeners, and passes the clicked view along. unbind removes
 * both listeners and clears the target. It throws if it is called a second time.
 */
package com.talvelix.smallcoup.business.user;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talvelix.instrumentfit.R;

public class DataSyncActivity$$ViewBinder<T extends DataSyncActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends DataSyncActivity> implements Unbinder {
    protected T target;

    private View syncWorkInfoView;

    private View syncTimeView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // One local variable is reused for each lookup, and each view is also kept in its own field
      // so unbind can detach its listener.
      view = finder.findRequiredView(source, R.id.syncWorkInfo, "method 'syncWorkInfo'");
      syncWorkInfoView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.syncWorkInfo(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.syncTime, "method 'syncTime'");
      syncTimeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.syncTime(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");


      // Listeners are removed before the fields are dropped; otherwise the views would keep
      // calling into the finished activity.
      syncWorkInfoView.setOnClickListener(null);
      syncWorkInfoView = null;
      syncTimeView.setOnClickListener(null);
      syncTimeView = null;

      this.target = null;
    }
  }
}
