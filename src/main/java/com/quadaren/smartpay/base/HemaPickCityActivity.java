/*
 * Base for activities that extend PickPhotoActivity and also need an EventBus. In onCreate it
 * assigns its shared fields, including the EventBus, from the application component before the
 * parent runs. Unlike the other bases, it always takes the session from the application, even on
 * recreation, and saves nothing into the state bundle. Role is derived from the session's role ids
 * when a session exists.
 */
package com.quadaren.smartpay.base;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.quadaren.service.router.RouterManager;
import com.quadaren.service.ui.picker.PickPhotoActivity;
import com.quadaren.smartpay.AppComponent;
import com.quadaren.smartpay.HemaInjectionComponent;
import com.quadaren.smartpay.PreferencesHelper;
import com.quadaren.smartpay.RxBus;
import com.quadaren.smartpay.SessionComponentImpl;
import com.quadaren.smartpay.common.ApplicationEx;
import com.quadaren.smartpay.common.StoreRoleUtil;
import com.quadaren.smartpay.entity2.SettingsPreferences;
import com.quadaren.smartpay.entity2.response.SessionEntity;
import com.quadaren.util.app.ActivityStack;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

public abstract class HemaPickCityActivity<B extends ViewDataBinding> extends PickPhotoActivity<B> {

  @Inject
  public ApplicationEx application;
  @Inject
  public SessionEntity sessionEntity;
  @Inject
  public PreferencesHelper preferencesHelper;
  @Inject
  public SettingsPreferences settingsPreferences;
  @Inject
  public RxBus rxBus;
  @Inject
  public RouterManager routerManager;
  @Inject
  public ActivityStack appManager;
  @Inject
  public EventBus eventBus;

  /**
   * Role code derived from the session's role ids; it stays 0 when the application holds no
   * session.
   */
  public int role;

  private HemaInjectionComponent mActivityComponent;
  private AppComponent applicationComponent;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    applicationComponent = ApplicationEx.getInstance().getAppComponent();
    SessionComponentImpl.builder().setAppComponent(applicationComponent).build();
    application = applicationComponent.getApplication();
    // The session is read from the application on every onCreate, including recreation, because
    // this class keeps no copy in the saved state.
    sessionEntity = application.getSessionEntity();
    preferencesHelper = applicationComponent.getDeviceInfo();
    settingsPreferences = applicationComponent.getSettings();
    rxBus = applicationComponent.getActivityStack();
    routerManager = applicationComponent.getRouter();
    appManager = applicationComponent.getAppUtil();
    eventBus = applicationComponent.getEventBus();
    if (sessionEntity != null) {
      role = StoreRoleUtil.roleCodeFromIds(sessionEntity.getRole_ids());
    }
    // Runs after every field is assigned, so each one is already set while the parent's onCreate
    // runs.
    super.onCreate(savedInstanceState);
  }

  @Override
  protected void onDestroy() {
    mActivityComponent = null;
    super.onDestroy();
  }
}
