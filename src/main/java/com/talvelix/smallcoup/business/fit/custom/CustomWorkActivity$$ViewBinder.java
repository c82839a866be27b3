/*
 * Binds CustomWorkActivity's two edit fields, count label, swipe list and title bar by id, and
 * routes clicks on the save view to target.save(). The constructor does every lookup and attaches
 * a DebouncingOnClickListener, which guards against rapid repeat clicks so a quick double tap
 * doesn't save twice. unbind sets the fields to null, detaches the listener, and fails if it is
 * called a second time.
 */
package com.talvelix.smallcoup.business.fit.custom;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talvelix.instrumentfit.R;
import com.talvelix.smallcoup.base.view.TitleBar;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class CustomWorkActivity$$ViewBinder<T extends CustomWorkActivity> implements ViewBinder<T> {

  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }


  protected static class InnerUnbinder<T extends CustomWorkActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so that unbind can remove its click listener.
     */
    private View saveView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;


      target.titleEdi = finder.findRequiredViewAsType(source, R.id.titleEdi, "field 'titleEdi'", EditText.class);
      target.decsEdi = finder.findRequiredViewAsType(source, R.id.decsEdi, "field 'decsEdi'", EditText.class);
      target.sizeTv = finder.findRequiredViewAsType(source, R.id.sizeTv, "field 'sizeTv'", TextView.class);
      target.listView = finder.findRequiredViewAsType(source, R.id.rvBaseRecycler, "field 'listView'", SwipeRecyclerView.class);
      target.titleBar = finder.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
      // This lookup is required; the description string names the save method in the failure
      // message.
      saveView = finder.findRequiredView(source, R.id.save, "method 'save'");
      saveView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.save();
        }
      });
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      

      target.titleEdi = null;
      target.decsEdi = null;
      target.sizeTv = null;
      target.listView = null;
      target.titleBar = null;

      // Removing the listener releases the anonymous class that holds target.
      saveView.setOnClickListener(null);
      saveView = null;

      this.target = null;
    }
  }
}
