package com.quadaren.smartpay;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.quadaren.util.app.ActivityStack;

import java.util.List;

/**
 * The app's dialogs, built on the front activity. A factory makes a builder; build() and create()
 * make the Dialog without showing it, show() makes and shows it. Confirm dialogs call
 * DialogActionListener.onFirst/onSecond/onThird for the buttons in the order their texts were given;
 * a button with an empty text is left out. init must run first.
 */
public final class DialogBuilder {
    private static Context appContext;

    private enum Kind { CONFIRM, LOADING, PROGRESS, CUSTOM }

    private final Kind kind;
    private CharSequence title;
    private CharSequence message;
    private DialogActionListener listener;
    private String[] buttons = new String[0];
    private boolean horizontal;
    private View view;
    private int gravity = Gravity.CENTER;
    private boolean cancelable = true;
    private boolean outsideTouchable = true;

    private DialogBuilder(Kind kind) {
        this.kind = kind;
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    // ---- confirm dialogs: title, message and up to three buttons ----

    public static DialogBuilder confirm(CharSequence title, CharSequence message, DialogActionListener listener) {
        DialogBuilder builder = new DialogBuilder(Kind.CONFIRM);
        builder.title = title;
        builder.message = message;
        builder.listener = listener;
        return builder;
    }

    // ---- loading and progress ----

    public static DialogBuilder withMessage(CharSequence message) {
        DialogBuilder builder = new DialogBuilder(Kind.LOADING);
        builder.message = message;
        return builder;
    }

    /** A progress bar from 0 to 100, horizontal or a spinner. */
    public static DialogBuilder buildProgressDialog(CharSequence message, boolean horizontal) {
        DialogBuilder builder = new DialogBuilder(Kind.PROGRESS);
        builder.message = message;
        builder.horizontal = horizontal;
        return builder;
    }

    /** Moves a progress dialog's bar; a non-empty message replaces its text. */
    public static void updateProgress(Dialog dialog, int progress, int max, CharSequence message, boolean horizontal) {
        if (!(dialog instanceof ProgressDialog)) return;
        ProgressDialog progressDialog = (ProgressDialog) dialog;
        progressDialog.setMax(max);
        progressDialog.setProgress(progress);
        if (message != null && message.length() > 0) progressDialog.setMessage(message);
    }

    // ---- a caller's own view ----

    public static DialogBuilder create(View view, int gravity) {
        DialogBuilder builder = new DialogBuilder(Kind.CUSTOM);
        builder.view = view;
        builder.gravity = gravity;
        return builder;
    }

    // ---- lists, shown at once ----

    public static Dialog showOptions(final List<String> options, final DialogListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(context())
                .setItems(options.toArray(new CharSequence[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        listener.onItemClick(options.get(which), which);
                    }
                })
                .create();
        dialog.show();
        return dialog;
    }

    /** The options above a bottom button, at the bottom of the screen. */
    public static Dialog showActionSheet(final List<String> options, CharSequence bottomText, final DialogListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(context())
                .setItems(options.toArray(new CharSequence[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        listener.onItemClick(options.get(which), which);
                    }
                })
                .setNegativeButton(bottomText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        listener.onBottomBtnClick();
                    }
                })
                .create();
        Window window = dialog.getWindow();
        if (window != null) window.setGravity(Gravity.BOTTOM);
        dialog.show();
        return dialog;
    }

    // ---- builder settings ----

    public DialogBuilder setButtons(String... texts) {
        buttons = texts;
        return this;
    }

    /** cancelable: the back key closes it; outsideTouchable: a touch outside closes it. */
    public DialogBuilder setCancelable(boolean cancelable, boolean outsideTouchable) {
        this.cancelable = cancelable;
        this.outsideTouchable = outsideTouchable;
        return this;
    }

    public Dialog build() {
        Dialog dialog;
        switch (kind) {
            case CONFIRM:
                dialog = confirmDialog();
                break;
            case CUSTOM:
                dialog = new Dialog(context());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(view);
                if (dialog.getWindow() != null) dialog.getWindow().setGravity(gravity);
                break;
            default:
                ProgressDialog progress = new ProgressDialog(context());
                progress.setMessage(message);
                if (kind == Kind.PROGRESS) {
                    progress.setProgressStyle(horizontal ? ProgressDialog.STYLE_HORIZONTAL : ProgressDialog.STYLE_SPINNER);
                    progress.setIndeterminate(false);
                    progress.setMax(100);
                } else {
                    progress.setIndeterminate(true);
                }
                dialog = progress;
                break;
        }
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable && outsideTouchable);
        return dialog;
    }

    public Dialog show() {
        Dialog dialog = build();
        dialog.show();
        return dialog;
    }

    private Dialog confirmDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context());
        if (title != null && title.length() > 0) builder.setTitle(title);
        builder.setMessage(message);
        DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener == null) return;
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    listener.onFirst();
                } else if (which == DialogInterface.BUTTON_POSITIVE) {
                    listener.onSecond();
                } else {
                    listener.onThird();
                }
            }
        };
        // first button on the left, second on the right, a third beside them
        if (hasText(0)) builder.setNegativeButton(buttons[0], click);
        if (hasText(1)) builder.setPositiveButton(buttons[1], click);
        if (hasText(2)) builder.setNeutralButton(buttons[2], click);
        return builder.create();
    }

    private boolean hasText(int index) {
        return buttons.length > index && buttons[index] != null && !buttons[index].isEmpty();
    }

    /** Stretches a shown dialog across the bottom edge of the screen, where sheets sit. */
    public static void setupDialog(Dialog dialog) {
        Window window = dialog.getWindow();
        if (window == null) return;
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /** Dialogs need an activity window: the front one, or the application when there is none. */
    private static Context context() {
        Context activity = ActivityStack.getInstance().currentActivity();
        return activity != null ? activity : appContext;
    }
}
