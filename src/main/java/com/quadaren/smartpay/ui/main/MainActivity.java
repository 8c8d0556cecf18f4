package com.quadaren.smartpay.ui.main;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.a1328pay.R;
import com.quadaren.service.base.event.Event;
import com.quadaren.service.base.event.OkBus;
import com.quadaren.smartpay.ActivityHomeBinding;
import com.quadaren.smartpay.Route;
import com.quadaren.smartpay.base.HemaBindActivity;
import com.quadaren.smartpay.common.upgrade.AppUpgradeManager;
import com.quadaren.smartpay.entity2.response.AccountEntity;
import com.quadaren.smartpay.entity2.response.MerchantEntity;
import com.quadaren.smartpay.ui.navigation.my.MyFragment;
import com.quadaren.smartpay.widget.MenuTabView;

/**
 * The main screen after login: the home, message and my tabs, switched from the bottom bar. It
 * checks for a new app version, and passes on to the my tab what other screens post on OkBus: the
 * changed account (4) and the changed merchant (5).
 */
@Route(path = "/home/main")
public class MainActivity extends HemaBindActivity<ActivityHomeBinding> implements Event {

    private static final String[] TABS = {"/navigation/home", "/navigation/message", "/navigation/my"};
    private static final int EVENT_ACCOUNT = 4;
    private static final int EVENT_MERCHANT = 5;

    private final Fragment[] fragments = new Fragment[TABS.length];
    private MenuTabView[] tabViews;
    private int current = -1;

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_home;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        navigationBar.setVisibility(View.GONE);
        tabViews = new MenuTabView[]{mViewBinding.tabHome, mViewBinding.tabMessage, mViewBinding.tabMy};
        FragmentManager manager = getSupportFragmentManager();
        for (int i = 0; i < TABS.length; i++) {
            // After a recreation the fragment manager already holds the tabs that were open.
            fragments[i] = manager.findFragmentByTag(TABS[i]);
            final int index = i;
            tabViews[i].setOnMenuClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(index);
                }
            });
        }
        selectTab(savedInstanceState == null ? 0 : savedInstanceState.getInt("tab", 0));

        okBus.register(EVENT_ACCOUNT, this, OkBus.DEFAULT);
        okBus.register(EVENT_MERCHANT, this, OkBus.DEFAULT);

        new AppUpgradeManager(this).checkUpdate(false);
    }

    /** Shows tab index (made from its route on first use) and hides the others. */
    public void selectTab(int index) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < TABS.length; i++) {
            if (i != index && fragments[i] != null) {
                transaction.hide(fragments[i]);
            }
            tabViews[i].requestFocus(i == index);
        }
        if (fragments[index] == null) {
            fragments[index] = (Fragment) routerManager.navigationFragment(TABS[index]);
            transaction.add(R.id.flContainer, fragments[index], TABS[index]);
        } else {
            transaction.show(fragments[index]);
        }
        transaction.commitNowAllowingStateLoss();
        current = index;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putInt("tab", current);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void call(Message msg) {
        MyFragment my = (MyFragment) fragments[2];
        if (my == null || my.getView() == null) {
            return;
        }
        if (msg.what == EVENT_ACCOUNT) {
            my.fillUserViewData((AccountEntity) msg.obj);
        } else if (msg.what == EVENT_MERCHANT) {
            my.fillMerchantViewData((MerchantEntity) msg.obj);
        }
    }

    @Override
    protected void onDestroy() {
        okBus.unRegister(EVENT_ACCOUNT);
        okBus.unRegister(EVENT_MERCHANT);
        super.onDestroy();
    }
}
