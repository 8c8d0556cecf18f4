package com.quadaren.smartpay;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

/**
 * Shows a dialog built from a DialogBuilder2 with the builder's cancel rules and colours. A dialog
 * of an activity that is finishing is not shown.
 */
public final class DialogShower {

    private DialogShower() {
    }

    public static void showDialog(Dialog dialog, DialogBuilder2 builder) {
        dialog.setCancelable(builder.cancelable);
        dialog.setCanceledOnTouchOutside(builder.cancelable && (builder.canceledOnTouchOutside || builder.cancelableOnTouchOutside));
        if (builder.context instanceof Activity && ((Activity) builder.context).isFinishing()) return;
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) window.setBackgroundDrawable(new ColorDrawable(builder.backgroundColor));
        // The views below exist once the dialog is shown.
        setTextColor(dialog.findViewById(android.R.id.message), builder.messageColor);
        if (dialog instanceof AlertDialog) {
            for (int which : new int[] { DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL }) {
                setTextColor(((AlertDialog) dialog).getButton(which), builder.buttonColor);
            }
        }
    }

    private static void setTextColor(View view, int color) {
        if (view instanceof TextView) ((TextView) view).setTextColor(color);
    }
}
