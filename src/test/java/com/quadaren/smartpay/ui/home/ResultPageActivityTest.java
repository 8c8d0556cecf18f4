package com.quadaren.smartpay.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.a1328pay.R;
import com.quadaren.smartpay.Route;
import com.quadaren.smartpay.entity2.ResultMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResultPageActivityTest {

    /** Type 0 (account activation) confirms to a fresh login screen with the rest of the task cleared. */
    @Test
    public void activationResultConfirmsToLogin() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ResultMessage message = new ResultMessage().setType(0).setTitle("激活结果").setResult(1).setMessage("激活失败").setTip("激活码无效");
        ResultPageActivity page = Robolectric.buildActivity(ResultPageActivity.class,
                new Intent(app, ResultPageActivity.class).putExtra("result_message", message)).setup().get();
        assertEquals("激活码无效", ((TextView) page.findViewById(R.id.tvMessage)).getText().toString());

        StandInLogin.click(page.findViewById(R.id.btnConfirm));

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals("/login/main", Class.forName(next.getComponent().getClassName()).getAnnotation(Route.class).path());
        int clear = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP;
        assertEquals(clear, next.getFlags() & clear);
        assertTrue(page.isFinishing());
    }
}
