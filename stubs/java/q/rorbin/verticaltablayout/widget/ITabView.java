// Stand-in for VerticalTabLayout (q.rorbin.verticaltablayout), not served by any registry:
// the badge, icon and title descriptions of a tab with the builders the callers use.
package q.rorbin.verticaltablayout.widget;

public interface ITabView {

    /**
     * This badge keeps only a number and a background colour, and TabView never shows it; the
     * library's badge builder has further settings and its tabs draw the badge.
     */
    class TabBadge {
        public final int badgeNumber;
        public final int backgroundColor;

        TabBadge(Builder b) {
            badgeNumber = b.badgeNumber;
            backgroundColor = b.backgroundColor;
        }

        public static class Builder {
            private int badgeNumber;
            private int backgroundColor;

            public Builder setBadgeNumber(int badgeNumber) {
                this.badgeNumber = badgeNumber;
                return this;
            }

            public Builder setBackgroundColor(int backgroundColor) {
                this.backgroundColor = backgroundColor;
                return this;
            }

            public TabBadge build() {
                return new TabBadge(this);
            }
        }
    }

    class TabIcon {
        public final int selectedIcon;
        public final int normalIcon;
        public final int gravity;
        public final int margin;
        public final int width;
        public final int height;

        TabIcon(Builder b) {
            selectedIcon = b.selectedIcon;
            normalIcon = b.normalIcon;
            gravity = b.gravity;
            margin = b.margin;
            width = b.width;
            height = b.height;
        }

        public static class Builder {
            private int selectedIcon;
            private int normalIcon;
            private int gravity;
            private int margin;
            private int width = -1;
            private int height = -1;

            public Builder setIcon(int selectedIcon, int normalIcon) {
                this.selectedIcon = selectedIcon;
                this.normalIcon = normalIcon;
                return this;
            }

            public Builder setIconGravity(int gravity) {
                this.gravity = gravity;
                return this;
            }

            public Builder setIconMargin(int margin) {
                this.margin = margin;
                return this;
            }

            public Builder setIconSize(int width, int height) {
                this.width = width;
                this.height = height;
                return this;
            }

            public TabIcon build() {
                return new TabIcon(this);
            }
        }
    }

    class TabTitle {
        public final String content;
        public final int textSize;
        public final int selectedColor;
        public final int normalColor;

        TabTitle(Builder b) {
            content = b.content;
            textSize = b.textSize;
            selectedColor = b.selectedColor;
            normalColor = b.normalColor;
        }

        public static class Builder {
            private String content = "";
            private int textSize = 16;
            private int selectedColor = 0xFF000000;
            private int normalColor = 0xFF999999;

            public Builder setContent(String content) {
                this.content = content;
                return this;
            }

            public Builder setTextSize(int textSize) {
                this.textSize = textSize;
                return this;
            }

            public Builder setTextColor(int selectedColor, int normalColor) {
                this.selectedColor = selectedColor;
                this.normalColor = normalColor;
                return this;
            }

            public TabTitle build() {
                return new TabTitle(this);
            }
        }
    }
}
