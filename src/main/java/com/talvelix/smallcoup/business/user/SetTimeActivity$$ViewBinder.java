/*
 * Binds SetTimeActivity's views and clicks through ButterKnife. The constructor looks up five
 * TextViews and two Switches and stores them on the activity. It then attaches a debouncing click
 * listener to each of five views, and each listener calls a matching method on the activity. The
 * binding holds those five views itself so that unbind can later detach their listeners. unbind
 * reverses the binding exactly once, and any later call throws.
 */
package com.talvelix.smallcoup.business.user;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talvelix.instrumentfit.R;

/**
 * Every lookup and listener is done inside the InnerUnbinder constructor, so the views are bound
 * as soon as this returns. The returned Unbinder is the only way to undo the binding.
 */
public class SetTimeActivity$$ViewBinder<T extends SetTimeActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder(target, finder, source);
    }

    protected static class InnerUnbinder<T extends SetTimeActivity> implements Unbinder {
        /**
         * Stays non-null while bound; unbind sets it to null, and that null is what marks the
         * bindings as cleared.
         */
        protected T target;
        /**
         * The clickable views are kept here rather than on the activity, since unbind needs them
         * to remove their listeners.
         */
        private View recycBtn;
        private View runTimeBtn;
        private View middleTimeBtn;
        private View restTimeBtn;
        private View sexLayout;

        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;
            // findRequiredViewAsType fails if the id is absent from source or the view is not of
            // the given class, and the quoted text names the field in that failure.
            target.recycTv = finder.findRequiredViewAsType(source,
                    R.id.recycTv, "field 'recycTv'", TextView.class);
            target.runTimeTv = finder.findRequiredViewAsType(source,
                    R.id.runTimeTv, "field 'runTimeTv'", TextView.class);

            target.middleTimeTv = finder.findRequiredViewAsType(source,
                    R.id.middleTimeTv, "field 'middleTimeTv'", TextView.class);

            target.restTimeTv = finder.findRequiredViewAsType(source,
                    R.id.restTimeTv, "field 'restTimeTv'", TextView.class);
            // The id here is R.id.sex, while the activity field is sexTv.
            target.sexTv = finder.findRequiredViewAsType(source,
                    R.id.sex, "field 'sexTv'", TextView.class);
            // Both of these ids are bound as Switch, so the layout must declare Switch views for
            // them.
            target.weightShowTv = finder.findRequiredViewAsType(source,
                    R.id.weightShowTv, "field 'weightShowTv'", Switch.class);

            target.isWaterShowTv = finder.findRequiredViewAsType(source,
                    R.id.isWaterShowTv, "field 'isWaterShowTv'", Switch.class);
            // DebouncingOnClickListener drops clicks that arrive while a previous click is still
            // being dispatched, so rapid taps run recyc() once.
            recycBtn = finder.findRequiredView(source, R.id.recycBtn, "method 'recyc'");
            recycBtn.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.recyc();
                }
            });

            runTimeBtn = finder.findRequiredView(source, R.id.runTimeBtn, "method 'runTimeBtn'");
            runTimeBtn.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.runTimeBtn();
                }
            });
            middleTimeBtn = finder.findRequiredView(source, R.id.middleTimeBtn, "method 'middleTimeBtn'");
            middleTimeBtn.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.middleTimeBtn();
                }
            });
            restTimeBtn = finder.findRequiredView(source, R.id.restTimeBtn, "method 'restTimeBtn'");
            restTimeBtn.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.restTimeBtn();
                }
            });
            // A click anywhere in sexLayout calls sex(); sexTv is bound separately for display.
            sexLayout = finder.findRequiredView(source, R.id.sexLayout, "method 'sex'");
            sexLayout.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.sex();
                }
            });

        }


        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind call finds the target already cleared and throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.recycTv = null;
            target.runTimeTv = null;
            target.middleTimeTv = null;
            target.restTimeTv = null;
            target.sexTv = null;
            target.weightShowTv = null;
            target.isWaterShowTv = null;

            // Each listener is removed before its field is nulled; nulling first would make the
            // setOnClickListener call throw.
            recycBtn.setOnClickListener(null);
            recycBtn = null;
            runTimeBtn.setOnClickListener(null);
            runTimeBtn = null;
            middleTimeBtn.setOnClickListener(null);
            middleTimeBtn = null;
            restTimeBtn.setOnClickListener(null);
            restTimeBtn = null;
            sexLayout.setOnClickListener(null);
            sexLayout = null;


            // Nulled last, so that a repeated unbind reaches the guard above.
            this.target = null;
        }
    }
}
