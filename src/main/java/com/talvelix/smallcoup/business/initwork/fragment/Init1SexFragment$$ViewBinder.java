/*
 * Connects Init1SexFragment to its layout. bind creates an InnerUnbinder that looks up the man,
 * woman and next views in source, stores the first two in the fragment's fields, and routes clicks
 * on all three to the fragment methods of the same names. unbind must be called once, when the
 * views go away, to clear those fields and listeners.
 */
package com.talvelix.smallcoup.business.initwork.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talvelix.instrumentfit.R;

public class Init1SexFragment$$ViewBinder<T extends Init1SexFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the target and every view it gave a listener, so that unbind can detach exactly those
   * listeners.
   */
  protected static class InnerUnbinder<T extends Init1SexFragment> implements Unbinder {
    protected T target;

    private View manBtnClickView;

    private View wmanBtnClickView;

    private View nextBtnClickView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Binding fails with the quoted description if manBtn is missing from the layout, so it
      // never leaves a null field behind.
      view = finder.findRequiredView(source, R.id.manBtn, "field 'manBtn' and method 'manBtn'");
      target.manBtn = finder.castView(view, R.id.manBtn, "field 'manBtn'");
      manBtnClickView = view;
      // The debounced listener ignores repeat clicks that arrive in quick succession.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.manBtn();
        }
      });
      view = finder.findRequiredView(source, R.id.wmanBtn, "field 'wmanBtn' and method 'wmanBtn'");
      target.wmanBtn = finder.castView(view, R.id.wmanBtn, "field 'wmanBtn'");
      wmanBtnClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.wmanBtn();
        }
      });
      // The fragment has no field for nextBtn, so only its listener is bound.
      view = finder.findRequiredView(source, R.id.nextBtn, "method 'nextBtn'");
      nextBtnClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.nextBtn();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The first unbind nulls target, so a second call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.manBtn = null;
      target.wmanBtn = null;

      manBtnClickView.setOnClickListener(null);
      manBtnClickView = null;
      wmanBtnClickView.setOnClickListener(null);
      wmanBtnClickView = null;
      nextBtnClickView.setOnClickListener(null);
      nextBtnClickView = null;

      this.target = null;
    }
  }
}
