/*
 * Connects LoginActivity to its layout. It fills the phone and password fields and routes taps on
 * login, register and forgot-password to the matching methods. bind returns an Unbinder that holds
 * the target and the three tapped views, and unbind releases them all.
 */
package com.talvelix.smallcoup.business.login;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talvelix.instrumentfit.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<T>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends LoginActivity> implements Unbinder {
    protected T target;
    private View viewLogin;
    private View viewRegist;
    private View viewForget;
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;
      // Required lookups throw when the id is missing from the layout, so a renamed view fails at
      // bind time rather than on first use.
      target.mPhoneEdit = finder.findRequiredViewAsType(source, R.id.phoneEdit, "field 'mPhoneEdit'", EditText.class);
      target.mPwdEdit = finder.findRequiredViewAsType(source, R.id.pwdEdit, "field 'mPwdEdit'", EditText.class);
      viewLogin = finder.findRequiredView(source, R.id.loginBtn, "method 'login'");
      // The debouncing listener drops taps that arrive right after one it has just handled, so a
      // quick double tap sends only one login.
      viewLogin.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.login();
        }
      });
      viewRegist = finder.findRequiredView(source, R.id.regist, "method 'regist'");
      viewRegist.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.regist();
        }
      });
      viewForget = finder.findRequiredView(source, R.id.forgetPwd, "method 'forgetPwd'");
      viewForget.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.forgetPwd();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target null and throws, so each Unbinder can be cleared only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.mPhoneEdit = null;
      target.mPwdEdit = null;

      viewLogin.setOnClickListener(null);
      viewLogin = null;
      viewRegist.setOnClickListener(null);
      viewRegist = null;
      viewForget.setOnClickListener(null);
      viewForget = null;

      this.target = null;
    }
  }
}
