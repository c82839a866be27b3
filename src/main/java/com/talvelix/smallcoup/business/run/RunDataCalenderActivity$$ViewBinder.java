/*
 * Butter Knife binding for the work-calendar screen. The InnerUnbinder constructor looks up seven
 * required views (the calendar, four stat text views, the title and the completion image) and
 * assigns them to the activity's fields. It then attaches debounced click listeners that call
 * todayTv, right and backBtn. Those three clicked views have no fields on the activity, so the
 * unbinder keeps its own references to them. unbind sets every field to null, detaches each
 * listener and clears the target, so a second call throws.
 */
package com.talvelix.smallcoup.business.run;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.necer.calendar.Miui10Calendar;
import com.talvelix.instrumentfit.R;

public class RunDataCalenderActivity$$ViewBinder<T extends RunDataCalenderActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends RunDataCalenderActivity> implements Unbinder {
    protected T target;

    /**
     * These three references exist only so unbind can remove the listeners; the activity holds no
     * field for these views.
     */
    private View todayTvView;

    private View rightBtnView;

    private View backBtnView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredViewAsType throws instead of returning null when an id is missing or has the
      // wrong type, so the layout must contain all these ids.
      target.miui10Calendar = finder.findRequiredViewAsType(source, R.id.micalend, "field 'miui10Calendar'", Miui10Calendar.class);
      target.todyWorkTimeTv = finder.findRequiredViewAsType(source, R.id.todyWorkTimeTv, "field 'todyWorkTimeTv'", TextView.class);
      target.totleTimeTv = finder.findRequiredViewAsType(source, R.id.totleTimeTv, "field 'totleTimeTv'", TextView.class);
      target.workDayNumTv = finder.findRequiredViewAsType(source, R.id.workDayNumTv, "field 'workDayNumTv'", TextView.class);
      target.totleWorkNum = finder.findRequiredViewAsType(source, R.id.totleWorkNum, "field 'totleWorkNum'", TextView.class);
      // The layout id is title while the field is titleTv; the quoted string names the field so
      // that binding errors point to it.
      target.titleTv = finder.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
      target.isCompleteImage = finder.findRequiredViewAsType(source, R.id.isCompleteImage, "field 'isCompleteImage'", ImageView.class);
      // The description names only the method because this view is bound for its click alone.
      view = finder.findRequiredView(source, R.id.todayTv, "method 'todayTv'");
      todayTvView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.todayTv();
        }
      });
      view = finder.findRequiredView(source, R.id.rightBtn, "method 'right'");
      rightBtnView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.right();
        }
      });
      view = finder.findRequiredView(source, R.id.backBtn, "method 'backBtn'");
      backBtnView = view;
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
      // target is cleared at the end of unbind, so a repeated call is rejected here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.miui10Calendar = null;
      target.todyWorkTimeTv = null;
      target.totleTimeTv = null;
      target.workDayNumTv = null;
      target.totleWorkNum = null;
      target.titleTv = null;
      target.isCompleteImage = null;

      // Removing the listeners drops the anonymous classes, and with them their captured reference
      // to the activity.
      todayTvView.setOnClickListener(null);
      todayTvView = null;
      rightBtnView.setOnClickListener(null);
      rightBtnView = null;
      backBtnView.setOnClickListener(null);
      backBtnView = null;

      this.target = null;
    }
  }
}
