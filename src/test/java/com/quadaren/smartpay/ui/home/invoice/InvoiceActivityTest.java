package com.quadaren.smartpay.ui.home.invoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Button;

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
        Button open = screen.findViewById(R.id.btn_open);
        assertEquals(screen.getString(R.string.open_invoice), open.getText().toString());
        StandInLogin.click(open);

        assertTrue(screen.isFinishing());
        assertTrue(SettingsPreferences.getInstance().isOpenInvoice());
    }
}
