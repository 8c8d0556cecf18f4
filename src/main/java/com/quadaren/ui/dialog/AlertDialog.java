/*
 * Builds a non-cancelable alert dialog in three rows: an optional header with image and text, a
 * middle row with a message and an optional caller-supplied content view, and a row of equal-width
 * buttons separated by dividers. Static factories preset the messages and button labels. The
 * setters store values in fields while the views do not exist and write straight into the views
 * once they do, so values set early are applied by the create methods. A button click dismisses
 * the dialog, then reports the button index to the callback when it is a DialogCallback.
 */
package com.quadaren.ui.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.a1328pay.R;

public class AlertDialog extends ThreeRowDialog {

    /**
     * Each row view is inflated once and cached, so later create calls return the same instance.
     */
    private View topView;
    private View middleView;
    private View bottomView;
    private View contentView;
    private ViewGroup contentContainer;
    /**
     * Filled lazily by createButton; a null slot means that button's view is not built yet, which
     * the setters use to choose between touching the view and changing the stored value.
     */
    private Button[] buttons;
    private ImageView topImage;
    private TextView topText;
    private TextView middleText;
    /**
     * The setters keep only one of buttonTexts and buttonTextResIds non-null at a time;
     * createButton checks the resource ids first.
     */
    private String[] buttonTexts;
    private int[] buttonTextResIds;
    private String topMessage;
    private String middleMessage;
    private int topImageResId;
    /**
     * Disabled flags recorded before the buttons exist; createButton applies them, and
     * isButtonEnabled reads them until the views exist.
     */
    private boolean buttonDisabled[];
    /**
     * Screen density read in onCreate, used to turn dp paddings into pixels, e.g. at density 3 a
     * 10dp padding is 30px.
     */
    private float density;

    /**
     * Single-button dialog labelled with the certain string; the other factories differ only in
     * their labels, and index 0 is the first button added.
     */
    public static AlertDialog newCertainDialog(String topMessage, String middleMessage) {
        AlertDialog alert = new AlertDialog();
        alert.setTopMessage(topMessage);
        alert.setMiddleMessage(middleMessage);
        alert.setButtonTextResIds(new int[] { R.string.ui_certain });
        return alert;
    }

    public static AlertDialog newCancelDialog(String topMessage, String middleMessage) {
        AlertDialog alert = new AlertDialog();
        alert.setTopMessage(topMessage);
        alert.setMiddleMessage(middleMessage);
        alert.setButtonTextResIds(new int[] { R.string.ui_cancel });
        return alert;
    }

    public static AlertDialog newCancelCertainDialog(String topMessage, String middleMessage) {
        AlertDialog alert = new AlertDialog();
        alert.setTopMessage(topMessage);
        alert.setMiddleMessage(middleMessage);
        alert.setButtonTextResIds(new int[] { R.string.ui_cancel, R.string.ui_certain });
        return alert;
    }

    public static AlertDialog newCancelRetryDialog(String topMessage, String middleMessage) {
        AlertDialog alert = new AlertDialog();
        alert.setTopMessage(topMessage);
        alert.setMiddleMessage(middleMessage);
        alert.setButtonTextResIds(new int[] { R.string.ui_cancel, R.string.ui_retry });
        return alert;
    }

    public static AlertDialog newNoYesDialog(String topMessage, String middleMessage) {
        AlertDialog alert = new AlertDialog();
        alert.setTopMessage(topMessage);
        alert.setMiddleMessage(middleMessage);
        alert.setButtonTextResIds(new int[] { R.string.ui_no, R.string.ui_yes });
        return alert;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Blocks cancelling by back key or outside touch, so the dialog closes through a button
        // click.
        this.setCancelable(false);
        density = this.getResources().getDisplayMetrics().density;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog can be null when the fragment is not shown as a dialog, and then the window
        // sizing is skipped.
        if (this.getDialog() == null) return;

        int screenWidth = this.getResources()
                              .getDisplayMetrics().widthPixels;
        WindowManager.LayoutParams lp = this.getDialog()
                                            .getWindow()
                                            .getAttributes();
        // Width is 85% of the screen, e.g. a 1080px wide screen gives 918px; the height wraps the
        // content.
        lp.width = (int) (screenWidth * 0.85F);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        this.getDialog()
            .getWindow()
            .setAttributes(lp);
    }

