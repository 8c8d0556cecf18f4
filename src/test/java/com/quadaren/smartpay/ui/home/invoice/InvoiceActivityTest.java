package com.quadaren.smartpay.ui.home.invoice;

import static org.junit.Assert.assertTrue;

import com.a1328pay.R;
import com.quadaren.smartpay.entity2.SettingsPreferences;
import com.quadaren.smartpay.ui.home.StandInLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InvoiceActivityTest {

    @Test
    public void openingTheInvoiceServiceIsStored() {
        InvoiceActivity screen = Robolectric.buildActivity(InvoiceActivity.class).setup().get();
        StandInLogin.click(screen.findViewById(R.id.btn_open));

        assertTrue(screen.isFinishing());
        assertTrue(SettingsPreferences.getInstance().isOpenInvoice());
    }
}
