/*
 * Butter Knife binding for the drinking-setting screen. bind creates an InnerUnbinder, whose
 * constructor looks up the goal text view and the update button and stores both on the activity.
 * It also sends debounced button clicks to target.updata(). unbind reverses all of this and may
 * run only once.
 */
package com.talvelix.smallcoup.business.run;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talvelix.instrumentfit.R;

public class DrinkingSettingActivity$$ViewBinder<T extends DrinkingSettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends DrinkingSettingActivity> implements Unbinder {
    protected T target;

    /**
     * Held here so unbind can still detach the click listener after the activity's field has been
     * set to null.
     */
    private View updataBtnView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.mlWaterEdi = finder.findRequiredViewAsType(source, R.id.mlWaterEdi, "field 'mlWaterEdi'", TextView.class);
      view = finder.findRequiredView(source, R.id.updataBtn, "field 'updataBtn' and method 'updata'");
      target.updataBtn = finder.castView(view, R.id.updataBtn, "field 'updataBtn'");
      updataBtnView = view;
      // The listener is an anonymous class that captures target, so it keeps the activity
      // reachable until unbind removes it.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.updata();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call ends here, because the last step below clears target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mlWaterEdi = null;
      target.updataBtn = null;

      updataBtnView.setOnClickListener(null);
      updataBtnView = null;

      this.target = null;
    }
  }
}
