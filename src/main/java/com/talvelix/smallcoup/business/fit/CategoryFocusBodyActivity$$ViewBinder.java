/*
 * Binds CategoryFocusBodyActivity's views for ButterKnife. bind returns an InnerUnbinder whose
 * constructor looks up each required view by id, stores it in the activity's package-private
 * fields and sends back-view taps to the activity's back method. unbind later clears those fields
 * and may run only once.
 */
package com.talvelix.smallcoup.business.fit;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talvelix.instrumentfit.R;
import com.talvelix.smallcoup.base.glide.GlideImageView;

public class CategoryFocusBodyActivity$$ViewBinder<T extends CategoryFocusBodyActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the back view so unbind can detach the listener it attached; target also serves as the
   * bound flag and is nulled on unbind.
   */
  protected static class InnerUnbinder<T extends CategoryFocusBodyActivity> implements Unbinder {
    protected T target;

    private View backView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // A required lookup throws, naming the field, when the id is missing from the layout or the
      // view has another type, so layout and field changes must stay in step.
      target.workListView1 = finder.findRequiredViewAsType(source, R.id.workListView1, "field 'workListView1'", RecyclerView.class);
      target.workListView2 = finder.findRequiredViewAsType(source, R.id.workListView2, "field 'workListView2'", RecyclerView.class);
      target.workListView3 = finder.findRequiredViewAsType(source, R.id.workListView3, "field 'workListView3'", RecyclerView.class);
      target.categoryHeadImage = finder.findRequiredViewAsType(source, R.id.categoryHeadImage, "field 'categoryHeadImage'", GlideImageView.class);
      target.categoryName = finder.findRequiredViewAsType(source, R.id.categoryName, "field 'categoryName'", TextView.class);
      target.categoryDesc = finder.findRequiredViewAsType(source, R.id.categoryDesc, "field 'categoryDesc'", TextView.class);
      target.workGrade1 = finder.findRequiredViewAsType(source, R.id.workGrade1, "field 'workGrade1'", TextView.class);
      target.workGrade2 = finder.findRequiredViewAsType(source, R.id.workGrade2, "field 'workGrade2'", TextView.class);
      target.workGrade3 = finder.findRequiredViewAsType(source, R.id.workGrade3, "field 'workGrade3'", TextView.class);
      backView = finder.findRequiredView(source, R.id.back, "method 'back'");
      // The debouncing listener filters rapid repeated taps, so a quick double tap does not call
      // back twice.
      backView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.back();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind fails here because the first one nulled target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.workListView1 = null;
      target.workListView2 = null;
      target.workListView3 = null;
      target.categoryHeadImage = null;
      target.categoryName = null;
      target.categoryDesc = null;
      target.workGrade1 = null;
      target.workGrade2 = null;
      target.workGrade3 = null;

      // Removing the listener drops the handler's captured reference to the activity.
      backView.setOnClickListener(null);
      backView = null;

      this.target = null;
    }
  }
}
