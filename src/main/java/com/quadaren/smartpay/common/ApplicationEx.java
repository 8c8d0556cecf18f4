/*
 * Process-wide Android Application that builds the dependency graph and, in onCreate, starts the
 * analytics, crash, messaging, speech, networking, database, routing and location libraries in a
 * fixed order. It then serves as the in-memory holder for login state. onCreate injects
 * settingsPreferences through getAppComponent(), and getToken(), getTempToken() and
 * getSessionEntity() reload from it whenever their cached copy is empty, so they depend on
 * onCreate having run. The lifecycle callbacks keep ActivityStack and ForegroundTracker pointed at
 * the latest created or resumed activity. Two process-name helpers decide whether the messaging
 * SDK and the crash upload run in the current process.
 */
package com.quadaren.smartpay.common;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.multidex.MultiDex;
import android.text.TextUtils;
import android.util.Log;

import com.app.annotation.apt.preferences.AptParser;
import com.growingio.android.sdk.collection.Configuration;
import com.growingio.android.sdk.collection.GrowingIO;
import com.quadaren.service.container.ServiceContainer;
import com.quadaren.service.router.RouterManager;
import com.quadaren.smartpay.AppComponent;
import com.quadaren.smartpay.AppComponentImpl;
import com.quadaren.smartpay.AppLogger;
import com.quadaren.smartpay.AppModule;
import com.quadaren.smartpay.AspectInitializer;
import com.quadaren.smartpay.CrashHandler;
import com.quadaren.smartpay.DatabaseManager;
import com.quadaren.smartpay.DialogBuilder;
import com.quadaren.smartpay.ForegroundTracker;
import com.quadaren.smartpay.HttpClient2;
import com.quadaren.smartpay.JsonUtils;
import com.quadaren.smartpay.LocationInitializer;
import com.quadaren.smartpay.LogTree;
import com.quadaren.smartpay.LoggerUtil;
import com.quadaren.smartpay.PreferencesHelper;
import com.quadaren.smartpay.ServerConfig;
import com.quadaren.smartpay.ServiceFactory;
import com.quadaren.smartpay.ServiceLocator;
import com.quadaren.smartpay.SoundPoolPlayer;
import com.quadaren.smartpay.StringUtil2;
import com.quadaren.smartpay.ToastUtil2;
import com.quadaren.smartpay.UserTracker;
import io.sentry.Sentry;
import io.sentry.android.AndroidSentryClientFactory;
import timber.log.Timber;
import com.quadaren.smartpay.entity.EasemobUserEntity;
import com.quadaren.smartpay.entity2.SettingsPreferences;
import com.quadaren.smartpay.entity2.response.SessionEntity;
import com.quadaren.ui.skinloader.base.SkinBaseApplication;
import com.quadaren.util.app.ActivityStack;
import com.quadaren.util.app.AppUtils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.iflytek.cloud.SpeechUtility;
import com.squareup.leakcanary.LeakCanary;
import com.taobao.sophix.SophixManager;
import com.taobao.sophix.listener.PatchLoadStatusListener;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

/**
 * This object registers itself as the ActivityLifecycleCallbacks in onCreate, so the callback
 * methods below run for every activity in this process.
 */
public class ApplicationEx extends SkinBaseApplication implements Application.ActivityLifecycleCallbacks {
    private static final String TAG = "ApplicationEx";

    private String token;
    private String tempToken;
    /**
     * Assigned at the start of onCreate. Until then getInstance() returns null.
     */
    private static ApplicationEx instance;
    /**
     * Package-private so the generated members injector in the same package can assign it. It
     * stays null until onCreate's injection runs.
     */
    @Inject
    SettingsPreferences settingsPreferences;

    private SessionEntity sessionEntity;
    private EasemobUserEntity easemobUser;

    /**
     * -1 stands for no selection, and clearSession() resets it to that value.
     */
    private int selectedIndex = -1;
    private AppComponent appComponent;

    /**
     * Built on the first call and reused afterwards. The AppModule receives this application, so
     * the graph is tied to the process-wide context.
     */
    public  AppComponent getAppComponent(){
        if(appComponent == null)
            appComponent = AppComponentImpl.builder().setAppModule(new AppModule(ApplicationEx.this)).build();
        return appComponent;
    }

    public static ApplicationEx getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before any library is initialized, so code reached from the initializers below
        // can already call getInstance().
        instance = this;
        // Fills settingsPreferences, which the session and token getters read from.
        getAppComponent().injectApplication(this);

