/*
 * Binds SettingActivity's views and clicks through ButterKnife. Of the seven clickable views,
 * loginOut is the only one also stored on the activity, and its single lookup serves as both field
 * and click target. Every click goes through a debouncing listener to a same-named or matching
 * method on the activity. The seven views are held here until unbind detaches their listeners, and
 * that can happen only once.
 */
package com.talvelix.smallcoup.business.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talvelix.instrumentfit.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Lookups and listener setup happen in the constructor, so the returned Unbinder
        // represents an already-active binding.
        return new InnerUnbinder(target, finder, source);
    }

    protected static class InnerUnbinder<T extends SettingActivity> implements Unbinder {
        /**
         * Non-null while bound; cleared to null by unbind, which is how a second unbind is
         * detected.
         */
        protected T target;
        private View loginOutView;
        private View checkUpdateView;
        private View delUserView;
        private View accontView;
        private View protocolView;
        private View policyView;
        private View updatePwdView;

        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;
            View view;
            // The description mentions both field and method because this one view feeds both, and
            // the text appears in the failure if the id is missing.
            view = finder.findRequiredView(source, R.id.loginOut, "field 'loginOut' and method 'loginOut'");
            // castView casts to the type of target.loginOut, a TextView, and fails with the given
            // description if the view is of another type.
            target.loginOut = finder.castView(view, R.id.loginOut, "field 'loginOut'");
            loginOutView = view;
            loginOutView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.loginOut();
                }
            });

            checkUpdateView = finder.findRequiredView(source, R.id.checkUpdate, "method 'checkUpdate'");
            checkUpdateView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.checkUpdate();
                }
            });
            // The delUser view triggers the activity's del() method.
            delUserView = finder.findRequiredView(source, R.id.delUser, "method 'del'");
            delUserView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.del();
                }
            });

            accontView = finder.findRequiredView(source, R.id.accont, "method 'accont'");
            accontView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.accont();
                }
            });
            protocolView = finder.findRequiredView(source, R.id.protocol, "method 'protocol'");
            protocolView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.protocol();
                }
            });
            policyView = finder.findRequiredView(source, R.id.policy, "method 'policy'");
            policyView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.policy();
                }
            });
            updatePwdView = finder.findRequiredView(source, R.id.updatePwd, "method 'updatePwd'");
            updatePwdView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.updatePwd();
                }
            });
        }


        @Override
        public void unbind() {
            T target = this.target;
            // Throws if bindings were already cleared by an earlier call.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // loginOut is the only view this binding stored on the activity, so it is the only
            // target field to null.
            target.loginOut = null;

            // Listeners are detached before the references are dropped, because the order is
            // required to avoid calling on null.
            loginOutView.setOnClickListener(null);
            loginOutView = null;
            checkUpdateView.setOnClickListener(null);
            checkUpdateView = null;
            delUserView.setOnClickListener(null);
            delUserView = null;
            accontView.setOnClickListener(null);
            accontView = null;
            protocolView.setOnClickListener(null);
            protocolView = null;

            policyView.setOnClickListener(null);
            policyView = null;
            updatePwdView.setOnClickListener(null);
            updatePwdView = null;

            this.target = null;
        }
    }
}
