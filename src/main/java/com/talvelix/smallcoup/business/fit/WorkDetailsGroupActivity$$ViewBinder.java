/*
 * Binds the group detail screen's views into its fields and wires three click targets to its
 * methods, then undoes all of it on unbind. bind only creates an InnerUnbinder, whose constructor
 * does every lookup on the given source. The unbinder keeps the target and the three clickable
 * views so that unbind can null the fields and detach the listeners. unbind works once: after it
 * clears target, a second call throws.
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

public class WorkDetailsGroupActivity$$ViewBinder<T extends WorkDetailsGroupActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends WorkDetailsGroupActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can detach the listener; the back and start views have no field on the
     * target, so these references are the sole handle on them.
     */
    private View rightBtnView;

    private View backBtnView;

    private View startView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Every lookup is required, so a missing id or a view of another type fails here with the
      // quoted field name in the message rather than leaving a null field.
      target.workListView = finder.findRequiredViewAsType(source, R.id.workListView, "field 'workListView'", RecyclerView.class);
      target.workName = finder.findRequiredViewAsType(source, R.id.workName, "field 'workName'", TextView.class);
      target.desc = finder.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
      target.imageHead = finder.findRequiredViewAsType(source, R.id.imageHead, "field 'imageHead'", GlideImageView.class);
      target.workSize = finder.findRequiredViewAsType(source, R.id.workSize, "field 'workSize'", TextView.class);
      target.workTime = finder.findRequiredViewAsType(source, R.id.workTime, "field 'workTime'", TextView.class);
      // This view is both a field and a click target, so it is looked up once and cast, and the
      // same instance gets the listener.
      view = finder.findRequiredView(source, R.id.rightBtn, "field 'rightBtnTv' and method 'addWork'");
      target.rightBtnTv = finder.castView(view, R.id.rightBtn, "field 'rightBtnTv'");
      rightBtnView = view;
      // The debouncing listener ignores taps that arrive in quick succession, so addWork is not
      // run twice by one double tap.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.addWork();
        }
      });
      target.titleTv = finder.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
      view = finder.findRequiredView(source, R.id.backBtn, "method 'back'");
      backBtnView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.back();
        }
      });
      view = finder.findRequiredView(source, R.id.start, "method 'start'");
      startView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // The clicked view is handed on because start uses it for its own anti-shake check.
          target.start(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");


      target.workListView = null;
      target.workName = null;
      target.desc = null;
      target.imageHead = null;
      target.workSize = null;
      target.workTime = null;
      target.rightBtnTv = null;
      target.titleTv = null;

      // Listeners are removed before the references are dropped, so the views stop holding inner
      // classes that capture the activity.
      rightBtnView.setOnClickListener(null);
      rightBtnView = null;
      backBtnView.setOnClickListener(null);
      backBtnView = null;
      startView.setOnClickListener(null);
      startView = null;

      this.target = null;
    }
  }
}
