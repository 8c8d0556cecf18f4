package com.quadaren.ui.component.gridpasswordview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of six boxes for a numeric code or password. The digits go into one invisible EditText
 * (getInputView) laid over the boxes, which show a dot for each digit typed.
 */
public class GridPasswordView extends FrameLayout {
    private static final int LENGTH = 6;

    private final EditText inputView;
    private final TextView[] cells = new TextView[LENGTH];
    private OnPasswordChangedListener listener;

    public GridPasswordView(Context context) {
        this(context, null);
    }

    public GridPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < LENGTH; i++) {
            cells[i] = new TextView(context);
            cells[i].setGravity(Gravity.CENTER);
            cells[i].setTextColor(Color.BLACK);
            cells[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            GradientDrawable box = new GradientDrawable();
            box.setStroke(1, Color.LTGRAY);
            cells[i].setBackground(box);
            row.addView(cells[i], new LinearLayout.LayoutParams(0, height, 1));
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, height));

        inputView = new EditText(context);
        inputView.setInputType(InputType.TYPE_CLASS_NUMBER);
        inputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        inputView.setCursorVisible(false);
        inputView.setAlpha(0f);
        inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String password = s.toString();
                for (int i = 0; i < LENGTH; i++) cells[i].setText(i < password.length() ? "●" : "");
                if (listener != null) {
                    listener.onTextChanged(password);
                    if (password.length() == LENGTH) listener.onInputFinish(password);
                }
            }
        });
        addView(inputView, new LayoutParams(LayoutParams.MATCH_PARENT, height));
    }

    public EditText getInputView() {
        return inputView;
    }

    public String getPassWord() {
        return inputView.getText().toString();
    }

    public void clearPassword() {
        inputView.setText("");
    }

    public void setOnPasswordChangedListener(OnPasswordChangedListener listener) {
        this.listener = listener;
    }

    public interface OnPasswordChangedListener {
        /** Every change, with what is typed so far. */
        void onTextChanged(String password);

        /** All six digits are typed. */
        void onInputFinish(String password);
    }
}
