/*
 * Binds the weight details screen's views and click handlers for Butterknife. bind creates an
 * InnerUnbinder whose constructor looks up each required view in the source, stores it in the
 * activity's package-visible fields and attaches debouncing click listeners that call the
 * activity's handler methods. The unbinder keeps the clickable views itself so that unbind can
 * detach their listeners. unbind then nulls the activity's view fields and its own target, and it
 * may run only once per bind.
 */
package com.talvelix.smallcoup.business.run;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talvelix.instrumentfit.R;

import lecho.lib.hellocharts.view.LineChartView;

public class WeightDetailsActivity$$ViewBinder<T extends WeightDetailsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // All lookups happen inside the constructor, so a missing required view fails here during
    // binding rather than later on first use.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends WeightDetailsActivity> implements Unbinder {
    /**
     * Set to null at the end of unbind, so it also works as the flag that rejects a second unbind.
     */
    protected T target;

    /**
     * Clickable views are held here, apart from the target's fields, because three of them
     * (editTargetWeight, updateWeight, height) have no target field at all, and unbind still needs
     * them to remove their listeners.
     */
    private View mothTvView;

    private View dayTvView;

    private View editTargetWeightView;

    private View updateWeightView;

    private View heightView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // The description strings are used only in the error that findRequiredViewAsType raises when
      // the id is absent or the view has a different type.
      target.chart = finder.findRequiredViewAsType(source, R.id.chart, "field 'chart'", LineChartView.class);
      target.weightIndexTv = finder.findRequiredViewAsType(source, R.id.weightIndexTv, "field 'weightIndexTv'", TextView.class);
      target.initWeightTv = finder.findRequiredViewAsType(source, R.id.initWeightTv, "field 'initWeightTv'", TextView.class);
      target.currentWeightTv = finder.findRequiredViewAsType(source, R.id.currentWeightTv, "field 'currentWeightTv'", TextView.class);
      target.targetWeightTv = finder.findRequiredViewAsType(source, R.id.targetWeightTv, "field 'targetWeightTv'", TextView.class);
      target.DifferWeightTv = finder.findRequiredViewAsType(source, R.id.DifferWeightTv, "field 'DifferWeightTv'", TextView.class);
      target.bmiTv = finder.findRequiredViewAsType(source, R.id.bmiTv, "field 'bmiTv'", TextView.class);
      target.tip1 = finder.findRequiredViewAsType(source, R.id.tip1, "field 'tip1'", TextView.class);
      target.diffProgress = finder.findRequiredViewAsType(source, R.id.diffProgress, "field 'diffProgress'", ProgressBar.class);
      target.bmiProgress = finder.findRequiredViewAsType(source, R.id.bmiProgress, "field 'bmiProgress'", AppCompatSeekBar.class);
      target.scrro = finder.findRequiredViewAsType(source, R.id.scrro, "field 'scrro'", NestedScrollView.class);
      View view;
      // One lookup serves both the field and the click binding, so the same view instance is cast
      // into mothTv and also receives the listener.
      view = finder.findRequiredView(source, R.id.mothTv, "field 'mothTv' and method 'mothTv'");
      target.mothTv = finder.castView(view, R.id.mothTv, "field 'mothTv'");
      mothTvView = view;
      // The debouncing listener drops further clicks until it re-enables and then forwards to the
      // activity's handler. The target parameter is final so that the anonymous class can reach
      // it.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.mothTv();
        }
      });
      view = finder.findRequiredView(source, R.id.dayTv, "field 'dayTv' and method 'dayTv'");
      target.dayTv = finder.castView(view, R.id.dayTv, "field 'dayTv'");
      dayTvView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.dayTv();
        }
      });
      target.mothIndexTv = finder.findRequiredViewAsType(source, R.id.mothIndexTv, "field 'mothIndexTv'", TextView.class);
      // The view with id ediTargetWeightTv is bound only for its click, which passes the clicked
      // view on so that editTargetWeight can run its own AntiShakeUtils check.
      view = finder.findRequiredView(source, R.id.ediTargetWeightTv, "method 'editTargetWeight'");
      editTargetWeightView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.editTargetWeight(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.updateWeight, "method 'updateWeight'");
      updateWeightView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.updateWeight(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.heightTv, "method 'height'");
      heightView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.height(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second call throws, because the first call cleared target as its last step.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.chart = null;
      target.weightIndexTv = null;
      target.initWeightTv = null;
      target.currentWeightTv = null;
      target.targetWeightTv = null;
      target.DifferWeightTv = null;
      target.bmiTv = null;
      target.tip1 = null;
      target.diffProgress = null;
      target.bmiProgress = null;
      target.scrro = null;
      target.mothTv = null;
      target.dayTv = null;
      target.mothIndexTv = null;

      // Listeners are removed before the references are dropped, because each anonymous listener
      // captures the target activity.
      mothTvView.setOnClickListener(null);
      mothTvView = null;
      dayTvView.setOnClickListener(null);
      dayTvView = null;
      editTargetWeightView.setOnClickListener(null);
      editTargetWeightView = null;
      updateWeightView.setOnClickListener(null);
      updateWeightView = null;
      heightView.setOnClickListener(null);
      heightView = null;

      this.target = null;
    }
  }
}
