/*
 * Base for activities that use only data binding. In onCreate it assigns the application, device
 * info, settings, router, activity stack and bus from the application component before calling the
 * parent. The session comes from the saved state on recreation and from the application otherwise,
 * and role is derived from it when it exists. The session is written into the state bundle on save
 * and read back on restore.
 */
package com.quadaren.smartpay.base;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.quadaren.service.base.DataBindingActivity;
import com.quadaren.service.base.event.OkBus;
import com.quadaren.service.router.RouterManager;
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

public abstract class HemaBindActivity<B extends ViewDataBinding> extends DataBindingActivity<B> {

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
   * Role code derived from the session's role ids; it stays 0 when onCreate finds no session.
   */
  public int role;

  private HemaInjectionComponent mActivityComponent;
  private AppComponent applicationComponent;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    applicationComponent = ApplicationEx.getInstance().getAppComponent();
    SessionComponentImpl.builder().setAppComponent(applicationComponent).build();
    application = applicationComponent.getApplication();
    // After recreation the bundle's session takes the place of the application's; a stored null
    // leaves both the session and role unset.
    if (savedInstanceState != null) {
      sessionEntity = (SessionEntity) savedInstanceState.get("sessionEntity");
    } else {
      sessionEntity = application.getSessionEntity();
    }
    preferencesHelper = applicationComponent.getDeviceInfo();
    settingsPreferences = applicationComponent.getSettings();
    routerManager = applicationComponent.getRouter();
    appManager = applicationComponent.getAppUtil();
    okBus = applicationComponent.getOkBus();
    if (sessionEntity != null) {
      role = StoreRoleUtil.roleCodeFromIds(sessionEntity.getRole_ids());
    }
    // Runs last, so the fields above are already assigned while the parent's onCreate runs.
    super.onCreate(savedInstanceState);
  }

  @Override
  protected void onSaveInstanceState(Bundle aBundle) {
    // Saves the session so that it survives the activity being recreated; onCreate and
    // onRestoreInstanceState both read it back.
    aBundle.putSerializable("sessionEntity", sessionEntity);
    super.onSaveInstanceState(aBundle);
  }

  @Override
  protected void onRestoreInstanceState(Bundle aBundle) {
    // Reassigns the session from the bundle after onCreate; role keeps the value computed in
    // onCreate.
    sessionEntity = (SessionEntity) aBundle.get("sessionEntity");
    super.onRestoreInstanceState(aBundle);
  }

  @Override
  protected void onDestroy() {
    mActivityComponent = null;
    super.onDestroy();
  }
}
