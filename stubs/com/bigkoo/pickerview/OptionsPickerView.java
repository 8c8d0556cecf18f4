// Stand-in for Android-PickerView's OptionsPickerView with its builder and listener
// (com.bigkoo.pickerview, not served by any registry): a two-level option picker. Instead of wheels
// it shows the levels as two lists side by side in a bottom dialog with cancel and submit; submit
// reports the chosen indexes.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.graphics.ColorUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> {
    private final OptionsPickerBuilder builder;
    private List<T> options1Items = Collections.emptyList();
    private List<List<T>> options2Items;
    private int selected1;
    private int selected2;
    private Dialog dialog;
    private ListView list1;
    private ListView list2;

    private OptionsPickerView(OptionsPickerBuilder builder) {
        this.builder = builder;
    }

    /**
     * The first level and, for each of its options at the same index, the options of the second.
     */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        selected1 = 0;
        selected2 = 0;
    }

    public void show() {
        if (dialog == null) {
            createDialog();
        }
        setItems(list1, options1Items, selected1);
        showSecondLevel();
        dialog.show();
    }

    private void showSecondLevel() {
        boolean hasSecond = options2Items != null && selected1 < options2Items.size() && options2Items.get(selected1) != null;
        list2.setVisibility(hasSecond ? View.VISIBLE : View.GONE);
        if (hasSecond) {
            setItems(list2, options2Items.get(selected1), selected2);
        }
    }

    private void createDialog() {
        Context context = builder.context;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(0xFFF5F5F5);
        final TextView cancel = barText(builder.cancelText, builder.cancelColor);
        TextView title = barText(builder.titleText, builder.titleColor);
        final TextView submit = barText(builder.submitText, builder.submitColor);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar);

        LinearLayout lists = new LinearLayout(context);
        lists.setBackgroundColor(builder.bgColor);
        list1 = newList(context);
        list2 = newList(context);
        lists.addView(list1, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        lists.addView(list2, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        root.addView(lists, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 220)));

        list1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selected1 = position;
                selected2 = 0;
                showSecondLevel();
            }
        });
        list2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selected2 = position;
            }
        });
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
                    builder.listener.onOptionsSelect(selected1, selected2, 0, v);
                }
            }
        });

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private TextView barText(String text, int color) {
        TextView tv = new TextView(builder.context);
        int padding = dp(builder.context, 12);
        tv.setPadding(padding, padding, padding, padding);
        tv.setGravity(Gravity.CENTER);
        tv.setText(text);
        tv.setTextColor(color);
        return tv;
    }

    private ListView newList(Context context) {
        ListView list = new ListView(context);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        return list;
    }

    private void setItems(ListView list, List<T> items, int selected) {
        List<String> labels = new ArrayList<>();
        for (T item : items) {
            labels.add(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item));
        }
        // Dark backgrounds get light text.
        final int textColor = ColorUtils.calculateLuminance(builder.bgColor) < 0.5 ? Color.WHITE : Color.BLACK;
        list.setAdapter(new ArrayAdapter<String>(builder.context, android.R.layout.simple_list_item_single_choice, labels) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.textSize);
                view.setTextColor(textColor);
                return view;
            }
        });
        if (selected < labels.size()) {
            list.setItemChecked(selected, true);
        }
    }

    private static int dp(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class OptionsPickerBuilder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String titleText = "";
        private String submitText = "确定";
        private String cancelText = "取消";
        private int titleColor = Color.BLACK;
        private int submitColor = 0xFF057DFF;
        private int cancelColor = 0xFF057DFF;
        private int bgColor = Color.WHITE;
        private int textSize = 18;

        public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public OptionsPickerBuilder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        public OptionsPickerBuilder setSubmitText(String submitText) {
            this.submitText = submitText;
            return this;
        }

        public OptionsPickerBuilder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public OptionsPickerBuilder setTitleColor(int titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        public OptionsPickerBuilder setSubmitColor(int submitColor) {
            this.submitColor = submitColor;
            return this;
        }

        public OptionsPickerBuilder setCancelColor(int cancelColor) {
            this.cancelColor = cancelColor;
            return this;
        }

        /**
         * Background of the option lists.
         */
        public OptionsPickerBuilder setBgColor(int bgColor) {
            this.bgColor = bgColor;
            return this;
        }

        /**
         * Option text size in sp.
         */
        public OptionsPickerBuilder setTextSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        /**
         * Lists never wrap around, so only the non-cyclic wheel has an equivalent here.
         */
        public OptionsPickerBuilder setCyclic(boolean cyclic) {
            return this;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<>(this);
        }
    }
}