    @Override
    View createTopView() {
        // With neither text nor image there is no header: null is returned before anything is
        // inflated, and topView stays null.
        if (TextUtils.isEmpty(topMessage) && topImageResId == 0) {
            // no top view
            return null;
        }

        if (topView != null)
            return topView;

        topView = View.inflate(getActivity(), R.layout.ui_alert_top_dialog, null);
        topImage = (ImageView) topView.findViewById(R.id.dialog_top_image);
        topText = (TextView) topView.findViewById(R.id.dialog_top_text);

        // The image is made visible only for a non-zero resource id; zero means no image.
        if (topImageResId != 0) {
            topImage.setBackgroundResource(topImageResId);
            topImage.setVisibility(View.VISIBLE);
        }
        if (topMessage != null && !topMessage.equals("")) {
            topText.setText(topMessage);
            // The 10dp left padding separates the text from the image only when both are present.
            if(topImageResId != 0){
                topText.setPadding((int)(density*10), 0, 0, 0);
            }
        }
        return topView;
    }

    @Override
    int getThemeResId() {
        return R.style.dialog_normal;
    }

    @Override
    View createMiddleView() {
        if (middleView != null)
            return middleView;

        middleView = View.inflate(getActivity(), R.layout.ui_alert_middle_dialog, null);
        middleText = (TextView) middleView.findViewById(R.id.dialog_middle_text);
        // An empty message hides the text view; setMiddleMessage makes it visible again when it is
        // later given text.
        if (middleMessage != null && !middleMessage.equals("")) {
            middleText.setText(middleMessage);
        } else {
            middleText.setVisibility(View.GONE);
        }
        // Without a header the message gets 30dp above and below; with a header it gets only 20dp
        // below.
        if (TextUtils.isEmpty(topMessage) && topImageResId == 0) {
            // no top view
            middleText.setPadding(0, (int)(density*30), 0, (int)(density*30));
        } else {
            middleText.setPadding(0, 0, 0, (int)(density*20));
        }
        // The container below the message holds the optional content view; a view set earlier is
        // added here, and setContentView replaces it afterwards.
        contentContainer = (ViewGroup) middleView.findViewById(R.id.dialog_middel_undermsg);
        if (contentView != null) {
            contentContainer.addView(contentView);
        }
        return middleView;
    }

    @Override
    View createBottomView() {
        if (bottomView != null)
            return bottomView;

        bottomView = View.inflate(getActivity(), R.layout.ui_alert_bottom_dialog, null);
        // With no button labels configured, the bottom row is returned without buttons.
        if (buttons == null || buttons.length == 0) {
            return bottomView;
        }

        if (((ViewGroup) bottomView).getChildCount() == buttons.length) {
            // buttons already added
            return bottomView;
        }

        // For n buttons the row becomes button, divider, button and so on, with n-1 dividers; e.g.
        // three buttons give five children.
        for (int i = 0; i < buttons.length; i++) {
            final int index = i;
            View buttonView = createButton(index);
            // add button view to bottom view
            ((ViewGroup) bottomView).addView(buttonView);
            // set button width
            LinearLayout.LayoutParams buttonLp = (LinearLayout.LayoutParams) buttonView.getLayoutParams();
            // Width 0 with weight 1 splits the row equally among the buttons.
            buttonLp.width = 0;
            buttonLp.weight = 1;
            buttonView.setLayoutParams(buttonLp);

            // add a vertical line to bottom view
            final View verticalLine = View.inflate(getActivity(), R.layout.ui_vertical_divider_line, null);
            // The divider is 1px wide and as tall as the row.
            ViewGroup.LayoutParams viewLp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            viewLp.width = 1;
            verticalLine.setLayoutParams(viewLp);

            // A divider is inflated on every pass but attached only between buttons, never after
            // the last one.
            if (index < buttons.length - 1) {
                ((ViewGroup) bottomView).addView(verticalLine);
            }
        }
        return bottomView;
    }