        // 关闭debug模式
        LoggerUtil.setEnabled(false);
        AppLogger.setEnabled(false);
        Timber.plant(new LogTree());
        // 设置应用渠道
        Configuration configuration = new Configuration()
                .useID()
                .trackAllFragments()
                .setChannel(AppUtils.getMetaData(this, "HEMA_CHANNEL_ID"))
                .setDebugMode(false);
        // 应用集成growingio
        GrowingIO.startWithConfiguration(this, configuration);

        // 消息
        initEMClient();
        // 语音
        SpeechUtility.createUtility(this, "appid=YOUR_IFLYTEK_APPID");
        // 异常
        initBugly();
        // 用户行为
        initUserTracker();
        // 奔溃日志收集
        CrashHandler.getInstance().init(this);
        // 设置数据解析器
        PreferencesHelper.init(this, new AptParser() {
            // PreferencesHelper stores objects as JSON text through this pair. A type saved by
            // serialize() must be readable by JsonUtils.fromJson() for the same class.
            @Override
            public <T> T deserialize(Class<T> type, String json) {
                return JsonUtils.fromJson(json, type);
            }

            @Override
            public String serialize(Object object) {
                return JsonUtils.toJson(object);
            }
        });
        // 初始化提示框
        ToastUtil2.init(this);
        // 初始化弹框
        DialogBuilder.init(ApplicationEx.this);
        // 注册界面生命周期监听
        registerActivityLifecycleCallbacks(this);
        // 设置aspectj执行方式
        AspectInitializer.init(ApplicationEx.this);
        // init sound
        SoundPoolPlayer.getInstance().init(ApplicationEx.this);
        // crius相关初始化
        ServiceFactory.getInstance().init(this, ServerConfig.getServerAddress(), false, false);
        // HttpClient2 初始化
        HttpClient2.getInstance().init(this, ServerConfig.getServerAddress());
        // SqlLite 初始化及版本升级
        DatabaseManager.getInstance().init(this, 0L);
        // 订阅服务初始化
        ServiceLocator.init(this);
        // 程序路由初始化
        RouterManager.getInstance().initConfig(this);
        ServiceContainer.init(this);
        // 初始化定位SDK
        LocationInitializer.getInstance().init(this);
        // 初始化activity stack
        ActivityStack.getInstance().attach(this);
    }

    private void initUserTracker() {
        UserTracker.getInstance().setContext(this);

        Sentry.init(AppUtils.getMetaData(this, "SENTRY_DSN"), new AndroidSentryClientFactory(this));
    }

    private void initLeakCanary() {
        if (LeakCanary.isInAnalyzerProcess(this)) {
            return;
        }
    }

    private void initSophix() {
        SophixManager.getInstance().setContext(this)
                .setAppVersion("2.0.31")
                .setAesKey(null)
                .setEnableDebug(false)
                .setPatchLoadStatusStub(new PatchLoadStatusListener() {
                    @Override
                    public void onLoad(int mode, int code, String info, int handlePatchVersion) {
                        // Only codes 1, 12 and 13 have branches, and code 1's branch is empty.
                        // Every other code is ignored, and the mode, info and handlePatchVersion
                        // arguments are not read.
                        if (code == 1) {
                            // 表明补丁加载成功
                        } else if (code == 12) {
                            // 表明新补丁生效需要重启
                            ToastUtil2.show("应用更新成功，请重新启动示例应用");
                            SophixManager.getInstance().killProcessSafely();
                        } else if (code == 13) {
                            // 内部引擎异常, 推荐此时清空本地补丁, 防止失败补丁重复加载
                            SophixManager.getInstance().cleanPatches();
                        }
                    }
                }).initialize();
        SophixManager.getInstance().queryAndLoadNewPatch();
    }

    private void initBugly() {
        // The process name comes from readProcessCmdline() here, while initEMClient() uses
        // getProcessName(). Both compare the result against the package name to pick out the main
        // process.
        Context context = getApplicationContext();
        // 获取当前包名
        String packageName = context.getPackageName();
        // 获取当前进程名
        String processName = readProcessCmdline(android.os.Process.myPid());

        // 设置是否为上报进程
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        strategy.setAppChannel(AppUtils.getMetaData(context, "HEMA_CHANNEL_ID"));
        strategy.setAppVersion("2.0.31");
        strategy.setAppPackageName("com.a1328pay");
        // True for the main process and also when the name could not be read. A null name is
        // treated the opposite way from initEMClient().
        strategy.setUploadProcess(processName == null || processName.equals(packageName));

        // 初始化Bugly
        CrashReport.setIsDevelopmentDevice(context, false);
        // 通过“AndroidManifest.xml”中配置的APP信息初始化
        CrashReport.initCrashReport(context, AppUtils.getMetaData(context, "BUGLY_APPID"), false, strategy);
    }

    private void initEMClient() {

        // A null name, or one that differs from the package name even ignoring case, makes this
        // method return before EMClient.init(). For example, a process named with a ":remote"
        // suffix after the package fails equalsIgnoreCase() and is skipped.
        String processAppName = getProcessName(android.os.Process.myPid());
        // 如果APP启用了远程的service，此application:onCreate会被调用2次
        // 为了防止环信SDK被初始化2次，需要先判断进程是否为在AndroidManifest中配置的EMService中的进程
        if (processAppName == null || !processAppName.equalsIgnoreCase(this.getPackageName())) {
            // 则此application::onCreate 是被EMService 调用的，直接返回
            Log.e(TAG, "enter the service process!");
            return;
        }
        EMOptions options = new EMOptions();
        // 默认添加好友时，是不需要验证的，改成需要验证
        options.setAcceptInvitationAlways(false);

        //初始化
        EMClient.getInstance().init(this, options);
        //关闭debug模式
        EMClient.getInstance().setDebugMode(false);
    }

    /**
     * check the application process name if process name is not qualified, then we think it is a service process and we
     * will not init SDK
     */
    private String getProcessName(int pID) {
        // Scans ActivityManager's running-process list and returns the name of the entry whose pid
        // matches as soon as it is found. If nothing matches, the loop ends and null is returned.
        String processName = null;
        ActivityManager am = (ActivityManager) this.getSystemService(ACTIVITY_SERVICE);
        List l = am.getRunningAppProcesses();
        Iterator i = l.iterator();
        PackageManager pm = this.getPackageManager();
        while (i.hasNext()) {
            ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo) (i.next());
            // An exception for one entry is swallowed, and the scan moves on to the next entry.
            try {
                if (info.pid == pID) {
                    processName = info.processName;
                    return processName;
                }
            } catch (Exception e) {
            }
        }
        return processName;
    }

    /**
     * 根据Pid得到进程名
     */
    private static String readProcessCmdline(int pid) {
        FileReader fr;
        BufferedReader br = null;
        try {
            // The kernel exposes the command line of the given pid at this path. Its first
            // NUL-separated token is the process name.
            fr = new FileReader("/proc/" + pid + "/cmdline");
            br = new BufferedReader(fr);
            String procName = br.readLine();
            // cmdline separates arguments with NUL characters and has no newline, so readLine()
            // returns the whole content. trim() then drops leading and trailing NULs, because it
            // removes every char at or below U+0020. A null (end of file) or empty result is
            // returned as it is.
            if (!TextUtils.isEmpty(procName)) {
                procName = procName.trim();
            }
            return procName;
        } catch (Throwable t) {
            t.printStackTrace();
        } finally {
            // Closing the BufferedReader also closes the FileReader it wraps.
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, so classes in secondary dex files can be loaded by the time
        // onCreate's initializers need them.
        MultiDex.install(this);
    }

    public SessionEntity getSessionEntity() {
        // Reloads only while the cached field is null, so a stored null causes a reload on every
        // call.
        if(sessionEntity == null)
            sessionEntity = settingsPreferences.getSessionEntity();
        return sessionEntity;
    }

    /**
     * Changes only the in-memory copy. This setter does not write to settingsPreferences, so after
     * a restart the getter returns whatever was persisted.
     */
    public void setSessionEntity(SessionEntity sessionEntity) {
        this.sessionEntity = sessionEntity;
    }

    public String getToken() {
        // Uses isBlank() rather than a null check, so an empty or whitespace-only token also
        // triggers a reload from settingsPreferences.
        if (StringUtil2.isBlank(token))
            token = settingsPreferences.getToken();
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getTempToken() {
        // Follows the same reload-when-blank rule as getToken().
        if (StringUtil2.isBlank(tempToken))
            tempToken = settingsPreferences.getTempToken();
        return tempToken;
    }

    public void setTempToken(String tempToken) {
        this.tempToken = tempToken;
    }

    /**
     * Both the created and resumed callbacks re-attach the activity. After the user returns to an
     * earlier activity, that activity is again the one ForegroundTracker holds.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        ActivityStack.getInstance().attach(activity);
        ForegroundTracker.getInstance().setActivity(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        ActivityStack.getInstance().attach(activity);
        ForegroundTracker.getInstance().setActivity(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    public EasemobUserEntity getEasemobUser() {
        return easemobUser;
    }

    public void setEasemobUser(EasemobUserEntity easemobUser) {
        this.easemobUser = easemobUser;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void clearSession() {
        // Only the in-memory fields are reset, and tempToken is left as it is. getToken() and
        // getSessionEntity() reload when their field is blank or null, so their next call returns
        // the persisted values unless settingsPreferences was cleared as well.
        instance.selectedIndex = -1;
        this.token = null;
        this.sessionEntity = null;
        this.easemobUser = null;
    }
}
