/*
 * Connects Init4WeightFragment to its layout. The weight ruler and the value text are found by id
 * and typed in one step, and nextBtn clicks go to next. Only nextBtn gets a listener, so unbind
 * nulls the two fields and detaches just that one listener.
 */
package com.talvelix.smallcoup.business.initwork.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talvelix.instrumentfit.R;
import com.talvelix.smallcoup.business.view.scaleruler.DecimalScaleRulerView;

public class Init4WeightFragment$$ViewBinder<T extends Init4WeightFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends Init4WeightFragment> implements Unbinder {
    protected T target;

    private View nextBtnClickView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredViewAsType fails with the quoted description if the id is absent or the view
      // is not a DecimalScaleRulerView.
      target.mWeightWheelView = finder.findRequiredViewAsType(source, R.id.scaleWheelView_weight, "field 'mWeightWheelView'", DecimalScaleRulerView.class);
      target.mWeightValue = finder.findRequiredViewAsType(source, R.id.tv_user_weight_value, "field 'mWeightValue'", TextView.class);
      view = finder.findRequiredView(source, R.id.nextBtn, "method 'next'");
      nextBtnClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.next();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Guards against a second unbind, since target is nulled at the end of the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mWeightWheelView = null;
      target.mWeightValue = null;

      nextBtnClickView.setOnClickListener(null);
      nextBtnClickView = null;

      this.target = null;
    }
  }
}
