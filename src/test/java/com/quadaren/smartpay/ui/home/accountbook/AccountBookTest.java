package com.quadaren.smartpay.ui.home.accountbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.a1328pay.R;
import com.a1328pay.standin.PastTrades;
import com.a1328pay.standin.StandInServer;
import com.brisatix.upay.bean.UpayOrder;
import com.brisatix.upay.bean.UpayResult;
import com.brisatix.upay.common.UpayTask;
import com.brisatix.upay.http.Env;
import com.brisatix.upay.util.DeviceUtil;
import com.quadaren.smartpay.DateUtils;
import com.quadaren.smartpay.ServerConfig;
import com.quadaren.smartpay.ServiceFactory;
import com.quadaren.smartpay.TerminalService;
import com.quadaren.smartpay.TradeApi;
import com.quadaren.smartpay.common.ApplicationEx;
import com.quadaren.smartpay.entity2.response.OrderDetailEntity;
import com.quadaren.smartpay.entity2.response.TerminalSecretEntity;
import com.quadaren.smartpay.entity2.response.TradeSumEntity;
import com.quadaren.smartpay.ui.home.StandInLogin;
import com.quadaren.smartpay.ui.home.pay.TradeResultActivity;
import com.quadaren.smartpay.widget.ObservableScrollView;
import com.quadaren.ui.component.LabelEditText;
import com.quadaren.ui.component.LabelItemView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import static com.quadaren.smartpay.ui.my.Screens.await;
import static com.quadaren.smartpay.ui.my.Screens.started;
import static com.quadaren.smartpay.ui.my.Screens.withText;

/** The account book against trades the stand-in gateway recorded through the upay SDK. */
@RunWith(RobolectricTestRunner.class)
public class AccountBookTest {
    private static final String WECHAT = "13", ALIPAY = "28";
    private Application app;

    @Before
    public void setUp() {
        StandInServer.start();
        StandInServer.state().reset();
        app = RuntimeEnvironment.getApplication();
        String storeId = StandInLogin.ownerAtStore(0).getId();
        UpayTask.getInstance().initUpay(app, false);
        Env.setServerAddress(ServerConfig.getPayServerAddress());
        TerminalSecretEntity terminal = ServiceFactory.getInstance().getRetrofit().create(TerminalService.class)
                .getTerminalSecret(ApplicationEx.getInstance().getToken(), storeId,
                        Collections.<String, Object>singletonMap("device_fingerprint", DeviceUtil.getDeviceId(app))).blockingFirst();
        UpayTask.getInstance().writeTerminal(terminal.getSn(), terminal.getKey());
    }

    @Test
    public void todaysLedgerShowsPaysAndRefundWithTotals() {
        String first = pay(WECHAT, "1000");
        pay(ALIPAY, "2345");
        refund(first, "300");

        AccountBookActivity book = Robolectric.buildActivity(AccountBookActivity.class).setup().get();
        assertEquals("[-3.00元, 23.45元, 10.00元]", todayRows(book, 3).toString());
        assertEquals("30.45", text(book, R.id.tv_amount));
        assertEquals("3", text(book, R.id.tv_count));
    }

    @Test
    public void loadMoreListsEachTradeOnce() throws InterruptedException {
        List<String> newestFirst = new ArrayList<>();
        for (int cents = 301; cents <= 312; cents++) {
            StandInServer.state().customerPays(cents);
            newestFirst.add(0, String.format("3.%02d元", cents - 300));
            Thread.sleep(2); // each at its own moment, as customers pay
        }
        // the first page's last row, the next page's end, falls on a whole second
        PastTrades.moveBack(PastTrades.ctime(2) % 1000);
        AccountBookActivity book = Robolectric.buildActivity(AccountBookActivity.class).setup().get();
        todayRows(book, 10);
        // today's last row (after the group header) carries 点击加载更多
        ((ExpandableListView) book.findViewById(R.id.expandableListView)).getChildAt(10).findViewById(R.id.footer_listView).performClick();
        assertEquals(newestFirst, todayRows(book, 12));
    }

