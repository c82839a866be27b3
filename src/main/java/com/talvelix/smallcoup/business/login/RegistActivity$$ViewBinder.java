/*
 * Connects RegistActivity's view fields and click handlers to the views in an inflated layout.
 * bind creates an InnerUnbinder, and its constructor does all the work: each required view is
 * looked up by id in source and cast into the matching field on target. Three of the views also
 * get click listeners that forward to target's getCode(View), login() and rigster(). unbind
 * reverses this by clearing the fields and listeners, and it may run only once per binding.
 */
package com.talvelix.smallcoup.business.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talvelix.instrumentfit.R;
import com.talvelix.smallcoup.base.view.TitleBar;

public class RegistActivity$$ViewBinder<T extends RegistActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The returned Unbinder holds the only references to the three clickable views, so it must be
    // kept and later used to release them.
    return new InnerUnbinder<T>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends RegistActivity> implements Unbinder {
    protected T target;
    /**
     * These three view references are kept only so unbind can detach their listeners. The target
     * has no field for the rigster view, so rigsterView is the sole handle on it.
     */
    private View getCodeView;
    private View loginView;
    private View rigsterView;
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;
      target.mPhonedzEdit = finder.findRequiredViewAsType(source, R.id.phonedzEdit, "field 'mPhonedzEdit'", EditText.class);
      target.mPwdEdit = finder.findRequiredViewAsType(source, R.id.pwdEdit, "field 'mPwdEdit'", EditText.class);
      target.mSuerPwd = finder.findRequiredViewAsType(source, R.id.surePwdEdit, "field 'mSuerPwd'", EditText.class);
      target.code = finder.findRequiredViewAsType(source, R.id.yzmEidi, "field 'code'", EditText.class);
      // The same view both fills the getCode field and gets a listener, which is why it is found
      // once with findRequiredView and then cast, instead of going through findRequiredViewAsType.
      getCodeView = finder.findRequiredView(source, R.id.getCode, "field 'getCode' and method 'getCode'");
      target.getCode = finder.castView(getCodeView, R.id.getCode, "field 'getCode'");
      // DebouncingOnClickListener suppresses rapid repeat clicks before they reach the activity's
      // handler.
      getCodeView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.getCode(p0);
        }
      });
      loginView = finder.findRequiredView(source, R.id.login, "field 'login' and method 'login'");
      target.login = finder.castView(loginView, R.id.login, "field 'login'");
      loginView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.login();
        }
      });
      target.titleBar = finder.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
      target.checkImage = finder.findRequiredViewAsType(source, R.id.checkImage, "field 'checkImage'", ImageView.class);
      target.xieyi = finder.findRequiredViewAsType(source, R.id.xieyi, "field 'xieyi'", TextView.class);
      target.registXy = finder.findRequiredViewAsType(source, R.id.registXy, "field 'registXy'", LinearLayout.class);
      // Only a click handler is bound here. Any missing required view makes the finder throw,
      // which aborts binding partway through.
      rigsterView = finder.findRequiredView(source, R.id.rigster, "method 'rigster'");
      rigsterView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.rigster();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The target is nulled at the end of unbind, so a second call lands here and throws instead
      // of dereferencing views that were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.mPhonedzEdit = null;
      target.mPwdEdit = null;
      target.mSuerPwd = null;
      target.code = null;
      target.getCode = null;
      target.login = null;
      target.titleBar = null;
      target.checkImage = null;
      target.xieyi = null;
      target.registXy = null;

      // Listeners are detached before the references are dropped, so the views no longer hold
      // anonymous listeners that capture the activity.
      getCodeView.setOnClickListener(null);
      getCodeView = null;
      loginView.setOnClickListener(null);
      loginView = null;
      rigsterView.setOnClickListener(null);
      rigsterView = null;


      this.target = null;
    }
  }
}
