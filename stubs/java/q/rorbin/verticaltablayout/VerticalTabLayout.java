// Stand-in for VerticalTabLayout (q.rorbin.verticaltablayout), not served by any registry:
// a vertical, scrollable strip of tabs built from a TabAdapter; the first tab starts selected,
// a tap selects a tab and tells the listeners (onTabReselected when it was already selected).
package q.rorbin.verticaltablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.verticaltablayout.adapter.TabAdapter;
import q.rorbin.verticaltablayout.widget.TabView;

public class VerticalTabLayout extends ScrollView {
    private final LinearLayout strip;
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private int selected = -1;

    public VerticalTabLayout(Context context) {
        this(context, null);
    }

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        strip = new LinearLayout(context);
        strip.setOrientation(LinearLayout.VERTICAL);
        addView(strip, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setTabAdapter(TabAdapter adapter) {
        strip.removeAllViews();
        selected = -1;
        for (int i = 0; i < adapter.getCount(); i++) {
            // Only the title and icon reach each tab: getBadge and getBackground are never called
            // here, whereas the library draws badges and tab backgrounds from them.
            TabView tab = new TabView(getContext(), adapter.getTitle(i), adapter.getIcon(i));
            final int position = i;
            tab.setOnClickListener(v -> select(position));
            strip.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (adapter.getCount() > 0) {
            selected = 0;
            ((TabView) strip.getChildAt(0)).setChecked(true);
        }
    }

    private void select(int position) {
        TabView tab = (TabView) strip.getChildAt(position);
        boolean changed = position != selected;
        if (changed) {
            if (selected >= 0) ((TabView) strip.getChildAt(selected)).setChecked(false);
            tab.setChecked(true);
            selected = position;
        }
        for (OnTabSelectedListener l : new ArrayList<>(listeners)) {
            if (changed) l.onTabSelected(tab, position);
            else l.onTabReselected(tab, position);
        }
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        if (listener != null) listeners.add(listener);
    }

    public interface OnTabSelectedListener {
        void onTabSelected(TabView tab, int position);

        void onTabReselected(TabView tab, int position);
    }
}
