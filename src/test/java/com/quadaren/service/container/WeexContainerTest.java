package com.quadaren.service.container;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.quadaren.service.router.RouterManager;
import com.quadaren.service.ui.ScanCodeActivity;
import com.quadaren.smartpay.ui.my.Screens;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.bridge.JSCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** A Weex page's calls reach the modules ServiceContainer registered, by the names they declare. */
@RunWith(RobolectricTestRunner.class)
public class WeexContainerTest {
    private WXSDKInstance page;
    private final List<Object> answers = new ArrayList<>();
    private final JSCallback callback = new JSCallback() {
        @Override
        public void invoke(Object data) {
            answers.add(data);
        }

        @Override
        public void invokeAndKeepAlive(Object data) {
            answers.add(data);
        }
    };

    @Before
    public void openPage() {
        Bundle extras = new Bundle();
        extras.putString("url", "// a page bundle\n");
        extras.putString("title", "工具");
        RouterManager.getInstance().navigationWeex("tools.js", extras);
        page = Screens.started(WeexContainer.class).instance;
    }

    @Test
    public void utilAndStorageAnswer() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", page.callModule("hmUtil", "md5", "abc"));

        page.callModule("hmStorage", "setStorage", Collections.singletonMap("greeting", (Object) "你好"), callback);
        page.callModule("hmStorage", "getStorage", "greeting", callback);
        page.callModule("hmStorage", "getStorage", "farewell", callback);

        assertEquals(2, answers.size());
        assertEquals("你好", ((Map<?, ?>) answers.get(0)).get("data"));
        assertEquals(1, ((Map<?, ?>) answers.get(1)).get("status"));
    }

    @Test
    public void ssrappOpensTheNativeRoute() {
        page.callModule("hmRoute", "openUrl", "ssrapp://page/scanCode?title=扫码付款&tipText=对准付款码");

        Intent intent = Screens.startedIntent(ScanCodeActivity.class);
        assertEquals("扫码付款", intent.getStringExtra("title"));
        assertEquals("对准付款码", intent.getStringExtra("tipText"));
    }

    @Test
    public void loadingShowsAndHides() {
        page.callModule("hmUI", "showLoading", Collections.singletonMap("title", (Object) "加载中"), callback);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        page.callModule("hmUI", "hideLoading");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
