// Stand-in for the date-time picker library behind com.quadaren.smartpay.TimePickerDialog (not served by
// any registry): a bottom dialog with cancel, title and submit over one number wheel per field the type
// shows (year, month, day, hour, minute, second), kept inside the range; submit reports the chosen time.
package com.quadaren.smartpay;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

public class TimePickerDialog {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View view);
    }

    /**
     * Which of year, month, day, hour, minute and second get a wheel; the others keep the value of
     * the initial date.
     */
    public enum PickerType {
        YEAR_MONTH_DAY_HOUR_MIN(true, true, true, true, true, false);

        private final boolean[] shown;

        PickerType(boolean... shown) {
            this.shown = shown;
        }
    }

    /** Calendar fields in wheel order. */
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final TimePickerBuilder builder;
    private final Calendar selected = Calendar.getInstance();
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];
    private Dialog dialog;

    private TimePickerDialog(TimePickerBuilder builder) {
        this.builder = builder;
        if (builder.date != null) {
            selected.setTimeInMillis(builder.date.getTimeInMillis());
        }
        clamp();
    }

    public void show() {
        if (dialog == null) {
            createDialog();
        }
        updateWheels();
        dialog.show();
    }

    private void clamp() {
        if (builder.start != null && selected.before(builder.start)) {
            selected.setTimeInMillis(builder.start.getTimeInMillis());
        }
        if (builder.end != null && selected.after(builder.end)) {
            selected.setTimeInMillis(builder.end.getTimeInMillis());
        }
    }

    /** Sets each wheel's bounds for the selected time (days follow the month) and its value. */
    private void updateWheels() {
        for (int i = 0; i < FIELDS.length; i++) {
            NumberPicker wheel = wheels[i];
            if (wheel == null) {
                continue;
            }
            int field = FIELDS[i];
            int min = selected.getActualMinimum(field);
            int max = selected.getActualMaximum(field);
            if (field == Calendar.YEAR) {
                min = builder.start != null ? builder.start.get(Calendar.YEAR) : selected.get(Calendar.YEAR) - 50;
                max = builder.end != null ? builder.end.get(Calendar.YEAR) : selected.get(Calendar.YEAR) + 50;
            }
            // month is 0-based in Calendar, shown 1-based
            int shift = field == Calendar.MONTH ? 1 : 0;
            wheel.setMinValue(min + shift);
            wheel.setMaxValue(max + shift);
            wheel.setWrapSelectorWheel(builder.cyclic);
            wheel.setValue(selected.get(field) + shift);
        }
    }

    private void createDialog() {
        final Context context = builder.context;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(0xFFF5F5F5);
        TextView cancel = barText(builder.cancelText, builder.cancelColor, 16);
        TextView title = barText(builder.titleText, builder.titleColor, builder.titleSize);
        final TextView submit = barText(builder.submitText, builder.submitColor, 16);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar);

        LinearLayout columns = new LinearLayout(context);
        columns.setGravity(Gravity.CENTER);
        for (int i = 0; i < FIELDS.length; i++) {
            if (!builder.type.shown[i]) {
                continue;
            }
            final int field = FIELDS[i];
            final String label = builder.labels != null && i < builder.labels.length ? builder.labels[i] : "";
            NumberPicker wheel = new NumberPicker(context);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, builder.contentSize,
                    context.getResources().getDisplayMetrics()));
            wheel.setTextColor(builder.textColorOut);
            for (int c = 0; c < wheel.getChildCount(); c++) {
                if (wheel.getChildAt(c) instanceof EditText) {
                    ((EditText) wheel.getChildAt(c)).setTextColor(builder.textColorCenter);
                }
            }
            // Without a centre label, every row carries its unit.
            wheel.setFormatter(new NumberPicker.Formatter() {
                @Override
                public String format(int value) {
                    String text = field == Calendar.YEAR ? String.valueOf(value) : String.format("%02d", value);
                    return builder.centerLabel ? text : text + label;
                }
            });
            wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    int value = field == Calendar.MONTH ? newVal - 1 : newVal;
                    if (field == Calendar.YEAR || field == Calendar.MONTH) {
                        // keep the day inside the new month (31 Jan -> Feb gives 28/29 Feb)
                        Calendar first = (Calendar) selected.clone();
                        first.set(Calendar.DAY_OF_MONTH, 1);
                        first.set(field, value);
                        selected.set(Calendar.DAY_OF_MONTH, Math.min(selected.get(Calendar.DAY_OF_MONTH),
                                first.getActualMaximum(Calendar.DAY_OF_MONTH)));
                    }
                    selected.set(field, value);
                    clamp();
                    updateWheels();
                }
            });
            wheels[i] = wheel;
            columns.addView(wheel);
            if (builder.centerLabel && label.length() > 0) {
                TextView unit = new TextView(context);
                unit.setText(label);
                unit.setTextColor(builder.textColorCenter);
                columns.addView(unit);
            }
        }
        root.addView(columns);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (builder.listener != null) {
                    builder.listener.onTimeSelect(selected.getTime(), v);
                }
            }
        });

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(builder.outSideCancelable);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private TextView barText(String text, int color, int sizeSp) {
        TextView tv = new TextView(builder.context);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                builder.context.getResources().getDisplayMetrics());
        tv.setPadding(padding, padding, padding, padding);
        tv.setGravity(Gravity.CENTER);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        return tv;
    }

    public static class TimePickerBuilder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private PickerType type = PickerType.YEAR_MONTH_DAY_HOUR_MIN;
        private String titleText = "";
        private String submitText = "确定";
        private String cancelText = "取消";
        private int titleColor = Color.BLACK;
        private int submitColor = 0xFF057DFF;
        private int cancelColor = 0xFF057DFF;
        private int textColorCenter = Color.BLACK;
        private int textColorOut = Color.GRAY;
        private int contentSize = 18;
        private int titleSize = 16;
        private boolean outSideCancelable = true;
        private boolean cyclic;
        private boolean centerLabel = true;
        private String[] labels;
        private Calendar date;
        private Calendar start;
        private Calendar end;

        public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public TimePickerBuilder setType(PickerType type) {
            this.type = type;
            return this;
        }

        public TimePickerBuilder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        public TimePickerBuilder setSubmitText(String submitText) {
            this.submitText = submitText;
            return this;
        }

        public TimePickerBuilder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public TimePickerBuilder setTitleColor(int titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        public TimePickerBuilder setSubmitColor(int submitColor) {
            this.submitColor = submitColor;
            return this;
        }

        public TimePickerBuilder setCancelColor(int cancelColor) {
            this.cancelColor = cancelColor;
            return this;
        }

        /** Colour of the selected row. */
        public TimePickerBuilder setTextColorCenter(int textColorCenter) {
            this.textColorCenter = textColorCenter;
            return this;
        }

        /** Colour of the rows above and below the selected one. */
        public TimePickerBuilder setTextColorOut(int textColorOut) {
            this.textColorOut = textColorOut;
            return this;
        }

        /** Wheel text size in sp. */
        public TimePickerBuilder setContentSize(int contentSize) {
            this.contentSize = contentSize;
            return this;
        }

        /** Title text size in sp. */
        public TimePickerBuilder setTitleSize(int titleSize) {
            this.titleSize = titleSize;
            return this;
        }

        public TimePickerBuilder setOutSideCancelable(boolean outSideCancelable) {
            this.outSideCancelable = outSideCancelable;
            return this;
        }

        /** Wheels wrap around from their last value to their first. */
        public TimePickerBuilder setCyclic(boolean cyclic) {
            this.cyclic = cyclic;
            return this;
        }

        /** The initially selected time; it is moved into the range. */
        public TimePickerBuilder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        /** Earliest and latest time that can be chosen (either may be null). */
        public TimePickerBuilder setRangeDate(Calendar start, Calendar end) {
            this.start = start;
            this.end = end;
            return this;
        }

        /** Units of year, month, day, hour, minute and second. */
        public TimePickerBuilder setLabel(String... labels) {
            this.labels = labels;
            return this;
        }

        /** True: each unit is shown once beside its wheel; false: on every row. */
        public TimePickerBuilder setCenterLabel(boolean centerLabel) {
            this.centerLabel = centerLabel;
            return this;
        }

        public TimePickerDialog build() {
            return new TimePickerDialog(this);
        }
    }
}
