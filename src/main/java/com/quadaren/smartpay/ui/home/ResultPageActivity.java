/*
 * Shows the outcome held in a routed ResultMessage: a success or failure icon, the message and a
 * tip. The message type decides where the confirm button and back lead. Type 0 goes to the login
 * page with flags that clear the stack. Type 2 returns to the code management page for the store
 * and posts a CodeEvent. With any other type, back just finishes and confirm does nothing.
 */
package com.quadaren.smartpay.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.a1328pay.R;
import com.app.annotation.aspect.SingleClick;
import com.quadaren.smartpay.ActivityResultPageBinding;
import com.quadaren.smartpay.base.HemaBindActivity;
import com.quadaren.smartpay.entity2.ResultMessage;
import com.quadaren.smartpay.event.CodeEvent;
import com.quadaren.smartpay.Autowired;
import com.quadaren.smartpay.Route;

@Route(path = "/result/page")
public class ResultPageActivity extends HemaBindActivity<ActivityResultPageBinding> {
    @Autowired(name = "result_message")
    ResultMessage resultMessage;
    @Autowired(name = "store_id")
    String mStoreId;
    @Autowired(name = "store_name")
    String mStoreName;

    @Override
    protected void initData(Bundle savedInstanceState) {
        navigationBar.setTitleText(resultMessage.getTitle());
        // Result 0 shows the success icon; any other value, negatives included, shows the failure
        // icon.
        if (resultMessage.getResult() == 0) {
            mViewBinding.ivIcon.setImageResource(R.drawable.icon_success);
        } else {
            mViewBinding.ivIcon.setImageResource(R.drawable.icon_fail);
        }
        mViewBinding.tvTitle.setText(resultMessage.getMessage());
        mViewBinding.tvMessage.setText(resultMessage.getTip());
    }

    @Override
    protected void dynamicAddSkinView() {
        dynamicAddSkinEnableView(mViewBinding.btnConfirm, "background", R.drawable.btn_blue_selector);
    }


    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_result_page;
    }

    @Override
    public void onBackClick() {
        // Type 2 reopens the code list, while types 0 and all others simply close the page.
        if (resultMessage.getType() == 0) {
            finish();
        } else if (resultMessage.getType() == 2) {
            startCodeListPage();
        } else {
            finish();
        }

    }

    @Override
    @OnClick(R.id.btnConfirm)
    @SingleClick
    protected void widgetClick(View view) {
        if (view.getId() == R.id.btnConfirm) {
            if (resultMessage.getType() == 0) {
                // CLEAR_TOP removes any activities above an existing login page, and NEW_TASK
                // allows the start outside the current task's normal flow.
                routerManager.navigationNativeWithFlags("/login/main", Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, null, null);
                finish();
            } else if (resultMessage.getType() == 2) {
                startCodeListPage();
            }
        }
    }

    /**
     * Sends the store id and name to the code management page with CLEAR_TOP and SINGLE_TOP, so an
     * instance already in the stack is reused rather than stacked again. It then finishes and
     * posts a CodeEvent for the same store on okBus under code 1.
     */
    private void startCodeListPage() {
        Bundle bundle = new Bundle();
        bundle.putString("store_id", mStoreId);
        bundle.putString("store_name", mStoreName);
        routerManager.navigationNativeWithFlags("/code/manage", Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, bundle, mActivity);
        finish();

        CodeEvent codeEvent = new CodeEvent();
        codeEvent.setStore_id(mStoreId);
        codeEvent.setStore_name(mStoreName);
        okBus.onEvent(1, codeEvent);
    }
}
