/*
 * Lets the user add launcher shortcuts for pay, the account book and the business forms page, and
 * turn on an ongoing notification that links to the same three pages. initData restores the switch
 * from settingsPreferences, registers the rows' click listener, and opens the permissions page if
 * a launcher permission is missing. Tapping a row's right text asks for confirmation and then
 * calls the matching add method. Flipping the switch saves the choice and posts or cancels the
 * notification, and NOTIFICATION_CODE ties the post and the cancel together.
 */
package com.quadaren.smartpay.ui.my.setting;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RemoteViews;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;

import com.a1328pay.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quadaren.service.router.RouterManager;
import com.quadaren.smartpay.DialogActionListener;
import com.quadaren.smartpay.DialogBuilder;
import com.quadaren.smartpay.BitmapUtil;
import com.quadaren.smartpay.TitleColorUtil;
import com.quadaren.smartpay.Route;
import com.quadaren.smartpay.base.HemaBindActivity;
import com.quadaren.smartpay.ui.home.accountbook.AccountBookActivity;
import com.quadaren.smartpay.ui.home.pay.PayActivity;
import com.quadaren.smartpay.ui.main.MainActivity;
import com.quadaren.smartpay.webview.webview.WebViewActivity;
import com.quadaren.ui.component.IconItemView;
import com.quadaren.ui.component.LabelItemView;
import com.quadaren.util.app.PermissionUtils;
import com.brisatix.upay.util.ToastUtil;
import com.xys.shortcut_lib.ShortcutChecker;
import com.xys.shortcut_lib.ShortcutCreator;

@Route(path = "/shortcut/setting/")
public class ShortcutSettingActivity extends HemaBindActivity implements IconItemView.OnClickItemListener{

    @BindView(R.id.shortcut_pay)
    LabelItemView shortcut_pay;

    @BindView(R.id.shortcut_account_book)
    LabelItemView shortcut_account_book;

    @BindView(R.id.shortcut_forms)
    LabelItemView shortcut_forms;

    @BindView(R.id.switch_notification)
    Switch switch_notification;

    @BindView(R.id.tv_notification_switch_tip)
    TextView tv_notification_switch_tip;

    /**
     * Both launcher shortcut permissions are checked together, and if either is missing this array
     * is handed to the permissions page.
     */
    private final String[] PERMISSIONS = new String[]{
            "com.android.launcher.permission.INSTALL_SHORTCUT",
            "com.android.launcher.permission.UNINSTALL_SHORTCUT"
    };

    /**
     * Holds the stored preference only to set up the switch, and later changes go straight to
     * settingsPreferences.
     */
    private boolean notification_shortcut ;
    /**
     * 快捷通知的 ID
     */
    private static final int NOTIFICATION_CODE = 98;
    /**
     * Static so that the static sendShortcutNotification can use it. It is set by initData or
     * fetched lazily on the first post, and the cancel in onCheckedChanged needs it to be set
     * already.
     */
    private static NotificationManager manager = null;

    /**
     * Description  : 自定义通知栏效果
     */
    public static void sendShortcutNotification(Context context) {
        // 开启Notification
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);

