/*
 * Looks up the views of a DrinkingDetailsActivity by resource id, stores them in its
 * package-visible fields and routes clicks on four views to its handler methods. bind creates an
 * InnerUnbinder whose constructor does every lookup. The unbinder keeps the target and the four
 * clicked views so that unbind can clear the fields and detach the listeners. Each lookup is
 * required, so a layout lacking any of these ids fails while binding. unbind may run only once per
 * binding; a second call throws IllegalStateException.
 */
package com.talvelix.smallcoup.business.run;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talvelix.instrumentfit.R;
import com.talvelix.smallcoup.base.view.TitleBar;
import com.talvelix.smallcoup.base.view.circleprogress.DonutProgress;

import lecho.lib.hellocharts.view.ColumnChartView;

public class DrinkingDetailsActivity$$ViewBinder<T extends DrinkingDetailsActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The returned Unbinder is the only handle for undoing this binding; the source object is
        // handed to the Finder for every lookup.
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends DrinkingDetailsActivity> implements Unbinder {
        protected T target;

        /**
         * These references exist only so unbind can remove the click listeners; the activity has
         * no fields for addWaterBtn and minWaterBtn, so these are the sole holders of those two
         * views.
         */
        private View mothTvView;private View dayTvView;private View addWaterBtnView;private View minWaterBtnView;
        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            target.titleBar = finder.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
            target.weightPro = finder.findRequiredViewAsType(source, R.id.weightPro, "field 'weightPro'", DonutProgress.class);
            target.cupIndexTv = finder.findRequiredViewAsType(source, R.id.cupIndexTv, "field 'cupIndexTv'", TextView.class);
            target.cupNumTv = finder.findRequiredViewAsType(source, R.id.cupNumTv, "field 'cupNumTv'", TextView.class);
            target.chartView = finder.findRequiredViewAsType(source, R.id.chart2, "field 'chartView'", ColumnChartView.class);
            target.averageWaterTv = finder.findRequiredViewAsType(source, R.id.averageWater, "field 'averageWaterTv'", TextView.class);
            target.mothIndexTv = finder.findRequiredViewAsType(source, R.id.mothIndexTv, "field 'mothIndexTv'", TextView.class);
            target.tishi2 = finder.findRequiredViewAsType(source, R.id.tishi2, "field 'tishi2'", TextView.class);
            // One lookup serves both the field and the click binding, and the description names
            // both so a failure message points at the field and the method.
            View view = finder.findRequiredView(source, R.id.mothTv, "field 'mothTv' and method 'mothTv'");
            target.mothTv = finder.castView(view, R.id.mothTv, "field 'mothTv'");
            mothTvView = view;
            // DebouncingOnClickListener suppresses clicks delivered in quick succession, so a
            // rapid double tap does not run the handler twice.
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
              view = finder.findRequiredView(source, R.id.addWaterBtn, "method 'addWater'");
            addWaterBtnView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                // addWater receives the clicked view because it passes it on to its own
                // repeated-click check.
                target.addWater(p0);
                }
            });
              view = finder.findRequiredView(source, R.id.minWaterBtn, "method 'minWater'");
            minWaterBtnView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                target.minWater();
                }
            });
        }

        @Override
        public void unbind() {
            T target = this.target;
            // target is set to null at the end of unbind, so this check detects a second call.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }

            target.titleBar = null;
            target.weightPro = null;
            target.cupIndexTv = null;
            target.cupNumTv = null;
            target.chartView = null;
            target.averageWaterTv = null;
            target.mothIndexTv = null;
            target.tishi2 = null;
            target.mothTv = null;
            target.dayTv = null;
              // Clearing the listeners matters because each anonymous listener captures target and
              // would keep the activity reachable through its view.
              mothTvView.setOnClickListener(null);
              mothTvView = null;dayTvView.setOnClickListener(null);
              dayTvView = null;addWaterBtnView.setOnClickListener(null);
              addWaterBtnView = null;minWaterBtnView.setOnClickListener(null);
              minWaterBtnView = null;
            this.target = null;
        }
    }
}