    @Test
    public void pullingUpLoadsEarlierDaysNotTheShownOnes() throws Exception {
        pay(WECHAT, "1000");
        AccountBookActivity book = Robolectric.buildActivity(AccountBookActivity.class).setup().get();
        todayRows(book, 1);
        ExpandableListView list = book.findViewById(R.id.expandableListView);
        int days = list.getExpandableListAdapter().getGroupCount();
        // the scroll view's pull-up at the bottom of the list
        Field loadMore = ObservableScrollView.class.getDeclaredField("scrollViewLoadMore");
        loadMore.setAccessible(true);
        ((ObservableScrollView.ScrollViewLoadMore) loadMore.get(book.findViewById(R.id.scrollView))).loadMore();
        ViewGroup content = (ViewGroup) ((ViewGroup) book.findViewById(R.id.scrollView)).getChildAt(0);
        View footer = content.getChildAt(content.getChildCount() - 1);
        await(() -> footer.getVisibility() == View.GONE || list.getExpandableListAdapter().getGroupCount() != days);
        // each day once, newest first
        for (int i = 1; i < list.getExpandableListAdapter().getGroupCount(); i++) {
            String newer = ((TradeSumEntity) list.getExpandableListAdapter().getGroup(i - 1)).getBusiness_date();
            String older = ((TradeSumEntity) list.getExpandableListAdapter().getGroup(i)).getBusiness_date();
            assertTrue(newer + " before " + older, newer.compareTo(older) > 0);
        }
    }

    @Test
    public void filterByPayWayListsOnlyThatWay() {
        pay(WECHAT, "1000");
        pay(ALIPAY, "2345");
        AccountBookActivity book = Robolectric.buildActivity(AccountBookActivity.class).setup().get();
        click(book, R.id.nv_right_text);
        AccountBookScreenActivity screen = started(AccountBookScreenActivity.class);

        // the time range starts today at 00:00; the picker keeps it
        click(screen, R.id.tvStartTime);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        withText(picker, app.getString(R.string.picker_sure)).performClick();
        assertEquals(DateUtils.formatDate(DateUtils.startOfDay(System.currentTimeMillis()), "yyyy-MM-dd HH:mm"),
                text(screen, R.id.tvStartTime));
        // the picked end is a whole minute, which takes in the trades of that minute
        PastTrades.moveBack(PastTrades.ctime(1) - DateUtils.parseToMillis(text(screen, R.id.tvEndTime), "yyyy-MM-dd HH:mm") - 30_000);
        click(screen, R.id.tvEndTime);
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(R.string.picker_sure)).performClick();
        click(screen, R.id.ll_wechat);
        click(screen, R.id.btnConfirm);
        AccountBookScreenResultActivity wechat = started(AccountBookScreenResultActivity.class);
        assertEquals("[10.00元]", rows(wechat.findViewById(R.id.rv_transaction), 1).toString());
        assertEquals("10.00", text(wechat, R.id.tv_amount));

