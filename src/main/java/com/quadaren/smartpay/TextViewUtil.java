/*
 * Static helpers for reading, setting and comparing TextView text, for fitting text into a width
 * by ellipsizing or shrinking the font, for driving the soft keyboard through InputMethodManager,
 * and for setting window brightness and paint styles. Text fitting measures strings with the
 * view's own Paint at its current size, so results depend on the size set before the call. The
 * shrinking helpers leave the view at the reduced size for any later text. The keyboard helpers
 * need a focused view or its window token, and focusAndShowKeyboard requests focus first and shows
 * the keyboard after a delay.
 */
package com.quadaren.smartpay;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.support.annotation.StringRes;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class TextViewUtil {

    private static final String logTag = "bkp";

    public static String getTextTrimmed(TextView view) {
        if (null != view) {
            return view.getText().toString().trim();
        }
        return "";
    }

    public static String getEditTextTrimmed(EditText editText) {
        if (null != editText) {
            // The text is read through VdsAgent.trackEditTextSilent rather than getText, then
            // converted to a string and trimmed; a null EditText yields an empty string.
            return VdsAgent.trackEditTextSilent(editText).toString().trim();
        }
        return "";
    }

    public static void setTextIfNotEmpty(TextView view, String text) {
        // Null or empty text leaves the current text in place; only in that case may the view be
        // null.
        if (null != text && !text.isEmpty())
            view.setText(text);
    }

    public static void setTextFromResource(TextView view, Context context, @StringRes int resId) {
        Resources resources = context.getResources();
        String string = resources.getString(resId);
        view.setText(string);
    }

    public static void setTextOrHint(TextView view, String text, String hint) {
        if (null != text && !text.isEmpty()) {
            view.setText(text);
        } else {
            // An EditText shows the hint while its content stays empty, whereas any other view
            // shows the hint as its actual text.
            if (view instanceof EditText) {
                view.setHint(hint);
            } else {
                view.setText(hint);
            }
        }
    }

    public static boolean isTextDifferentFromResource(TextView view, Context context,
                                                      @StringRes int resId) {
        Resources resources = context.getResources();
        String string = resources.getString(resId);
        return isTextDifferentFrom(view, string);
    }

    public static boolean isTextDifferentFrom(TextView view, String text) {
        String currentText = view.getText().toString();
        // An empty view counts as not different from any string. So isTextSameAs and
        // isTextSameAsResource return true for an empty view whatever the other text is; e.g.
        // current text empty and text "abc" gives false here.
        return !currentText.isEmpty() && !currentText.equals(text);
    }

    public static boolean hasText(TextView view) {
        return !view.getText().toString().isEmpty();
    }

    public static boolean isTextEmpty(TextView view) {
        return !hasText(view);
    }

    public static boolean isEditTextEmpty(EditText editText) {
        return !hasText((TextView) editText);
    }

    public static boolean isTextSameAsResource(TextView view, Context context,
                                               @StringRes int resId) {
        return !isTextDifferentFromResource(view, context, resId);
    }

    public static boolean isTextSameAs(TextView view, String text) {
        return !isTextDifferentFrom(view, text);
    }

    public static void setTextEllipsized(TextView tv, String text) {
        int viewWidth = tv.getMaxWidth();
        setEllipsizedText(tv, text, viewWidth);
    }

    public static void setEllipsizedText(TextView tv, String text, int viewWidth) {
        if (null == text) {
            return;
        }

        // Widths are cast to int before comparison with viewWidth in pixels; text that already
        // fits is set whole.
        int textWidth = (int) tv.getPaint().measureText(text);
        if (textWidth <= viewWidth) {
            tv.setText(text);
        } else {
            TextUtils.TruncateAt ellipsize = tv.getEllipsize();
            // Tries keeping i original characters plus three dots, from all of them down to one,
            // and sets the first candidate that fits; if none fits, the view's text is left
            // unchanged. END, null or any other mode keeps the first i characters.
            for (int i = text.length(); i > 0; i--) {
                StringBuilder sb = new StringBuilder();
                if (ellipsize == TextUtils.TruncateAt.START) {
                    sb.append("...").append(text.subSequence(text.length() - i, text.length()));
                } else if (ellipsize == TextUtils.TruncateAt.MIDDLE) {
                    // The middle mode keeps i / 2 characters from the start and the rest from the
                    // end, e.g. "abcdefgh" with i = 5 gives "ab...fgh".
                    int j = i / 2;
                    sb.append(text.subSequence(0, j))
                            .append("...").append(text.subSequence(text.length() - (i - j),
                            text.length()));
                } else {
                    sb.append(text.subSequence(0, i)).append("...");
                }

                if ((int) tv.getPaint().measureText(sb.toString()) <= viewWidth) {
                    tv.setText(sb.toString());
                    break;
                }
            }
        }
    }


    public static void setTextShrinkToFit(TextView view, String text) {
        int width = view.getMaxWidth();
        shrinkTextSizeToWidth(view, text, width);
    }

    public static void shrinkTextSizeToWidth(TextView view, String text, int width) {

        // A width of 0 or less skips shrinking, but the text is still set below.
        if (width > 0) {
            float textSize = view.getTextSize();
            int measuredWidth = (int) view.getPaint().measureText(text);

            while (measuredWidth > width) {
                textSize = textSize - 1;

                // Setting the size in pixels updates the view's Paint, so the next measureText
                // sees the smaller font; the loop steps down 1 px at a time until the text fits.
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                measuredWidth = (int) view.getPaint().measureText(text);
            }
        }
        view.setText(text);
    }

    public static void setTextShrinkIfMultiline(final TextView view, final String text) {
        view.setText(text);

        // Posting defers the check until the view has laid out the new text, so getLineCount and
        // getMeasuredWidth reflect it rather than the previous content.
        view.post(new Runnable() {
            @Override
            public void run() {
                int lineCount = view.getLineCount();

                // Only text that wrapped is shrunk, until its single-line paint width fits the
                // view's measured width.
                if (lineCount > 1) {
                    float textSize = view.getTextSize();
                    int width = view.getMeasuredWidth();
                    int measuredWidth = (int) view.getPaint().measureText(text);

                    while (measuredWidth > width) {
                        textSize = textSize - 1;

                        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                        measuredWidth = (int) view.getPaint().measureText(text);
                    }
                }
            }
        });
    }

    public static void hideKeyboard(View view) {
        // A screen where nothing has focus yet (getCurrentFocus() is null) has no keyboard up.
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // isActive reports whether an input method is active; HIDE_NOT_ALWAYS does not hide a
        // keyboard that was shown with SHOW_FORCED.
        if (imm.isActive())
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public static void showKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT asks for the keyboard without forcing it; the input method acts only for a
        // view that has input focus, which focusAndShowKeyboard arranges.
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void focusAndShowKeyboard(final View view, long delay) {
        view.requestFocus();

        // The delay lets focus settle before showKeyboard runs.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                showKeyboard(view);
            }
        }, delay);
    }

    public static void toggleKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context
                .INPUT_METHOD_SERVICE);
        // Shows the keyboard if it is hidden and hides it if it is shown; 0 means no show flags.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context
                .INPUT_METHOD_SERVICE);
        // The focused view's window token identifies the window; with nothing focused, nothing is
        // hidden.
        View focusedView = activity.getCurrentFocus();
        if (null != focusedView) {
            imm.hideSoftInputFromWindow(focusedView.getWindowToken(), InputMethodManager
                    .HIDE_NOT_ALWAYS);
        }
    }

    public static void setScreenBrightness(Activity activity, float brightness) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams localLayoutParams = window.getAttributes();
        // Values from 0 to 1 set this window's brightness, and a negative value defers to the
        // system setting; the change takes effect only once the attributes are set back on the
        // window.
        localLayoutParams.screenBrightness = brightness;
        window.setAttributes(localLayoutParams);
    }

    public void disableSoftInput(Activity activity, EditText editText) {
        // Keeps the keyboard from opening when the window gains focus; the steps below stop it
        // opening when the EditText itself takes focus.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams
                .SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        String methodName = null;
        if (Build.VERSION.SDK_INT >= 16) {
            // 4.1
            methodName = "setShowSoftInputOnFocus";
        } else if (Build.VERSION.SDK_INT >= 14) {
            // 4.0
            methodName = "setSoftInputShownOnFocus";
        }

        // Below API 14 neither method name is chosen, so the input type is set to TYPE_NULL
        // instead.
        if (methodName == null) {
            editText.setInputType(InputType.TYPE_NULL);
        } else {
            try {
                Method setShowSoftInputOnFocus = EditText.class.getMethod(methodName,
                        boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                // Passing false turns off showing the keyboard on focus. A missing method falls
                // back to TYPE_NULL, and other reflection failures are only logged.
                setShowSoftInputOnFocus.invoke(editText, false);
            } catch (NoSuchMethodException e) {
                editText.setInputType(InputType.TYPE_NULL);
                Log.e("HemaUtil", logTag, e);
            } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
                Log.e("HemaUtil", logTag, e);
            }
        }
    }

    public static long getTextAsLong(View view) {
        try {
            // The view must be a TextView; text that StringUtil2.parseCents rejects with
            // NumberFormatException yields 0.
            return StringUtil2.parseCents(((TextView) view).getText().toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static void underlineText(TextView textView) {
        // Sets a flag on the view's Paint, so the underline applies to all text this view draws
        // until the flag is cleared.
        textView.getPaint().setUnderlineText(true);
    }

    public static void strikeThroughText(TextView textView) {
        // Like the underline, this flag stays on the view's Paint for all its later text.
        textView.getPaint().setStrikeThruText(true);
    }
}
