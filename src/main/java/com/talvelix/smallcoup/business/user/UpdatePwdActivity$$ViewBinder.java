/*
 * Binds the password-update screen's views to fields of the activity and sends clicks on three
 * views to its getCode, login and confirm methods. bind hands all the work to an InnerUnbinder,
 * whose constructor does the lookups and attaches the listeners. The unbinder keeps the three
 * clicked views so that unbind can detach their listeners after clearing the activity's fields.
 */
package com.talvelix.smallcoup.business.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talvelix.instrumentfit.R;
import com.talvelix.smallcoup.base.view.TitleBar;

public class UpdatePwdActivity$$ViewBinder<T extends UpdatePwdActivity> implements ViewBinder<T> {

  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the activity and the clicked views between binding and unbinding. A null target marks
   * bindings that have already been cleared.
   */
  protected static class InnerUnbinder<T extends UpdatePwdActivity> implements Unbinder {
    protected T target;

    private View getCodeView;

    private View loginView;

    private View confirmView;

    /**
     * Each findRequired lookup fails at once if the layout lacks the id, so the activity never
     * receives a null view. The description strings are only used in that failure message.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.mPhonedzEdit = finder.findRequiredViewAsType(source, R.id.phonedzEdit, "field 'mPhonedzEdit'", EditText.class);
      target.mPwdEdit = finder.findRequiredViewAsType(source, R.id.pwdEdit, "field 'mPwdEdit'", EditText.class);
      target.mSuerPwd = finder.findRequiredViewAsType(source, R.id.surePwdEdit, "field 'mSuerPwd'", EditText.class);
      target.code = finder.findRequiredViewAsType(source, R.id.yzmEidi, "field 'code'", EditText.class);
      // The getCode view is both stored in a field and clicked, so it is looked up once and then
      // cast, rather than found twice.
      view = finder.findRequiredView(source, R.id.getCode, "field 'getCode' and method 'getCode'");
      target.getCode = finder.castView(view, R.id.getCode, "field 'getCode'");
      getCodeView = view;
      // DebouncingOnClickListener runs doClick only after filtering rapid repeated taps, so one
      // tap on getCode starts at most one send request.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.getCode();
        }
      });
      view = finder.findRequiredView(source, R.id.login, "field 'login' and method 'login'");
      target.login = finder.castView(view, R.id.login, "field 'login'");
      loginView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.login();
        }
      });
      target.titleBar = finder.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
      // The confirm view gets only a click listener and is not stored on the activity. The
      // unbinder's own confirmView reference is the only way unbind can detach it.
      view = finder.findRequiredView(source, R.id.confirm, "method 'confirm'");
      confirmView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.confirm();
        }
      });
    }

    @Override public void unbind() {
      T target = this.target;
      // The target is nulled at the end of unbind, so a second call fails here instead of clearing
      // views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mPhonedzEdit = null;
      target.mPwdEdit = null;
      target.mSuerPwd = null;
      target.code = null;
      target.getCode = null;
      target.login = null;
      target.titleBar = null;

      // Listeners are removed before the references are dropped; otherwise the views would keep
      // the anonymous listeners and, through them, the activity.
      getCodeView.setOnClickListener(null);
      getCodeView = null;
      loginView.setOnClickListener(null);
      loginView = null;
      confirmView.setOnClickListener(null);
      confirmView = null;

      this.target = null;
    }
  }
}
