package com.quadaren.smartpay.ui.home.reconciliation;

import static org.junit.Assert.assertEquals;

import com.a1328pay.R;
import com.a1328pay.standin.PastTrades;
import com.a1328pay.standin.StandInServer;
import com.quadaren.smartpay.ui.home.StandInLogin;
import com.quadaren.smartpay.ui.my.Screens;
import com.quadaren.ui.component.LabelItemView;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ReconciliationActivityTest {

    private static String right(ReconciliationActivity screen, int id) {
        return ((LabelItemView) screen.findViewById(id)).getRightText().getText().toString();
    }

    /** The reconciliation covers the day before: yesterday's two pays count, today's does not. */
    @Test
    public void totalsMatchYesterdaysTrades() throws Exception {
        StandInServer.start();
        StandInServer.state().reset();
        StandInLogin.ownerAtStore(0);
        StandInServer.state().customerPays(1234);
        StandInServer.state().customerPays(5000);
        long fees = 0;
        for (Map<String, Object> trade : StandInServer.state().transactions()) fees += (Long) trade.get("fee");
        PastTrades.moveBack(24 * 3600_000L);
        StandInServer.state().customerPays(700);

        ReconciliationActivity screen = Robolectric.buildActivity(ReconciliationActivity.class).setup().get();
        TextView amount = screen.findViewById(R.id.tvTradeAmount);
        Screens.await(() -> amount.getText().length() > 0);

        assertEquals("62.34", amount.getText().toString());
        assertEquals("2", ((TextView) screen.findViewById(R.id.tvTradeCount)).getText().toString());
        assertEquals("62.34元", right(screen, R.id.payAmount));
        assertEquals("2笔", right(screen, R.id.payCount));
        assertEquals("0.00元", right(screen, R.id.refundAmount));
        assertEquals("0笔", right(screen, R.id.refundCount));
        assertEquals(String.format("%.2f元", fees / 100.0), right(screen, R.id.feeAmount));
        assertEquals(String.format("%.2f元", (6234 - fees) / 100.0), right(screen, R.id.receiveAmount));
    }
}
