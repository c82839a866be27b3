// Stand-in for VerticalTabLayout (q.rorbin.verticaltablayout), not served by any registry:
// the tab adapter interface as RecommendWeekActivity and CustomFitSelectActivity implement it.
package q.rorbin.verticaltablayout.adapter;

import q.rorbin.verticaltablayout.widget.ITabView;

public interface TabAdapter {
    int getCount();

    ITabView.TabBadge getBadge(int position);

    ITabView.TabIcon getIcon(int position);

    ITabView.TabTitle getTitle(int position);

    int getBackground(int position);
}
