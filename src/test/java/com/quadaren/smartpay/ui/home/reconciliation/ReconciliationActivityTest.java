package com.quadaren.smartpay.ui.home.reconciliation;

import static org.junit.Assert.assertEquals;

import com.a1328pay.R;
import com.a1328pay.standin.PastTrades;
import com.a1328pay.standin.StandInServer;
import com.quadaren.smartpay.DateUtils;
import com.quadaren.smartpay.ui.home.StandInLogin;
import com.quadaren.smartpay.ui.home.accountbook.AccountBookScreenActivity;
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

    /**
     * The reconciliation covers the day before: yesterday's two pays, made in its last second, count, today's
     * does not; its filter's whole-day range counts them too.
     */
    @Test
    public void totalsMatchYesterdaysTrades() throws Exception {
        StandInServer.start();
        StandInServer.state().reset();
        StandInLogin.ownerAtStore(0);
        StandInServer.state().customerPays(1234);
        StandInServer.state().customerPays(5000);
        long fees = 0;
        for (Map<String, Object> trade : StandInServer.state().transactions()) fees += (Long) trade.get("fee");
        PastTrades.moveBack(PastTrades.ctime(1) - (DateUtils.startOfDay(System.currentTimeMillis()) - 520));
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

        screen.onRightClick();
        AccountBookScreenActivity filter = Screens.started(AccountBookScreenActivity.class);
        filter.findViewById(R.id.btnConfirm).performClick();
        ReconciliationScreenResultActivity result = Screens.started(ReconciliationScreenResultActivity.class);
        TextView count = result.findViewById(R.id.tvTradeCount);
        Screens.await(() -> count.getText().length() > 0);
        assertEquals("2", count.getText().toString());
        assertEquals("62.34", ((TextView) result.findViewById(R.id.tvTradeAmount)).getText().toString());
    }
}
