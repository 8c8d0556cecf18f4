package com.quadaren.smartpay.ui.my.store;

import static com.quadaren.smartpay.ui.my.Screens.clickRow;
import static com.quadaren.smartpay.ui.my.Screens.rows;
import static com.quadaren.smartpay.ui.my.Screens.startedIntent;
import static com.quadaren.smartpay.ui.my.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.a1328pay.R;
import com.a1328pay.standin.StandInServer;
import com.quadaren.service.view.NavigationBar;
import com.quadaren.smartpay.entity2.response.StoreEntity;
import com.quadaren.smartpay.ui.home.StandInLogin;
import com.quadaren.smartpay.ui.my.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StoreScreensTest {

    @Before
    public void setUp() {
        StandInServer.start();
        StandInServer.state().reset();
        StandInLogin.ownerAtStore(0);
    }

    @Test
    public void storeAddedIsListedAndChosenInThePicker() {
        ActivityController<StoreManageActivity> manage = Robolectric.buildActivity(StoreManageActivity.class).setup();
        RecyclerView stores = manage.get().findViewById(R.id.rvStore);
        rows(stores, 2);
        ((NavigationBar) manage.get().findViewById(R.id.base_navigation_bar)).getTvRight().performClick();

        StoreCreateActivity create = Screens.started(StoreCreateActivity.class);
        ((EditText) create.findViewById(R.id.etStoreName)).setText("示例便利店(西湖店)");
        ((EditText) create.findViewById(R.id.etAddress)).setText("文三路3号");
        View confirm = create.findViewById(R.id.btnConfirm);
        assertFalse("no city chosen yet", confirm.isEnabled());
        create.findViewById(R.id.tvSelectCity).performClick();
        pick("浙江省", "杭州市");
        pick("西湖区");
        assertEquals("浙江省杭州市西湖区", ((TextView) create.findViewById(R.id.tvSelectCity)).getText().toString());
        confirm.performClick();
        Screens.await(create::isFinishing);

        manage.pause().resume();
        assertTrue(rows(stores, 3).contains("示例便利店(西湖店)"));
        clickRow(stores, "示例便利店(西湖店)");
        StoreEntity added = startedIntent(StoreDetailActivity.class).getParcelableExtra("store");
        assertEquals(Arrays.asList("浙江省", "杭州市", "西湖区", "文三路3号"),
                Arrays.asList(added.getProvince(), added.getCity(), added.getDistrict(), added.getStreet_address()));

        StoreSelectActivity select = Robolectric.buildActivity(StoreSelectActivity.class,
                new Intent().putExtra("store_request_code", 1)).setup().get();
        RecyclerView choices = select.findViewById(R.id.rvStore);
        assertEquals("全部门店", rows(choices, 4).get(0));
        clickRow(choices, "示例便利店(西湖店)");
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        assertEquals(added.getId(), shadowOf(select).getResultIntent().getStringExtra("store_id"));
        assertEquals("示例便利店(西湖店)", shadowOf(select).getResultIntent().getStringExtra("store_name"));
    }

    /** Chooses the named options, a level a list, in the picker shown last and submits it. */
    private static void pick(String... names) {
        shadowOf(Looper.getMainLooper()).idle();
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<ListView> levels = new ArrayList<>();
        lists(root, levels);
        for (int level = 0; level < names.length; level++) {
            ListView list = levels.get(level);
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                if (names[level].equals(list.getAdapter().getItem(i))) list.performItemClick(null, i, i);
            }
        }
        withText(root, "确定").performClick();
    }

    private static void lists(View view, List<ListView> found) {
        if (view instanceof ListView) found.add((ListView) view);
        else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) lists(((ViewGroup) view).getChildAt(i), found);
        }
    }
}
