/*
 * Binds the user-profile screen's views to fields of the activity and sends clicks on the follow
 * and back views to its focusUser and back methods. bind hands all the work to an InnerUnbinder,
 * whose constructor does the lookups and attaches the listeners. unbind reverses both steps and
 * may run only once.
 */
package com.talvelix.smallcoup.business.user;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.talvelix.instrumentfit.R;
import com.talvelix.smallcoup.base.glide.GlideImageView;

public class UserDetailsActivity$$ViewBinder<T extends UserDetailsActivity> implements ViewBinder<T> {

  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the activity and the two clicked views until unbind. A null target means the bindings
   * are already cleared.
   */
  protected static class InnerUnbinder<T extends UserDetailsActivity> implements Unbinder {
    protected T target;

    private View focusBtnView;

    private View backBtnView;

    /**
     * Every lookup is required, so a layout missing any of these ids fails during binding instead
     * of leaving a null field.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.photo = finder.findRequiredViewAsType(source, R.id.photo, "field 'photo'", GlideImageView.class);
      target.userName = finder.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
      target.tabLayout = finder.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
      target.viewpager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
      // focusBtn is both a field and a click target, so it is found once and then cast, and the
      // raw view is kept for unbinding.
      view = finder.findRequiredView(source, R.id.focusBtn, "field 'focusBtn' and method 'focusUser'");
      target.focusBtn = finder.castView(view, R.id.focusBtn, "field 'focusBtn'");
      focusBtnView = view;
      // The debouncing listener drops rapid repeat taps, which complements focusUser's own
      // in-flight flag.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.focusUser();
        }
      });
      target.focusNumTv = finder.findRequiredViewAsType(source, R.id.focusNumTv, "field 'focusNumTv'", TextView.class);
      target.fensNumTv = finder.findRequiredViewAsType(source, R.id.fensNumTv, "field 'fensNumTv'", TextView.class);
      target.desc = finder.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
      // The back view is only clicked, never stored on the activity, so backBtnView is the sole
      // reference unbind can use to detach it.
      view = finder.findRequiredView(source, R.id.backBtn, "method 'back'");
      backBtnView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.back();
        }
      });
    }

    @Override public void unbind() {
      T target = this.target;
      // The target is nulled at the end of unbind, so repeat calls land here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.photo = null;
      target.userName = null;
      target.tabLayout = null;
      target.viewpager = null;
      target.focusBtn = null;
      target.focusNumTv = null;
      target.fensNumTv = null;
      target.desc = null;

      // Detaching the listeners stops the views from holding the anonymous listeners, which
      // reference the activity.
      focusBtnView.setOnClickListener(null);
      focusBtnView = null;
      backBtnView.setOnClickListener(null);
      backBtnView = null;

      this.target = null;
    }
  }
}
