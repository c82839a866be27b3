/*
 * Binds the exercise detail screen's player, texts, list and title bar into the activity's fields,
 * and clears them on unbind. The constructor does every lookup, each of them required, so a
 * missing id fails at bind time. No click listeners are set here.
 */
package com.talvelix.smallcoup.business.fit;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talvelix.instrumentfit.R;
import com.talvelix.smallcoup.base.view.TitleBar;
import com.talvelix.smallcoup.fit.video.JzvdStd;

public class WorkExercisesAcivity$$ViewBinder<T extends WorkExercisesAcivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends WorkExercisesAcivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.jzvdStdRound = finder.findRequiredViewAsType(source, R.id.jz_round, "field 'jzvdStdRound'", JzvdStd.class);
      target.workNameTv = finder.findRequiredViewAsType(source, R.id.workNameTv, "field 'workNameTv'", TextView.class);
      target.descTv = finder.findRequiredViewAsType(source, R.id.descTv, "field 'descTv'", TextView.class);
      target.workListView = finder.findRequiredViewAsType(source, R.id.workListView, "field 'workListView'", RecyclerView.class);
      target.titleBar = finder.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind has already run, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");


      target.jzvdStdRound = null;
      target.workNameTv = null;
      target.descTv = null;
      target.workListView = null;
      target.titleBar = null;

      // Dropping the target releases the activity from this unbinder.
      this.target = null;
    }
  }
}