    /**
     * create a alert dialog button
     *
     * @param index
     *            button index
     */
    private View createButton(final int index) {
        View buttonView = View.inflate(getActivity(), R.layout.ui_alert_bottom_button_dialog, null);
        // Storing the button lets setButtonText, setButtonEnabled and isButtonEnabled reach the
        // live view from now on.
        buttons[index] = (Button) buttonView.findViewById(R.id.dialog_bottom_button);
        if (buttonTextResIds != null) {
            buttons[index].setText(buttonTextResIds[index]);
        } else {
            buttons[index].setText(buttonTexts[index]);
        }
        // Applies any disabled state that setButtonEnabled recorded before the view existed.
        buttons[index].setEnabled(!buttonDisabled[index]);
        final AlertDialog dialog = this;
        buttons[index].setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The dialog is dismissed before the callback runs, and state loss is allowed, so
                // a click after the host saved its state does not throw.
                dialog.dismissAllowingStateLoss();
                // Only a DialogCallback receives the click with the button's index; other
                // callbacks get nothing.
                if (callback != null && callback instanceof DialogCallback) {
                    ((DialogCallback) callback).onButtonClick(dialog, v, index);
                }
            }

        });
        return buttonView;
    }

    /**
     * set top message
     */
    public AlertDialog setTopMessage(String topMessage) {
        // Once the header exists, the text goes straight to the view and the field is left
        // unchanged.
        if (topText != null) {
            topText.setText(topMessage);
        } else {
            this.topMessage = topMessage;
        }
        return this;
    }
    public AlertDialog setTopImage(int topImageResId) {
        // A live image view is updated directly; otherwise the id is kept for createTopView.
        if (topImage != null) {
            topImage.setBackgroundResource(topImageResId);
        } else {
            this.topImageResId = topImageResId;
        }
        return this;
    }

    /**
     * set middle message
     */
    public AlertDialog setMiddleMessage(String middleMessage) {
        // A null or empty message blanks the live text but leaves its visibility unchanged;
        // non-empty text also makes it visible, undoing the hiding done in createMiddleView.
        if (middleText != null) {
            if (middleMessage == null || "".equals(middleMessage))
                middleText.setText("");
            else {
                middleText
                    .setText(middleMessage);
                middleText.setVisibility(View.VISIBLE);
            }
        } else {
            this.middleMessage = middleMessage;
        }
        return this;
    }

    /**
     * set button text by string
     */
    public AlertDialog setButtonTexts(String... buttonTexts) {
        // Also recreates the button and disabled arrays at the new length, so this belongs before
        // createBottomView; a later call drops references to live buttons and any recorded
        // disabled states.
        this.buttonTexts = buttonTexts;
        this.buttonTextResIds = null;
        buttons = new Button[this.buttonTexts.length];
        buttonDisabled = new boolean[this.buttonTexts.length];
        return this;
    }

    /**
     * set button text by resource id
     */
    public AlertDialog setButtonTextResIds(int... buttonTextResIds) {
        // Same as setButtonTexts but with resource ids; every factory uses this one.
        this.buttonTextResIds = buttonTextResIds;
        this.buttonTexts = null;
        buttons = new Button[this.buttonTextResIds.length];
        buttonDisabled = new boolean[this.buttonTextResIds.length];
        return this;
    }

    /**
     * set button text
     */
    public AlertDialog setButtonText(String text, int buttonIndex) {
        // In range with a live button, the view is updated; before creation only string labels can
        // be changed, and resource-id labels stay as they are.
        if (buttons != null && buttonIndex >= 0 && buttons.length > buttonIndex) {
            if (buttons[buttonIndex] != null) {
                buttons[buttonIndex].setText(text);
            } else if (buttonTexts != null) {
                buttonTexts[buttonIndex] = text;
            }
        } else {
            // An out-of-range index, or having no buttons configured, is reported to a
            // DialogCallback through onError with the index as a string.
            if (callback != null && callback instanceof DialogCallback) {
                ((DialogCallback) callback).onError(buttonIndex + "", "您设置的按钮文本，索引越界!");
            }
        }
        return this;
    }

    /**
     * Stored for createMiddleView; if the container already exists, its previous content is
     * removed and this view is added in its place.
     */
    public AlertDialog setContentView(View contentView) {
        this.contentView = contentView;
        if (contentContainer != null) {
            contentContainer.removeAllViews();
            contentContainer.addView(this.contentView);
        }
        return this;
    }

    /**
     * set button enable
     */
    public AlertDialog setButtonEnabled(int buttonIndex, boolean enable) {
        // Out-of-range indexes, or no configured buttons, are ignored.
        if (buttons == null || buttonIndex < 0 || buttonIndex >= buttons.length) {
            return this;
        }
        if (buttons[buttonIndex] != null) {
            buttons[buttonIndex].setEnabled(enable);
        }
        // The flag is updated even when the view exists, so it matches what createButton would
        // apply.
        buttonDisabled[buttonIndex] = !enable;
        return this;
    }

    /**
     * is button enable
     */
    public boolean isButtonEnabled(int buttonIndex) {
        // Returns false for any invalid index; before the button exists the answer comes from the
        // recorded flag, afterwards from the view.
        if (buttons == null || buttonIndex < 0 || buttonIndex >= buttons.length) {
            return false;
        }
        if (buttons[buttonIndex] == null) {
            return !buttonDisabled[buttonIndex];
        } else {
            return buttons[buttonIndex].isEnabled();
        }
    }

    public static class DialogCallback extends Callback {
        /**
         * The back key dismisses the dialog and returns false, leaving the event unconsumed; other
         * keys go to the base Callback.
         */
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dialog.dismiss();
                return false;
            }
            return super.onKey(dialog, keyCode, event);
        }

        public void onError(String error, Object object) {
        }

        public void onButtonClick(AlertDialog dialog, View v, int index) {
        }
    }
}
