// Stand-in for GrowingIO's VdsAgent (com.growingio.android.sdk.agent, not served by any registry). Its
// build plug-in rewrites event handlers to report to it first (onClick, onCheckedChanged, onItemClick,
// onLocationChanged, onNewIntent: this stand-in records nothing and uploads nothing) and replaces some
// framework calls with its own (showDialog, showAsDropDown, setWebChromeClient, trackEditTextSilent),
// which still do what the replaced call did.
package com.growingio.android.sdk.agent;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.text.Editable;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

public final class VdsAgent {

    private VdsAgent() {
    }

    public static void onClick(Object listener, View view) {
    }

    public static void onClick(Object listener, DialogInterface dialog, int which) {
    }

    public static void onCheckedChanged(Object listener, CompoundButton button, boolean isChecked) {
    }

    public static void onCheckedChanged(Object listener, RadioGroup group, int checkedId) {
    }

    public static void onItemClick(Object listener, AdapterView<?> parent, View view, int position, long id) {
    }

    public static void onLocationChanged(Object listener, Location location) {
    }

    public static void onNewIntent(Object activity, Intent intent) {
    }

    /** Stands for dialog.show(). */
    public static void showDialog(Dialog dialog) {
        dialog.show();
    }

    /** Stands for popupWindow.showAsDropDown(anchor, xOffset, yOffset). */
    public static void showAsDropDown(PopupWindow popupWindow, View anchor, int xOffset, int yOffset) {
        popupWindow.showAsDropDown(anchor, xOffset, yOffset);
    }

    /** Stands for webView.setWebChromeClient(client). */
    public static void setWebChromeClient(WebView webView, WebChromeClient client) {
        webView.setWebChromeClient(client);
    }

    /** Stands for editText.getText(), read without recording the text. */
    public static Editable trackEditTextSilent(EditText editText) {
        return editText.getText();
    }
}
