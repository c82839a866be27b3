/*
 * Binds the three views of CustomFitSelectActivity by resource id into its package-visible fields
 * and clears them again on unbind. bind returns an InnerUnbinder whose constructor does every
 * lookup, and findRequiredViewAsType fails if a view is missing or of another type.
 */
package com.talvelix.smallcoup.business.fit.custom;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talvelix.instrumentfit.R;
import com.talvelix.smallcoup.base.view.TitleBar;

import q.rorbin.verticaltablayout.VerticalTabLayout;

public class CustomFitSelectActivity$$ViewBinder<T extends CustomFitSelectActivity> implements ViewBinder<T> {

  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }


  protected static class InnerUnbinder<T extends CustomFitSelectActivity> implements Unbinder {
    protected T target;


    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;


      target.tabLayout = finder.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", VerticalTabLayout.class);
      target.listView = finder.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
      target.titleBar = finder.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind call fails fast because target was set to null at the end of the first
      // call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      

      target.tabLayout = null;
      target.listView = null;
      target.titleBar = null;

      // Dropping the reference lets the activity be collected and marks these bindings as cleared.
      this.target = null;
    }
  }
}
