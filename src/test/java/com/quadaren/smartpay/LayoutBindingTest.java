package com.quadaren.smartpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.LayoutInflater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The compiled layouts inflate through their binding classes, with every bound view found. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LayoutBindingTest {

    @Test
    public void remarkLayoutBindsItsViews() {
        Context context = RuntimeEnvironment.getApplication();
        ActivityRemarkBinding binding = ActivityRemarkBinding.inflate(LayoutInflater.from(context));
        assertNotNull(binding.etRemark);
        assertNotNull(binding.tvWordNum);
        assertNotNull(binding.btnSave);
        assertEquals(binding.getRoot(), binding.etRemark.getRootView());
    }
}
