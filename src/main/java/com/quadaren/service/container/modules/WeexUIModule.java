/*
 * Connects Weex pages to native UI, reporting the name hmUI: toasts, the loading dialog, confirm
 * dialogs, option lists, action sheets and QR scanning. The dialog methods build their reply in a
 * map held by the listener and answer with invokeAndKeepAlive on each tap. Scanning opens the scan
 * page through RouterManager and waits on an RxBus ScanCodeEvent subscription. That subscription
 * is registered under the page context and disposed after its first event or error. hideScanCode
 * and cancelScanCode close the scan activity through ActivityStack.
 */
package com.quadaren.service.container.modules;

import android.content.Context;
import android.os.Bundle;

import com.quadaren.service.base.BaseActivity;
import com.quadaren.service.event.ScanCodeEvent;
import com.quadaren.service.router.RouterManager;
import com.quadaren.service.ui.ScanCodeActivity;
import com.a1328pay.R;
import com.quadaren.smartpay.DialogActionListener;
import com.quadaren.smartpay.DialogBuilder;
import com.quadaren.smartpay.DialogListener;
import com.quadaren.smartpay.ResultUtil;
import com.quadaren.smartpay.RxBus;
import com.quadaren.smartpay.StringUtil2;
import com.quadaren.smartpay.ToastUtil2;
import com.quadaren.smartpay.WeexMethod;
import com.quadaren.util.app.ActivityStack;
import com.taobao.weex.bridge.JSCallback;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WeexUIModule extends WeexBaseModule {

    @WeexMethod
    public void showToast(final Map<String, Object> map, final JSCallback callback) {
        if (map == null || map.keySet().size() == 0) {
            return;
        }

        String title = (String) map.get("title");
        if (map.containsKey("duration")) {
            // duration must arrive as an Integer and goes to ToastUtil2 unchanged. Without it, the
            // one-argument show is called instead.
            int duration = (int) map.get("duration");
            ToastUtil2.show(title, duration);
        } else {
            ToastUtil2.show(title);
        }

        callback.invokeAndKeepAlive(ResultUtil.success(""));
    }

    @WeexMethod()
    public void hideToast() {
        ToastUtil2.cancel();
    }

    @WeexMethod()
    public void showLoading(final Map<String, Object> map, JSCallback callback) {
        // The map's contents are never read; it only has to be non-empty for the dialog to show.
        if (map == null || map.keySet().size() == 0) {
            return;
        }

        // The page context must be a BaseActivity, which owns the dialog that hideLoading later
        // dismisses on the same activity.
        BaseActivity activity = (BaseActivity) mWXSDKInstance.getContext();
        activity.showDialog();
        callback.invokeAndKeepAlive(ResultUtil.success(""));
    }

    @WeexMethod()
    public void hideLoading() {
        BaseActivity activity = (BaseActivity) mWXSDKInstance.getContext();
        activity.dismissDialog();
    }

    @WeexMethod()
    public void showModal(final Map<String, Object> map, final JSCallback callback) {
        if (map == null || map.keySet().size() == 0) {
            return;
        }

        Context context = mWXSDKInstance.getContext();
        String confirm = context.getString(R.string.confirm);
        // Missing keys fall back to empty strings, except confirmText, which falls back to the
        // localised confirm resource.
        String title = map.containsKey("title") ? (String) map.get("title") : "";
        String content = map.containsKey("content") ? (String) map.get("content") : "";
        String destructiveText = map.containsKey("destructiveText") ? (String) map.get("destructiveText") : "";
        String cancelText = map.containsKey("cancelText") ? (String) map.get("cancelText") : "";
        String confirmText = map.containsKey("confirmText") ? (String) map.get("confirmText") : confirm;

        final Map<String, Object> result = new HashMap<>();

        // onFirst replies index 1, onSecond index 0 and onThird index 2. The same result map is
        // shared, so each tap overwrites both keys before replying.
        DialogBuilder.confirm(title, content, new DialogActionListener() {
            @Override
            public void onFirst() {
                result.put("index", 1);
                result.put("data", "confirm");
                callback.invokeAndKeepAlive(ResultUtil.success(result));
            }

            @Override
            public void onSecond() {
                result.put("index", 0);
                result.put("data", "cancel");
                callback.invokeAndKeepAlive(ResultUtil.success(result));
            }

            @Override
            public void onThird() {
                result.put("index", 2);
                result.put("data", "destructive");
                callback.invokeAndKeepAlive(ResultUtil.success(result));
            }
        }).setButtons(confirmText, cancelText, destructiveText).show();
    }

    @WeexMethod
    public void showOptions(final Map<String, Object> map, final JSCallback callback) {
        if (map == null || map.keySet().size() == 0) {
            return;
        }

        List<String> options = (List<String>) map.get("options");

        final Map<String, Object> result = new HashMap<>();

        DialogBuilder.showOptions(options, new DialogListener() {
            @Override
            public void onItemClick(CharSequence text, int index) {
                // The list index from the dialog is returned unchanged here, while showActionSheet
                // shifts it by one.
                result.put("index", index);
                result.put("desc", text.toString());
                callback.invokeAndKeepAlive(ResultUtil.success(result));
            }
        });
    }

    @WeexMethod
    public void showActionSheet(final Map<String, Object> map, final JSCallback callback) {
        if (map == null || map.keySet().size() == 0) {
            return;
        }

        List<String> options = (List<String>) map.get("options");
        final Map<String, Object> result = new HashMap<>();
        DialogBuilder.showActionSheet(options, "取消", new DialogListener() {
            @Override
            public void onItemClick(CharSequence text, int index) {
                // Items shift up by one so that 0 is left for the cancel button. For example,
                // tapping the first item replies index 1 and tapping cancel replies index 0.
                result.put("index", (index + 1));
                result.put("desc", text.toString());
                callback.invokeAndKeepAlive(ResultUtil.success(result));
            }

            @Override
            public void onBottomBtnClick() {
                result.put("index", 0);
                result.put("desc", "取消");
                callback.invokeAndKeepAlive(ResultUtil.success(result));
            }
        });
    }

    @WeexMethod()
    public void scanCode(final JSCallback callback) {
        if (callback == null) {
            return;
        }

        this.camera(callback);
    }

    @WeexMethod
    public void hideScanCode(final JSCallback callback) {
        if (callback == null) {
            return;
        }

        // Hiding and cancelling close the scan activity the same way and differ only in the reply
        // text.
        ActivityStack.getInstance().finishActivity(ScanCodeActivity.class);
        callback.invokeAndKeepAlive(ResultUtil.success("hide"));
    }

    @WeexMethod
    public void cancelScanCode(final JSCallback callback) {
        if (callback == null) {
            return;
        }

        ActivityStack.getInstance().finishActivity(ScanCodeActivity.class);
        callback.invokeAndKeepAlive(ResultUtil.success("cancel"));
    }

    /**
     * Opens the scan page with localised title and tip text, then waits for its result. The
     * subscription is keyed by the page context, so dispose4(context) in either handler ends it
     * after one reply.
     */
    public void camera(final JSCallback callback) {
        final Context context = mWXSDKInstance.getContext();
        Bundle bundle = new Bundle();
        bundle.putString("title", context.getString(R.string.scan_qr_code));
        bundle.putString("tipText", context.getString(R.string.scan_code_tip));
        RouterManager.getInstance().navigationNative("/page/scanCode", bundle);
        Disposable disposable = RxBus.getInstance().subscribe2(ScanCodeEvent.class, new Consumer<ScanCodeEvent>() {
            @Override
            public void accept(ScanCodeEvent event) {
                // A blank code counts as failure and gets the same error reply as an error from
                // the stream.
                if (StringUtil2.isNotBlank(event.getQr_code())) {
                    callback.invokeAndKeepAlive(ResultUtil.success(event.getQr_code()));
                } else {
                    callback.invokeAndKeepAlive(ResultUtil.error("扫码失败"));
                }

                RxBus.getInstance().dispose4(context);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                callback.invokeAndKeepAlive(ResultUtil.error("扫码失败"));
                RxBus.getInstance().dispose4(context);
            }
        });
        RxBus.getInstance().addDisposable(context, disposable);
    }

    @Override
    public String moduleName() {
        return "hmUI";
    }
}
