package com.quadaren.smartpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** A text longer than two lines is cut to two, ending in "...". */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MaxLinesEllipsizerTest {

    @Test
    public void cutsToMaxLinesWithEllipsis() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TextView text = new TextView(activity);
        StringBuilder words = new StringBuilder();
        for (int i = 0; i < 40; i++) words.append("word").append(i).append(' ');
        text.setText(words);
        text.getViewTreeObserver().addOnGlobalLayoutListener(new MaxLinesEllipsizer(text, 2, 120));
        activity.setContentView(text);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(text.getText().toString().endsWith("..."));
        assertEquals(2, text.getLineCount());
    }
}
