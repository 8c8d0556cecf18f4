package com.quadaren.smartpay.ui.my.accountmanage;

import static com.quadaren.smartpay.ui.my.Screens.await;
import static com.quadaren.smartpay.ui.my.Screens.startedIntent;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.a1328pay.R;
import com.a1328pay.standin.PastTrades;
import com.a1328pay.standin.StandInServer;
import com.quadaren.service.view.NavigationBar;
import com.quadaren.smartpay.entity2.SettingsPreferences;
import com.quadaren.smartpay.ui.home.StandInLogin;
import com.quadaren.ui.component.LabelItemView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.ZoneId;

/** A WeChat pay made two days ago: its settlement (paid yesterday), its fees and its trades. */
@RunWith(RobolectricTestRunner.class)
public class SettlementQueryTest {

    @Before
    public void setUp() {
        StandInServer.start();
        StandInServer.state().reset();
        SettingsPreferences.getInstance().clear();
        StandInLogin.ownerAtStore(0);
    }

    @Test
    public void settlementAndItsTradesAreListed() {
        StandInServer.state().customerPays(1000, 3);
        long noonTwoDaysAgo = LocalDate.now().minusDays(2).atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        PastTrades.moveBack(System.currentTimeMillis() - noonTwoDaysAgo);

        PayQueryActivity query = Robolectric.buildActivity(PayQueryActivity.class).setup().get();
        RecyclerView settlements = query.findViewById(R.id.rv_settle);
        await(() -> row(settlements, R.id.tv_amount) != null);
        assertEquals(LocalDate.now().minusDays(1).toString(), row(settlements, R.id.tv_date).substring(0, 10));
        assertEquals("9.96元", row(settlements, R.id.tv_amount));
        rowView(settlements).performClick();

        SettleDetailActivity detail = Robolectric.buildActivity(SettleDetailActivity.class, startedIntent(SettleDetailActivity.class))
                .setup().get();
        assertEquals("9.96元", ((LabelItemView) detail.findViewById(R.id.expect_arrival)).getRightText().getText().toString());
        RecyclerView fees = detail.findViewById(R.id.rv_fee);
        await(() -> row(fees, R.id.tvName) != null);
        assertEquals("微信", row(fees, R.id.tvName));
        assertEquals("0.04元", row(fees, R.id.tv_amount));
        ((NavigationBar) detail.findViewById(R.id.base_navigation_bar)).getTvRight().performClick();

        Activity trades = Robolectric.buildActivity(SettleListActivity.class, startedIntent(SettleListActivity.class)).setup().get();
        RecyclerView list = trades.findViewById(R.id.rv_settle);
        await(() -> row(list, R.id.tv_receive_pay) != null);
        assertEquals("10.00元", row(list, R.id.tv_receive_pay));
        assertEquals("-0.04元", row(list, R.id.tv_fee_amount));
        assertEquals("9.96元", row(list, R.id.tv_expect_arrival));
    }

    /** The first row of a settlement list, or null. */
    private static View rowView(RecyclerView list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.tv_date) != null) return list.getChildAt(i);
        }
        return null;
    }

    private static String row(RecyclerView list, int id) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(id);
            if (text != null && text.length() > 0) return text.getText().toString();
        }
        return null;
    }
}
