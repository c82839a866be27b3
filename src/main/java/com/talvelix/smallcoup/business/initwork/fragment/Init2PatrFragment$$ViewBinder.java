/*
 * Connects Init2PatrFragment to its layout. For each of seven body-part text views, it finds the
 * view, stores it in the matching fragment field and sends its clicks to the fragment's toggle
 * method. It also routes nextBtn clicks to next. The InnerUnbinder keeps every clicked view, so
 * unbind can remove the same eight listeners and null the seven fields. After that, a second
 * unbind is refused.
 */
package com.talvelix.smallcoup.business.initwork.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talvelix.instrumentfit.R;

public class Init2PatrFragment$$ViewBinder<T extends Init2PatrFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target and one reference per clicked view; unbind reaches the listeners it must
   * detach only through these fields.
   */
  protected static class InnerUnbinder<T extends Init2PatrFragment> implements Unbinder {
    protected T target;

    private View bodyFullClickView;

    private View armsAndShouldersClickView;

    private View breastClickView;

    private View backsideClickView;

    private View abdomenClickView;

    private View thighClickView;

    private View loseWeightClickView;

    private View nextBtnClickView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView fails with the quoted description if the id is missing, and castView
      // fails the same way if the view is not the field's declared type. A layout mismatch
      // therefore shows up at bind time, not as a later null or cast error.
      view = finder.findRequiredView(source, R.id.bodyFullTv, "field 'bodyFullTv' and method 'bodyFull'");
      target.bodyFullTv = finder.castView(view, R.id.bodyFullTv, "field 'bodyFullTv'");
      bodyFullClickView = view;
      // The debounced listener drops clicks that come in quick succession, so a fast double tap
      // runs the bodyFull toggle once instead of selecting and then unselecting it.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.bodyFull();
        }
      });
      // The same pattern repeats, with id, field and method lined up one to one; for example,
      // armsAndShouldersTv calls armsAndShoulders.
      view = finder.findRequiredView(source, R.id.armsAndShouldersTv, "field 'armsAndShouldersTv' and method 'armsAndShoulders'");
      target.armsAndShouldersTv = finder.castView(view, R.id.armsAndShouldersTv, "field 'armsAndShouldersTv'");
      armsAndShouldersClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.armsAndShoulders();
        }
      });
      view = finder.findRequiredView(source, R.id.breastTv, "field 'breastTv' and method 'breast'");
      target.breastTv = finder.castView(view, R.id.breastTv, "field 'breastTv'");
      breastClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.breast();
        }
      });
      view = finder.findRequiredView(source, R.id.backsideTv, "field 'backsideTv' and method 'backside'");
      target.backsideTv = finder.castView(view, R.id.backsideTv, "field 'backsideTv'");
      backsideClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.backside();
        }
      });
      view = finder.findRequiredView(source, R.id.abdomenTv, "field 'abdomenTv' and method 'abdomen'");
      target.abdomenTv = finder.castView(view, R.id.abdomenTv, "field 'abdomenTv'");
      abdomenClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.abdomen();
        }
      });
      view = finder.findRequiredView(source, R.id.thighTv, "field 'thighTv' and method 'thigh'");
      target.thighTv = finder.castView(view, R.id.thighTv, "field 'thighTv'");
      thighClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.thigh();
        }
      });
      view = finder.findRequiredView(source, R.id.loseWeightTv, "field 'loseWeightTv' and method 'loseWeight'");
      target.loseWeightTv = finder.castView(view, R.id.loseWeightTv, "field 'loseWeightTv'");
      loseWeightClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.loseWeight();
        }
      });
      // nextBtn is not a fragment field, so only its listener reference is kept.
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
      // target is nulled at the end of unbind, so a repeated call lands here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // The fields are cleared so the fragment stops pointing at views of a layout that is being
      // torn down.
      target.bodyFullTv = null;
      target.armsAndShouldersTv = null;
      target.breastTv = null;
      target.backsideTv = null;
      target.abdomenTv = null;
      target.thighTv = null;
      target.loseWeightTv = null;

      // Each listener is removed before its reference is dropped, because afterwards nothing could
      // reach these views to detach them.
      bodyFullClickView.setOnClickListener(null);
      bodyFullClickView = null;
      armsAndShouldersClickView.setOnClickListener(null);
      armsAndShouldersClickView = null;
      breastClickView.setOnClickListener(null);
      breastClickView = null;
      backsideClickView.setOnClickListener(null);
      backsideClickView = null;
      abdomenClickView.setOnClickListener(null);
      abdomenClickView = null;
      thighClickView.setOnClickListener(null);
      thighClickView = null;
      loseWeightClickView.setOnClickListener(null);
      loseWeightClickView = null;
      nextBtnClickView.setOnClickListener(null);
      nextBtnClickView = null;

      this.target = null;
    }
  }
}