        // the trades were taken on the phone, none with a Maya code plate
        click(screen, R.id.tv_maya);
        click(screen, R.id.btnConfirm);
        AccountBookScreenResultActivity maya = started(AccountBookScreenResultActivity.class);
        await(() -> "0".equals(text(maya, R.id.tv_count)));
    }

    @Test
    public void partialRefundShowsInTheRefundsDetail() {
        pay(WECHAT, "1000");
        AccountBookActivity book = Robolectric.buildActivity(AccountBookActivity.class).setup().get();
        todayRows(book, 1);
        clickRow(book, 0);
        PayDetailActivity detail = started(PayDetailActivity.class);
        await(() -> detail.findViewById(R.id.nv_right_text).isEnabled());
        click(detail, R.id.nv_right_text);
        RefundActivity refund = started(RefundActivity.class);

        type(refund, "4");
        click(refund, R.id.btnConfirm);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        buttonWithText(confirm, app.getString(R.string.sure)).performClick();
        TradeResultActivity result = started(TradeResultActivity.class);
        assertTrue(withText(result.getWindow().getDecorView(), "退款资金将原路退回付款账户").isShown());
        assertFalse(result.findViewById(R.id.tvOrderSn).isShown());

        AccountBookActivity after = Robolectric.buildActivity(AccountBookActivity.class).setup().get();
        todayRows(after, 2);
        clickRow(after, 0);
        RefundDetailActivity refunded = started(RefundDetailActivity.class);
        await(() -> !label(refunded, R.id.orderAmount).isEmpty());
        assertEquals(app.getString(R.string.refund) + app.getString(R.string.accept_success), text(refunded, R.id.tvTitle));
        assertEquals("4.00元", label(refunded, R.id.refundAmount));
        assertEquals("10.00元", label(refunded, R.id.orderAmount));
    }

    @Test
    public void refundAboveTheOriginalIsRefused() {
        String sn = pay(WECHAT, "1000");
        OrderDetailEntity order = ServiceFactory.getInstance().getRetrofit().create(TradeApi.class)
                .getOrderDetail(ApplicationEx.getInstance().getToken(), sn).blockingFirst();
        Intent intent = new Intent(app, RefundActivity.class).putExtra("orderDetailEntity", order);
        RefundActivity refund = Robolectric.buildActivity(RefundActivity.class, intent).setup().get();

        type(refund, "10.01");
        click(refund, R.id.btnConfirm);

        assertEquals("退款金额不能大于订单金额", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        for (Map<String, Object> t : StandInServer.state().transactions()) assertFalse(Integer.valueOf(11).equals(t.get("type")));
    }

    /** A customer pays cents with a WeChat or Alipay payment code; returns the order sn. */
    private static String pay(String wallet, String cents) {
        UpayOrder order = new UpayOrder();
        order.setClient_sn("c" + System.nanoTime());
        order.setTotal_amount(cents);
        order.setDynamic_id(wallet + String.format("%016d", System.nanoTime() % 10_000_000_000_000_000L));
        order.setSubject("示例便利店(徐汇店)");
        order.setOperator("test");
        order.setPayModel(UpayOrder.PayModel.NO_UI);
        AtomicReference<UpayResult> result = new AtomicReference<>();
        UpayTask.getInstance().pay(order, result::set);
        await(() -> result.get() != null);
        assertEquals("PAY_SUCCESS", result.get().getResult_code());
        return result.get().getSn();
    }

    private static void refund(String sn, String cents) {
        UpayOrder order = new UpayOrder();
        order.setSn(sn);
        order.setRefund_request_no("r" + System.nanoTime());
        order.setRefund_amount(cents);
        order.setOperator("test");
        order.setPayModel(UpayOrder.PayModel.NO_UI);
        AtomicReference<UpayResult> result = new AtomicReference<>();
        UpayTask.getInstance().refund(order, result::set);
        await(() -> result.get() != null);
        assertEquals("REFUND_SUCCESS", result.get().getResult_code());
    }

    /** The amounts of today's (the first, expanded) group's rows, once it shows count of them. */
    private static List<String> todayRows(AccountBookActivity book, int count) {
        return rows(book.findViewById(R.id.expandableListView), count);
    }

    /** The amounts a list's rows show, once there are count of them. */
    private static List<String> rows(ViewGroup list, int count) {
        List<String> rows = new ArrayList<>();
        await(() -> {
            rows.clear();
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView amount = list.getChildAt(i).findViewById(R.id.tv_amount);
                if (amount != null) rows.add(amount.getText().toString());
            }
            return rows.size() == count;
        });
        return rows;
    }

    /** Clicks today's row at index. */
    private static void clickRow(AccountBookActivity book, int index) {
        ExpandableListView list = book.findViewById(R.id.expandableListView);
        // row views follow the group header
        int position = index + 1;
        View row = list.getChildAt(position);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
    }

    private static void type(RefundActivity refund, String yuan) {
        ((LabelEditText) refund.findViewById(R.id.mvRefundAmount)).getEditText().setText(yuan);
    }

    private static void click(android.app.Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static Button buttonWithText(AlertDialog dialog, String text) {
        for (int which : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL}) {
            Button b = dialog.getButton(which);
            if (b != null && text.contentEquals(b.getText())) return b;
        }
        throw new AssertionError("no button " + text);
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String label(android.app.Activity activity, int id) {
        return ((LabelItemView) activity.findViewById(id)).getRightText().getText().toString();
    }
}
