// Stand-in for VerticalTabLayout (q.rorbin.verticaltablayout), not served by any registry:
// one tab of the vertical tab strip: its title with the icon beside it, coloured by the checked state.
package q.rorbin.verticaltablayout.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

public class TabView extends TextView {
    private final ITabView.TabTitle title;
    private final ITabView.TabIcon icon;
    private boolean checked;

    public TabView(Context context, ITabView.TabTitle title, ITabView.TabIcon icon) {
        super(context);
        this.title = title;
        this.icon = icon;
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        setGravity(Gravity.CENTER_VERTICAL);
        if (title != null) {
            setText(title.content);
            setTextSize(TypedValue.COMPLEX_UNIT_SP, title.textSize);
        }
        if (icon != null) setCompoundDrawablePadding(icon.margin);
        setChecked(false);
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        if (title != null) setTextColor(checked ? title.selectedColor : title.normalColor);
        if (icon != null) {
            int res = checked ? icon.selectedIcon : icon.normalIcon;
            Drawable d = res != 0 ? getContext().getResources().getDrawable(res, null) : null;
            if (d != null) d.setBounds(0, 0, icon.width > 0 ? icon.width : d.getIntrinsicWidth(),
                    icon.height > 0 ? icon.height : d.getIntrinsicHeight());
            // Any icon gravity other than END or RIGHT puts the icon at the start, so TOP and
            // BOTTOM are not honoured as they are in the library.
            if (icon.gravity == Gravity.END || icon.gravity == Gravity.RIGHT) setCompoundDrawables(null, null, d, null);
            else setCompoundDrawables(d, null, null, null);
        }
    }

    public boolean isChecked() {
        return checked;
    }
}
