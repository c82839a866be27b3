/*
 * Wires WorkTargetTimeSettingActivity's views through ButterKnife's Finder. bind returns an
 * InnerUnbinder, and its constructor fills the activity's two TextView fields and puts a debounced
 * click listener on the workLayout view that calls the activity's workLayout method. unbind undoes
 * each step: it nulls the fields, removes the listener and drops the target.
 */
package com.talvelix.smallcoup.business.run;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talvelix.instrumentfit.R;

public class WorkTargetTimeSettingActivity$$ViewBinder<T extends WorkTargetTimeSettingActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends WorkTargetTimeSettingActivity> implements Unbinder {
    protected T target;

    private View workLayoutView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // The required lookups throw if the id is missing from the layout, and the quoted string
      // names the field or method in that error.
      target.mlWaterEdi = finder.findRequiredViewAsType(source, R.id.mlWaterEdi, "field 'mlWaterEdi'", TextView.class);
      target.updataBtn = finder.findRequiredViewAsType(source, R.id.updataBtn, "field 'updataBtn'", TextView.class);
      View view;
      view = finder.findRequiredView(source, R.id.workLayout, "method 'workLayout'");
      workLayoutView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.workLayout();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // After the first unbind the target is null, so a second call throws; callers must unbind
      // exactly once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mlWaterEdi = null;
      target.updataBtn = null;

      // Removing the listener stops a late click from calling workLayout on a torn-down activity.
      workLayoutView.setOnClickListener(null);
      workLayoutView = null;

      this.target = null;
    }
  }
}