        mBuilder.setContentTitle("Notification");
        mBuilder.setContentText("自定义通知栏");
        mBuilder.setSmallIcon(context.getApplicationInfo().icon);
        // With auto-cancel off and ongoing on, tapping does not dismiss the notification, and the
        // cancel in onCheckedChanged removes it.
        mBuilder.setAutoCancel(false);
        mBuilder.setOngoing(true);
        mBuilder.setShowWhen(false);

        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.layout_notification_shortcut);

        // The pay label is white when the notification background is dark and gray otherwise.
        if(TitleColorUtil.isDarkBackground(context)){
            views.setTextColor(R.id.tv_pay, ContextCompat.getColor(context, R.color.white));
        }else{
            views.setTextColor(R.id.tv_pay, ContextCompat.getColor(context, R.color.font_gray));
        }
        Bitmap qrCode = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_app_logo);
        // The logo is scaled to a square whose side is the icon width reported by TitleColorUtil.
        int width = TitleColorUtil.getIconWidth(context);
        views.setImageViewBitmap(R.id.id_icon, BitmapUtil.resizeBitmap(qrCode, width, width));

        //点击打开支付页
        Intent main = new Intent(context, PayActivity.class);
        main.putExtra("command", "pay");
        // Each PendingIntent here has its own request code (5 to 8) and its own target activity.
        // With flags 0, an existing PendingIntent for the same intent and code is reused with the
        // extras it was first created with.
        PendingIntent pi = PendingIntent.getActivity(context, 5, main, 0);
        views.setOnClickPendingIntent(R.id.ll_pay, pi);

        //点击打开账本
        Intent openWifi = new Intent(context, AccountBookActivity.class);
        openWifi.putExtra("command", "accountbook");

        PendingIntent pi2 = PendingIntent.getActivity(context, 6, openWifi, 0);
        views.setOnClickPendingIntent(R.id.ll_account_book, pi2);

        //点击打开报表
        Intent forms = new Intent(context, WebViewActivity.class);
        // The forms entry opens the web view with the same title, icon, right text, url and mode
        // extras that addFormsShortcut uses, plus command and clickTime.
        forms.putExtra("command", "forms");
        forms.putExtra("param_title", context.getString(R.string.forms));
        forms.putExtra("param_title_icon", true);
        forms.putExtra("param_right_text", "");
        forms.putExtra("param_url", "hybrid/#/analysis/business");
        forms.putExtra("param_mode", 1);
        forms.putExtra("clickTime",System.currentTimeMillis());
        forms.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pi3 = PendingIntent.getActivity(context, 7, forms, 0);
        views.setOnClickPendingIntent(R.id.ll_forms, pi3);

        mBuilder.setContent(views);

        // A tap on the notification outside the three entries opens MainActivity.
        Intent rightIntent = new Intent(context, MainActivity.class);
        PendingIntent rightPendingIntent =
                PendingIntent.getActivity(context, 8, rightIntent, 0);

        mBuilder.setContentIntent(rightPendingIntent);
        // 2 equals NotificationCompat.PRIORITY_MAX.
        mBuilder.setPriority(2);
        Notification notification = mBuilder.build();

        // The lookup happens here only when initData has not set manager, which lets the static
        // method be called from any context.
        if (manager == null) {
            manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        // Posting again under NOTIFICATION_CODE replaces the notification already shown with that
        // id, so repeated switch-ons leave a single notification.
        manager.notify(NOTIFICATION_CODE, notification);
    }

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_shortcut_setting;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        navigationBar.setTitleText(R.string.shortcut_setting);

        // Set from the application context, so manager is ready before any switch change reaches
        // manager.cancel.
        manager = (NotificationManager) getApplicationContext().getSystemService(NOTIFICATION_SERVICE);

        notification_shortcut = settingsPreferences.isNotificationShortcut();
        // A Switch reports only real state changes. If the listener is attached, restoring true
        // fires onCheckedChanged and reposts the notification. Restoring false fires nothing and
        // leaves the tip text as laid out.
        switch_notification.setChecked(notification_shortcut);

        shortcut_pay.setOnClickItemListener(this);
        shortcut_account_book.setOnClickItemListener(this);
        shortcut_forms.setOnClickItemListener(this);

        if (PermissionUtils.hasMissingPermission(this, PERMISSIONS)) {

            Bundle bundle = new Bundle();
            bundle.putStringArray("com.quadaren.util.permission.extra_permission",PERMISSIONS);
            // Request code 800 labels the permissions page result, and onActivityResult only
            // passes it to the superclass.
            RouterManager.getInstance().navigationNative("/page/permissions", bundle, this, 800);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClickItem(View view, IconItemView.ClickArea type) {
        // Only taps on a row's right-hand text act, and taps on other areas are ignored.
        if (type == IconItemView.ClickArea.RightText) {
                switch (view.getId()) {
                    case R.id.shortcut_pay:
                        // Each row opens the same confirmation dialog. onSecond runs the matching
                        // add method, and onFirst does nothing, so declining leaves the launcher
                        // unchanged.
                        DialogBuilder.confirm(
                                "",
                                getString(R.string.add_shortcut_tip),
                                new DialogActionListener() {
                                    @Override
                                    public void onFirst() {
                                    }

                                    @Override
                                    public void onSecond() {
                                        addPayShortcut();
                                    }
                                }
                        )
                                .setButtons(getString(R.string.cancel), getString(R.string.right_now_add)).show();
                        break;
                    case R.id.shortcut_account_book:
                        DialogBuilder.confirm(
                                "",
                                getString(R.string.add_shortcut_tip),
                                new DialogActionListener() {
                                    @Override
                                    public void onFirst() {
                                    }
                                    @Override
                                    public void onSecond() {
                                        addAccountBookShortcut();
                                    }
                                }
                        )
                                .setButtons(getString(R.string.cancel), getString(R.string.right_now_add)).show();
                        break;
                    case R.id.shortcut_forms:
                        DialogBuilder.confirm(
                                "",
                                getString(R.string.add_shortcut_tip),
                                new DialogActionListener() {
                                    @Override
                                    public void onFirst() {
                                    }
                                    @Override
                                    public void onSecond() {
                                        addFormsShortcut();
                                    }
                                }
                        )
                                .setButtons(getString(R.string.cancel), getString(R.string.right_now_add)).show();
                        break;
                }
        }
    }

    /**
     * Left empty because this screen's clicks arrive through onClickItem and the switch listener.
     */
    @Override
    protected void widgetClick(View v) {

    }

    @OnCheckedChanged({R.id.switch_notification})
    @Instrumented
    protected void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        VdsAgent.onCheckedChanged(this, buttonView, isChecked);
        // The preference is saved before the post or cancel, so it already matches the switch if
        // either call fails.
        settingsPreferences.setNotificationShortcut(isChecked);
        if(isChecked){
            tv_notification_switch_tip.setText(R.string.shortcut_notification_close_tip);
            sendShortcutNotification(this);
        }else{
            // Cancelling with the same NOTIFICATION_CODE that sendShortcutNotification posts under
            // removes exactly that notification.
            manager.cancel(NOTIFICATION_CODE);
            tv_notification_switch_tip.setText(R.string.shortcut_notification_open_tip);
        }
    }

    /**
     * Builds an explicit MAIN/DEFAULT intent for PayActivity and adds a launcher shortcut with the
     * pay label and icon. If ShortcutChecker already finds a shortcut with that label and intent,
     * it only shows a toast. The other two add methods follow the same check-then-add flow.
     */
    public void addPayShortcut() {
        String label = getString(R.string.pay);
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setClass(this, PayActivity.class);
        if (!ShortcutChecker.hasShortcut(this, label, intent)) {
            ShortcutCreator.addShortcut(this, label, R.drawable.icon_pay_code, intent, false);
        }else{
            ToastUtil.toast(this, "桌面快捷方式已经存在");
        }
    }

    /**
     * Same check-then-add flow for AccountBookActivity under the account book label.
     */
    public void addAccountBookShortcut() {
        String label = getString(R.string.account_book);
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setClass(this, AccountBookActivity.class);
        if (!ShortcutChecker.hasShortcut(this, label, intent)) {
            ShortcutCreator.addShortcut(this, label, R.drawable.icon_duizhang, intent, false);
        }else{
            ToastUtil.toast(this, "桌面快捷方式已经存在");
        }
    }

    /**
     * The intent targets WebViewActivity with the same page extras as the notification's forms
     * entry, without command and clickTime.
     */
    public void addFormsShortcut() {
        String label = getString(R.string.forms);
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setClass(this, WebViewActivity.class);

        intent.putExtra("param_title", getString(R.string.forms));
        intent.putExtra("param_title_icon", true);
        intent.putExtra("param_right_text", "");
        intent.putExtra("param_url", "hybrid/#/analysis/business");
        intent.putExtra("param_mode", 1);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (!ShortcutChecker.hasShortcut(this, label, intent)) {

            ShortcutCreator.addShortcut(this, label, R.drawable.icon_forms, intent, false);
        }else{
            ToastUtil.toast(this, "桌面快捷方式已经存在");
        }
    }
}
