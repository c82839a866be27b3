/*
 * Connects the views of a UserInfoActivity to its fields. bind hands the finder, activity and
 * source to InnerUnbinder, whose constructor looks up ten views by resource id and stores each one
 * in the matching activity field before bind returns. unbind later sets those fields back to null.
 * The returned Unbinder can be unbound only once, because a second call throws.
 */
package com.talvelix.smallcoup.business.user;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talvelix.instrumentfit.R;
import com.talvelix.smallcoup.base.glide.GlideImageView;
import com.talvelix.smallcoup.base.view.TitleBar;

public class UserInfoActivity$$ViewBinder<T extends UserInfoActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new UserInfoActivity$$ViewBinder.InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends UserInfoActivity> implements Unbinder {
        protected T target;

        /**
         * Each lookup fails when the view is absent or has another type, and the quoted string
         * only names the field in that error.
         */
        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            target.photo = finder.findRequiredViewAsType(source, R.id.photo, "field 'photo'", GlideImageView.class);

            target.userName = finder.findRequiredViewAsType(source, R.id.userName, "field 'userName'", EditText.class);
            target.sex = finder.findRequiredViewAsType(source, R.id.sex, "field 'sex'", TextView.class);
            target.birthday = finder.findRequiredViewAsType(source, R.id.birthday, "field 'birthday'", TextView.class);
            target.phone = finder.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);

            target.job = finder.findRequiredViewAsType(source, R.id.job, "field 'job'", TextView.class);
            target.hometown = finder.findRequiredViewAsType(source, R.id.hometown, "field 'hometown'", TextView.class);
            target.addr = finder.findRequiredViewAsType(source, R.id.addr, "field 'addr'", TextView.class);
            target.recommend = finder.findRequiredViewAsType(source, R.id.recommend, "field 'recommend'", EditText.class);

            // titleBar is bound last, but it is cleared along with the others in unbind, so the
            // two lists must be kept in step when a view is added or removed.
            target.titleBar = finder.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // target becomes null only at the end of a previous unbind, so this check is what
            // makes a repeated call throw.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // Drops the activity's references to all ten views, so any use of these fields after
            // unbind sees null.
            target.photo = null;
            target.userName = null;
            target.sex = null;
            target.birthday = null;
            target.phone = null;
            target.job = null;
            target.hometown = null;
            target.addr = null;
            target.recommend = null;
            target.titleBar = null;

            this.target = null;
        }
    }
}
