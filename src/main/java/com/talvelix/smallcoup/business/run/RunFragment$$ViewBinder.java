/*
 * Binds RunFragment's layout views into the fragment's fields and routes clicks on seven views to
 * its handler methods, then undoes all of it on unbind. bind creates an InnerUnbinder, and its
 * constructor does every lookup and listener wiring at once, so the fragment's fields are filled
 * when bind returns. The caller keeps the returned Unbinder and calls unbind once, when the views
 * go away; that nulls every bound field and detaches every click listener. All lookups go through
 * the supplied Finder against the given source object.
 */
package com.talvelix.smallcoup.business.run;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talvelix.instrumentfit.R;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.talvelix.smallcoup.base.glide.progress.CircleProgressView;
import com.talvelix.smallcoup.business.view.ObservableScrollView;

public class RunFragment$$ViewBinder<T extends RunFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The constructor does every lookup, so a view missing from the layout fails inside this call.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target plus the clicked views, because three of the seven clickable views have no
   * fragment field that unbind could reach them through.
   */
  protected static class InnerUnbinder<T extends RunFragment> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove each listener, since the matching fragment fields are nulled
     * first or never exist.
     */
    private View runDataLayoutClick;
    private View noticeTvClick;
    private View weightLayoutClick;
    private View drinkLayoutClick;
    private View weightUpdateClick;
    private View drinkingBtnClick;
    private View ediCoumClick;

    /**
     * Each required lookup throws if its id is absent from the layout, and the quoted text names
     * the field or method in that error, so the first missing view stops the rest.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType both finds the view and checks it against the given class, so a
      // layout element of the wrong type fails here rather than at first use.
      target.myRunList = finder.findRequiredViewAsType(source, R.id.my_run_list, "field 'myRunList'", RecyclerView.class);
      target.myPlanList = finder.findRequiredViewAsType(source, R.id.my_plan_list, "field 'myPlanList'", RecyclerView.class);
      target.recordList = finder.findRequiredViewAsType(source, R.id.record_list, "field 'recordList'", RecyclerView.class);
      target.runListEmpy = finder.findRequiredViewAsType(source, R.id.runListEmpy, "field 'runListEmpy'", LinearLayout.class);
      target.planListEmpty = finder.findRequiredViewAsType(source, R.id.planListEmpty, "field 'planListEmpty'", LinearLayout.class);
      target.recordEmpty = finder.findRequiredViewAsType(source, R.id.recordEmpty, "field 'recordEmpty'", LinearLayout.class);
      target.titleTv = finder.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
      target.floatingActionsMenu = finder.findRequiredViewAsType(source, R.id.multiple_actions, "field 'floatingActionsMenu'", FloatingActionsMenu.class);
      target.customFit = finder.findRequiredViewAsType(source, R.id.fab_label, "field 'customFit'", FloatingActionButton.class);
      target.todyWorkTimeTv = finder.findRequiredViewAsType(source, R.id.todyWorkTimeTv, "field 'todyWorkTimeTv'", TextView.class);
      target.addBg = finder.findRequiredViewAsType(source, R.id.addBg, "field 'addBg'", LinearLayout.class);
      target.titleMJ = finder.findRequiredViewAsType(source, R.id.titleMJ, "field 'titleMJ'", TextView.class);
      // A view that is both a field and a click target is found once as a plain View, cast for the
      // field and reused for the listener, so one lookup serves both.
      View view = finder.findRequiredView(source, R.id.runDataLayout, "field 'runDataLayout' and method 'runDataLayout'");
      target.runDataLayout = finder.castView(view, R.id.runDataLayout, "field 'runDataLayout'");
      runDataLayoutClick = view;
      // The debouncing listener drops rapid repeat clicks and calls back through the final target
      // captured here; unbind removes it through the remembered view.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.runDataLayout();
        }
      });
      view = finder.findRequiredView(source, R.id.noticeTv, "field 'noticeTv' and method 'noticeTv'");
      target.noticeTv = finder.castView(view, R.id.noticeTv, "field 'noticeTv'");
      noticeTvClick = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.noticeTv();
        }
      });
      target.drinkingPro = finder.findRequiredViewAsType(source, R.id.drinkingPro, "field 'drinkingPro'", CircleProgressView.class);
      target.weightPro = finder.findRequiredViewAsType(source, R.id.weightPro, "field 'weightPro'", CircleProgressView.class);
      target.workProgress = finder.findRequiredViewAsType(source, R.id.workProgress, "field 'workProgress'", CircleProgressView.class);
      target.waterIngTv = finder.findRequiredViewAsType(source, R.id.waterIngTv, "field 'waterIngTv'", TextView.class);
      target.totleWaterTv = finder.findRequiredViewAsType(source, R.id.totleWaterTv, "field 'totleWaterTv'", TextView.class);
      target.waterOrg = finder.findRequiredViewAsType(source, R.id.waterOrg, "field 'waterOrg'", TextView.class);
      target.currentWeightTv = finder.findRequiredViewAsType(source, R.id.currentWeightTv, "field 'currentWeightTv'", TextView.class);
      target.differWeightTv = finder.findRequiredViewAsType(source, R.id.differWeightTv, "field 'differWeightTv'", TextView.class);
      view = finder.findRequiredView(source, R.id.weightLayout, "field 'weightLayout' and method 'startWeight'");
      target.weightLayout = finder.castView(view, R.id.weightLayout, "field 'weightLayout'");
      weightLayoutClick = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.startWeight();
        }
      });
      view = finder.findRequiredView(source, R.id.drinkLayout, "field 'drinkLayout' and method 'startDrink'");
      target.drinkLayout = finder.castView(view, R.id.drinkLayout, "field 'drinkLayout'");
      drinkLayoutClick = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.startDrink();
        }
      });
      target.scroll = finder.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ObservableScrollView.class);
      // From here on the clickable views have no fragment field; only the listener is set and the
      // view is remembered for unbind.
      view = finder.findRequiredView(source, R.id.weightUpdate, "method 'weightUpdate'");
      weightUpdateClick = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.weightUpdate();
        }
      });
      view = finder.findRequiredView(source, R.id.drinkingBtn, "method 'drinkingBtn'");
      drinkingBtnClick = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.drinkingBtn();
        }
      });
      view = finder.findRequiredView(source, R.id.ediCoum, "method 'ediCoum'");
      ediCoumClick = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.ediCoum();
        }
      });
    }

    /**
     * Call at most once: copying the field to a local lets the null check catch a second call,
     * which throws instead of touching nulled views.
     */
    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Drops the fragment's references to every bound view.
      target.myRunList = null;
      target.myPlanList = null;
      target.recordList = null;
      target.runListEmpy = null;
      target.planListEmpty = null;
      target.recordEmpty = null;
      target.titleTv = null;
      target.floatingActionsMenu = null;
      target.customFit = null;
      target.todyWorkTimeTv = null;
      target.addBg = null;
      target.titleMJ = null;
      target.runDataLayout = null;
      target.noticeTv = null;
      target.drinkingPro = null;
      target.weightPro = null;
      target.workProgress = null;
      target.waterIngTv = null;
      target.totleWaterTv = null;
      target.waterOrg = null;
      target.currentWeightTv = null;
      target.differWeightTv = null;
      target.weightLayout = null;
      target.drinkLayout = null;
      target.scroll = null;

      // Listeners are detached through the remembered views, because the fragment fields were
      // nulled above and three of these views never had one.
      runDataLayoutClick.setOnClickListener(null);
      runDataLayoutClick = null;
      noticeTvClick.setOnClickListener(null);
      noticeTvClick = null;
      weightLayoutClick.setOnClickListener(null);
      weightLayoutClick = null;
      drinkLayoutClick.setOnClickListener(null);
      drinkLayoutClick = null;
      weightUpdateClick.setOnClickListener(null);
      weightUpdateClick = null;
      drinkingBtnClick.setOnClickListener(null);
      drinkingBtnClick = null;
      ediCoumClick.setOnClickListener(null);
      ediCoumClick = null;

      // Nulling target last marks this unbinder spent, which the check at the top of this method
      // tests.
      this.target = null;
    }
  }
}
