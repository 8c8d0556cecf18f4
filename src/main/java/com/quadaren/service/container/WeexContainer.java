package com.quadaren.service.container;

import android.net.Uri;
import android.os.Bundle;

import com.a1328pay.R;
import com.quadaren.service.event.ImageEvent;
import com.quadaren.service.ui.picker.PickPhotoActivity;
import com.quadaren.service.view.NavigationBar;
import com.quadaren.smartpay.ActivityWeexBinding;
import com.quadaren.smartpay.Route;
import com.quadaren.smartpay.RxBus;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.common.WXRenderStrategy;

import java.util.Collections;

/**
 * Hosts a Weex page: "url" is the page bundle (RouterManager.navigationWeex reads it from the
 * assets), "title" the title. The page's modules reach this screen through their instance's
 * context: its navigation bar, and picture choice (answered with an ImageEvent).
 */
@Route(path = "/weex/main")
public class WeexContainer extends PickPhotoActivity<ActivityWeexBinding> {

    WXSDKInstance instance;

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_weex;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        navigationBar.setTitleText(getIntent().getStringExtra("title"));
        String bundle = getIntent().getStringExtra("url");
        if (bundle == null) {
            showToast("页面不存在");
            finish();
            return;
        }
        instance = new WXSDKInstance(this);
        instance.render(getClass().getSimpleName(), bundle, null, null, WXRenderStrategy.APPEND_ASYNC);
    }

    public NavigationBar getNavigationBar() {
        return navigationBar;
    }

    /** Offers the camera or the album; a picture is chosen one at a time, whatever count asks. */
    public void selectPhoto(int count, boolean crop) {
        selectPhoto(crop);
    }

    @Override
    protected void onPicSelected(Uri uri) {
        RxBus.getInstance().post(new ImageEvent(Collections.singletonList(uri.toString())));
    }

    @Override
    protected void onDestroy() {
        if (instance != null) {
            instance.onActivityDestroy();
        }
        super.onDestroy();
    }
}
