/*
 * Base for photo-picking activities that use the OkBus. In onCreate it assigns the application,
 * session, device info, settings, router, activity stack and bus from the application component
 * before the parent runs. The session always comes from the application, even on recreation,
 * because nothing is written to the state bundle, and role is derived from it when it exists.
 */
package com.quadaren.smartpay.base;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.quadaren.service.base.event.OkBus;
import com.quadaren.service.router.RouterManager;
import com.quadaren.service.ui.picker.PickPhotoActivity;
import com.quadaren.smartpay.AppComponent;
import com.quadaren.smartpay.HemaInjectionComponent;
import com.quadaren.smartpay.PreferencesHelper;
import com.quadaren.smartpay.SessionComponentImpl;
import com.quadaren.smartpay.common.ApplicationEx;
import com.quadaren.smartpay.common.StoreRoleUtil;
import com.quadaren.smartpay.entity2.SettingsPreferences;
import com.quadaren.smartpay.entity2.response.SessionEntity;
import com.quadaren.util.app.ActivityStack;

import javax.inject.Inject;

public abstract class HemaPickPhotoActivity<B extends ViewDataBinding> extends PickPhotoActivity<B> {

  @Inject
  public ApplicationEx application;
  @Inject
  public SessionEntity sessionEntity;
  @Inject
  public PreferencesHelper preferencesHelper;
  @Inject
  public SettingsPreferences settingsPreferences;
  @Inject
  public RouterManager routerManager;
  @Inject
  public ActivityStack appManager;
  @Inject
  public OkBus okBus;
  /**
   * Role code derived from the session's role ids; it keeps the int default of 0 when the
   * application holds no session.
   */
  public int role;

  private HemaInjectionComponent mActivityComponent;
  private AppComponent applicationComponent;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    applicationComponent = ApplicationEx.getInstance().getAppComponent();
    SessionComponentImpl.builder().setAppComponent(applicationComponent).build();
    application = applicationComponent.getApplication();
    // Read from the application on every onCreate; after recreation this gives whatever session
    // the application holds at that moment.
    sessionEntity = application.getSessionEntity();
    preferencesHelper = applicationComponent.getDeviceInfo();
    settingsPreferences = applicationComponent.getSettings();
    routerManager = applicationComponent.getRouter();
    appManager = applicationComponent.getAppUtil();
    okBus = applicationComponent.getOkBus();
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
