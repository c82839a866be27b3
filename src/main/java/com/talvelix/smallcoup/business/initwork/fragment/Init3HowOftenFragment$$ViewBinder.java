/*
 * Connects Init3HowOftenFragment to its layout. The three grade views are found, stored in the
 * fragment's grade fields and wired to the grade methods with the same number, and nextBtn is
 * wired to next. unbind undoes this once, nulling the three fields and removing all four
 * listeners.
 */
package com.talvelix.smallcoup.business.initwork.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talvelix.instrumentfit.R;

public class Init3HowOftenFragment$$ViewBinder<T extends Init3HowOftenFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Remembers each view it gave a listener, including nextBtn, for which the fragment keeps no
   * field.
   */
  protected static class InnerUnbinder<T extends Init3HowOftenFragment> implements Unbinder {
    protected T target;

    private View grade1ClickView;

    private View grade2ClickView;

    private View grade3ClickView;

    private View nextBtnClickView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Fails with the quoted description if grade1 is missing from the layout or is not the
      // field's type.
      view = finder.findRequiredView(source, R.id.grade1, "field 'grade1' and method 'grade1'");
      target.grade1 = finder.castView(view, R.id.grade1, "field 'grade1'");
      grade1ClickView = view;
      // The debounced listener drops rapid repeat clicks; grade1 sets the same state each time
      // anyway.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.grade1();
        }
      });
      view = finder.findRequiredView(source, R.id.grade2, "field 'grade2' and method 'grade2'");
      target.grade2 = finder.castView(view, R.id.grade2, "field 'grade2'");
      grade2ClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.grade2();
        }
      });
      view = finder.findRequiredView(source, R.id.grade3, "field 'grade3' and method 'grade3'");
      target.grade3 = finder.castView(view, R.id.grade3, "field 'grade3'");
      grade3ClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.grade3();
        }
      });
      // Only a listener is bound here, since the fragment has no view field for nextBtn.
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
      // A second unbind fails because the first one cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.grade1 = null;
      target.grade2 = null;
      target.grade3 = null;

      // The listeners are detached because the fragment's grade fields are now null, so a later
      // click on a grade view would reach a method that uses them.
      grade1ClickView.setOnClickListener(null);
      grade1ClickView = null;
      grade2ClickView.setOnClickListener(null);
      grade2ClickView = null;
      grade3ClickView.setOnClickListener(null);
      grade3ClickView = null;
      nextBtnClickView.setOnClickListener(null);
      nextBtnClickView = null;

      this.target = null;
    }
  }
}
