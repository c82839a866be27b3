/*
 * Holds a side-tab menu item's selected icon id, normal icon id and title as public fields.
 */
package com.talvelix.smallcoup.business.motion;

/**
 * 竖向标签的菜单项: 选中图标, 普通图标, 标题
 */
public class MenuBean {
    public int mSelectIcon;
    public int mNormalIcon;
    public String mTitle;

    public MenuBean(int selectIcon, int normalIcon, String title) {
        this.mSelectIcon = selectIcon;
        this.mNormalIcon = normalIcon;
        this.mTitle = title;
    }
}
