/*
 * Binds FindFragment to its layout with ButterKnife. It assigns the fragment's four RecyclerView
 * fields and wires the getAllWork and searchBtn views to the matching fragment methods through
 * debouncing click listeners. InnerUnbinder keeps the target and both clicked views, so unbind()
 * can later clear the fields and listeners.
 */
package com.talvelix.smallcoup.business.recommend;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talvelix.instrumentfit.R;

public class FindFragment$$ViewBinder<T extends FindFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends FindFragment> implements Unbinder {
    protected T target;

    private View getAllWorkView;

    private View searchBtnView;

    /**
     * findRequiredView throws when the id is absent from the inflated layout, and its description
     * string names the field or method in that error.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.classifyList = finder.findRequiredViewAsType(source, R.id.classifyList, "field 'classifyList'", RecyclerView.class);
      target.concentrationList = finder.findRequiredViewAsType(source, R.id.concentrationList, "field 'concentrationList'", RecyclerView.class);
      target.typeList = finder.findRequiredViewAsType(source, R.id.typeList, "field 'typeList'", RecyclerView.class);
      target.gradeList = finder.findRequiredViewAsType(source, R.id.gradeList, "field 'gradeList'", RecyclerView.class);
      getAllWorkView = finder.findRequiredView(source, R.id.getAllWork, "method 'getAllWork'");
      // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
      // handled, so a quick double tap opens only one screen.
      getAllWorkView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.getAllWork();
        }
      });
      searchBtnView = finder.findRequiredView(source, R.id.searchBtn, "method 'searchBtn'");
      searchBtnView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.searchBtn();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind() throws, because target is nulled at the end of the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.classifyList = null;
      target.concentrationList = null;
      target.typeList = null;
      target.gradeList = null;

      // Listeners are removed before the view references are dropped, so the views stop holding
      // the fragment through these anonymous listeners.
      getAllWorkView.setOnClickListener(null);
      getAllWorkView = null;
      searchBtnView.setOnClickListener(null);
      searchBtnView = null;

      this.target = null;
    }
  }
}
