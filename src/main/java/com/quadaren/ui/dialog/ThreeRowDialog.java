package com.quadaren.ui.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Dialog stacked from a header, a body and a button bar, top to bottom. A part that comes back
 * null is left out.
 */
public abstract class ThreeRowDialog extends BaseDialog {

    abstract View createTopView();

    abstract View createMiddleView();

    abstract View createBottomView();

    @Override
    View createView() {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        for (View part : new View[] { createTopView(), createMiddleView(), createBottomView() }) {
            if (part == null) continue;
            if (part.getParent() instanceof ViewGroup) {
                ((ViewGroup) part.getParent()).removeView(part);
            }
            root.addView(part, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return root;
    }
}
