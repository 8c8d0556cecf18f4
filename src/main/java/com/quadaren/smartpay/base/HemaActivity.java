/*
 * Base for presenter-based activities. In onCreate it assigns its shared fields from the
 * application component before the parent onCreate runs, so they are already set during that call.
 * The session comes from the saved state when the activity is recreated and from the application
 * otherwise, and role is derived from the session's role ids. The session is written into the
 * state bundle on save and read back on restore.
 */
package com.quadaren.smartpay.base;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.quadaren.service.base.BaseActivity;
import com.quadaren.service.base.BaseInteractor;
import com.quadaren.service.base.BasePresenter;
import com.quadaren.service.base.BaseWireframer;
import com.quadaren.service.base.event.OkBus;
import com.quadaren.service.router.RouterManager;
import com.quadaren.smartpay.AppComponent;
import com.quadaren.smartpay.HemaInjectionComponent;
import com.quadaren.smartpay.PreferencesHelper;
import com.quadaren.smartpay.common.ApplicationEx;
import com.quadaren.smartpay.common.StoreRoleUtil;
import com.quadaren.smartpay.entity2.SettingsPreferences;
import com.quadaren.smartpay.entity2.response.SessionEntity;
import com.quadaren.util.app.ActivityStack;

import javax.inject.Inject;

public abstract class HemaActivity<B extends ViewDataBinding, P extends BasePresenter, I extends BaseInteractor, W extends BaseWireframer>
    extends BaseActivity<B, P, I, W> {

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
   * Role code that StoreRoleUtil derives from the session's role ids; it keeps the int default of
   * 0 when there is no session.
   */
  public int role;

  private HemaInjectionComponent mActivityComponent;
  private AppComponent applicationComponent;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    applicationComponent = ApplicationEx.getInstance().getAppComponent();
    application = applicationComponent.getApplication();
    // On recreation the bundle's session is used instead of the application's. A bundle that held
    // null gives a null session here, so role is not computed.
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
    // Every field is assigned before this call, so each one is already set while the parent's
    // onCreate runs.
    super.onCreate(savedInstanceState);
  }

  @Override
  protected void onSaveInstanceState(Bundle aBundle) {
    // Stores the session so that onCreate or onRestoreInstanceState can read it back after the
    // activity is recreated.
    aBundle.putSerializable("sessionEntity", sessionEntity);
    super.onSaveInstanceState(aBundle);
  }

  @Override
  protected void onRestoreInstanceState(Bundle aBundle) {
    // Runs after onCreate and reassigns the session from the same bundle; role is not recomputed
    // here.
    sessionEntity = (SessionEntity) aBundle.get("sessionEntity");
    super.onRestoreInstanceState(aBundle);
  }

  @Override
  protected void onDestroy() {
    mActivityComponent = null;
    super.onDestroy();
  }
}
