/*
 * Connects a StartWorkActivity to its inflated layout. bind creates an InnerUnbinder whose
 * constructor looks up each required view by resource id and stores the typed views in the
 * activity's package-visible fields. It also attaches debounced click listeners that call the
 * activity's startAndStop, last, next, details and backBtn methods. The unbinder keeps its own
 * references to the five clickable views so unbind can later detach those listeners and null every
 * field it set; a second unbind call throws.
 */
package com.talvelix.smallcoup.business.motion;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talvelix.instrumentfit.R;
import com.talvelix.smallcoup.business.view.MarqueeTextView;
import com.talvelix.smallcoup.fit.video.JzvdStdRound;

public class StartWorkActivity$$ViewBinder<T extends StartWorkActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Each bind call makes a fresh unbinder, so all lookups and listener setup happen at this
    // moment, against whatever view hierarchy source holds.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound activity and the clickable views; target also serves as the bound or unbound
   * marker checked in unbind.
   */
  protected static class InnerUnbinder<T extends StartWorkActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the click listener from the same view instance that received
     * it.
     */
    private View startBtnView;

    private View lastBtnView;

    private View nextBtnView;

    /**
     * The details and back views have no activity fields, so this reference and backView are the
     * only handles unbind has on them.
     */
    private View detailsView;

    private View backView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // A findRequired lookup fails at bind time if the id is missing from the layout or the view
      // is not of the given class. The quoted text names the field in that failure's message.
      target.weightLayout = finder.findRequiredViewAsType(source, R.id.weightLayout, "field 'weightLayout'", LinearLayout.class);
      target.video = finder.findRequiredViewAsType(source, R.id.jz_round, "field 'video'", JzvdStdRound.class);
      target.timeTv = finder.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
      target.fitIndex = finder.findRequiredViewAsType(source, R.id.fitIndex, "field 'fitIndex'", TextView.class);
      target.fitName = finder.findRequiredViewAsType(source, R.id.fitName, "field 'fitName'", TextView.class);
      // Clickable views are found once as plain View, cast into the typed field, remembered
      // locally and then given a listener, so one lookup serves both the field and the method
      // binding.
      view = finder.findRequiredView(source, R.id.startBtn, "field 'startBtn' and method 'startAndStop'");
      target.startBtn = finder.castView(view, R.id.startBtn, "field 'startBtn'");
      startBtnView = view;
      // DebouncingOnClickListener ignores further clicks until the main thread re-enables it after
      // the current one, so a rapid double tap does not toggle play twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.startAndStop();
        }
      });
      view = finder.findRequiredView(source, R.id.lastBtn, "field 'lastBtn' and method 'last'");
      target.lastBtn = finder.castView(view, R.id.lastBtn, "field 'lastBtn'");
      lastBtnView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.last();
        }
      });
      view = finder.findRequiredView(source, R.id.nextBtn, "field 'nextBtn' and method 'next'");
      target.nextBtn = finder.castView(view, R.id.nextBtn, "field 'nextBtn'");
      nextBtnView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.next();
        }
      });
      target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
      target.titleTv = finder.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", MarqueeTextView.class);
      // No field receives this view; only the click binding to details is made.
      view = finder.findRequiredView(source, R.id.details, "method 'details'");
      detailsView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.details();
        }
      });
      view = finder.findRequiredView(source, R.id.back, "method 'backBtn'");
      backView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.backBtn();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is nulled at the end of unbind, so this guard turns a second unbind into an
      // IllegalStateException instead of touching released views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.weightLayout = null;
      target.video = null;
      target.timeTv = null;
      target.fitIndex = null;
      target.fitName = null;
      target.startBtn = null;
      target.lastBtn = null;
      target.nextBtn = null;
      target.progress = null;
      target.titleTv = null;

      // Listeners are cleared before the references are dropped, so the views no longer hold
      // anonymous listeners that capture target.
      startBtnView.setOnClickListener(null);
      startBtnView = null;
      lastBtnView.setOnClickListener(null);
      lastBtnView = null;
      nextBtnView.setOnClickListener(null);
      nextBtnView = null;
      detailsView.setOnClickListener(null);
      detailsView = null;
      backView.setOnClickListener(null);
      backView = null;

      // Marks the bindings as cleared for the guard at the top of unbind.
      this.target = null;
    }
  }
}
