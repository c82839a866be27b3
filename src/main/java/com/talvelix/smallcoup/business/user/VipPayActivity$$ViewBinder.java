/*
 * Wires three views in a VipPayActivity layout to the activity's vip1, vip2 and vip3 methods. The
 * constructor finds each view by id, keeps it in its own field and sets a listener that calls the
 * matching method. unbind removes the three listeners, drops the view and target references, and
 * throws if called a second time.
 */
package com.talvelix.smallcoup.business.user;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talvelix.instrumentfit.R;

public class VipPayActivity$$ViewBinder<T extends VipPayActivity> implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        return new VipPayActivity$$ViewBinder.InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends VipPayActivity> implements Unbinder {
        protected T target;

        /**
         * Each view is kept only so that unbind can detach its listener.
         */
        private View vip1View;

        private View vip2View;

        private View vip3View;

        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            View view;
            // The lookup fails if the view is missing, and the quoted string names the bound
            // method in that error.
            view = finder.findRequiredView(source, R.id.vip1, "method 'vip1'");
            vip1View = view;
            // Butterknife's debouncing listener suppresses rapid repeat clicks, so a fast double
            // tap calls the method once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override public void doClick(View p0) {
                    target.vip1();
                }
            });
            view = finder.findRequiredView(source, R.id.vip2, "method 'vip2'");
            vip2View = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override public void doClick(View p0) {
                    target.vip2();
                }
            });
            view = finder.findRequiredView(source, R.id.vip3, "method 'vip3'");
            vip3View = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override public void doClick(View p0) {
                    target.vip3();
                }
            });
        }

        @Override public void unbind() {
            // target is null only after an earlier unbind, so clearing twice throws instead of
            // failing silently.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            vip1View.setOnClickListener(null);
            vip1View = null;
            vip2View.setOnClickListener(null);
            vip2View = null;
            vip3View.setOnClickListener(null);
            vip3View = null;

            this.target = null;
        }
    }
}
