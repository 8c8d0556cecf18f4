/*
 * Lets Weex pages restyle the native navigation bar and status bar of the hosting WeexContainer,
 * reporting the name hmNavibar. Each single-setting method ignores null or blank input and
 * otherwise passes the value straight to the container's NavigationBar or to StatusBarUtil.
 * applyConfigure takes those settings in one map and applies only the entries that are present and
 * non-blank.
 */
package com.quadaren.service.container.modules;

import android.graphics.Color;

import com.quadaren.service.container.WeexContainer;
import com.quadaren.service.view.NavigationBar;
import com.quadaren.smartpay.RomUtils;
import com.quadaren.smartpay.StringUtil2;
import com.quadaren.smartpay.WeexMethod;
import com.quadaren.ui.statusbar.StatusBarUtil;

import java.util.Map;

public class WeexNavibarModule extends WeexBaseModule {

    @WeexMethod()
    public void applyNavibarBarTint(String barTint) {
        if (barTint == null || barTint.trim().length() == 0) {
            return;
        }

        // The page context is cast to WeexContainer, so these methods only work when the page is
        // hosted by one.
        WeexContainer container = (WeexContainer) mWXSDKInstance.getContext();
        NavigationBar navigationBar = container.getNavigationBar();
        // Color.parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB" and throws
        // IllegalArgumentException on other text.
        navigationBar.setNaviBarBackground(Color.parseColor(barTint));
    }

    @WeexMethod()
    public void applyNavibarTint(String tint) {
        if (tint == null || tint.trim().length() == 0) {
            return;
        }

        WeexContainer container = (WeexContainer) mWXSDKInstance.getContext();
        NavigationBar navigationBar = container.getNavigationBar();
        navigationBar.setTitleTextColor(Color.parseColor(tint));
    }

    @WeexMethod()
    public void applyNavibarTitle(String title) {
        if (title == null || title.trim().length() == 0) {
            return;
        }

        WeexContainer container = (WeexContainer) mWXSDKInstance.getContext();
        NavigationBar navigationBar = container.getNavigationBar();
        navigationBar.setTitleText(title);
    }


    @WeexMethod()
    public void applyStatusBarStyle(String style) {
        if (style == null || style.trim().length() == 0) {
            return;
        }

        WeexContainer container = (WeexContainer) mWXSDKInstance.getContext();
        // Any style other than exactly "0" passes true, e.g. both "1" and "dark" do.
        StatusBarUtil.setStatusBarStyle(container, RomUtils.getRomType(), !style.equals("0"));
    }

    @WeexMethod()
    public void applyConfigure(final Map<String, Object> map) {
        if (map == null || map.keySet().size() == 0) {
            return;
        }

        String barTint = (String) map.get("barTint");
        String tint = (String) map.get("tint");
        String title = (String) map.get("title");

        // -1 marks status as absent, so a status of 0 still reaches setStatusBarStyle, with false.
        // A status that is present must be an Integer to pass the cast.
        int status = -1;
        if (map.containsKey("status")) {
            status = (int) map.get("status");
        }

        String rightText = (String) map.get("rightText");

        WeexContainer container = (WeexContainer) mWXSDKInstance.getContext();
        NavigationBar navigationBar = container.getNavigationBar();

        // Blank or missing entries are skipped one by one, so a map with only a title changes just
        // the title.
        if (StringUtil2.isNotBlank(barTint)) {
            navigationBar.setNaviBarBackground(Color.parseColor(barTint));
        }
        if (StringUtil2.isNotBlank(title)) {
            navigationBar.setTitleText(title);
        }
        if (StringUtil2.isNotBlank(tint)) {
            navigationBar.setTitleTextColor(Color.parseColor(tint));
        }

        if (status != -1) {
            StatusBarUtil.setStatusBarStyle(container, RomUtils.getRomType(), status != 0);
        }

        if (StringUtil2.isNotBlank(rightText)) {
            navigationBar.setRightText(rightText);
        }
    }


    @Override
    public String moduleName() {
        return "hmNavibar";
    }
}
