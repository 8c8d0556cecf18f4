/*
 * Base for presenter-based fragments. In onCreate it assigns the application, session, device
 * info, settings, bus and router from the application component before the parent onCreate runs,
 * so they are already set during that call. The session comes from the saved state on recreation
 * and from the application otherwise. It is written into the state bundle and read back in
 * onViewStateRestored, and role is derived from its role ids whenever a session exists.
 */
package com.quadaren.smartpay.base;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.quadaren.service.base.BaseFragment;
import com.quadaren.service.base.BaseInteractor;
import com.quadaren.service.base.BasePresenter;
import com.quadaren.service.base.BaseWireframer;
import com.quadaren.service.router.RouterManager;
import com.quadaren.smartpay.AppComponent;
import com.quadaren.smartpay.HemaFragmentComponent;
import com.quadaren.smartpay.PreferencesHelper;
import com.quadaren.smartpay.RxBus;
import com.quadaren.smartpay.SessionComponentImpl;
import com.quadaren.smartpay.common.ApplicationEx;
import com.quadaren.smartpay.common.StoreRoleUtil;
import com.quadaren.smartpay.entity2.SettingsPreferences;
import com.quadaren.smartpay.entity2.response.SessionEntity;

import javax.inject.Inject;

public abstract class HemaFragment<B extends ViewDataBinding, P extends BasePresenter, I extends BaseInteractor, W extends BaseWireframer>
    extends BaseFragment<B, P, I, W> {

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

  /**
   * Role code derived from the session's role ids; it keeps the int default of 0 when there is no
   * session.
   */
  public int role;

  private HemaFragmentComponent fragmentComponent;
  private AppComponent applicationComponent;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    applicationComponent = ApplicationEx.getInstance().getAppComponent();
    SessionComponentImpl.builder().setAppComponent(applicationComponent).build();
    application = applicationComponent.getApplication();
    // On recreation the saved session takes the place of the application's. If the bundle held
    // null, the session stays null and role is not computed.
    if (savedInstanceState != null) {
      sessionEntity = (SessionEntity) savedInstanceState.get("sessionEntity");
    } else {
      sessionEntity = application.getSessionEntity();
    }
    preferencesHelper = applicationComponent.getDeviceInfo();
    settingsPreferences = applicationComponent.getSettings();
    rxBus = applicationComponent.getActivityStack();
    routerManager = applicationComponent.getRouter();
    if (sessionEntity != null) {
      role = StoreRoleUtil.roleCodeFromIds(sessionEntity.getRole_ids());
    }
    // Runs after every field is assigned, so each one is already set while the parent's onCreate
    // runs.
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onSaveInstanceState(Bundle aBundle) {
    // Stores the session so that it can be read back in onCreate and onViewStateRestored after the
    // fragment is recreated.
    aBundle.putSerializable("sessionEntity", sessionEntity);
    super.onSaveInstanceState(aBundle);
  }

  @Override
  public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
    // Fragments have no onRestoreInstanceState, so the session is restored here. The bundle is
    // null on first creation, and then the value from onCreate stays in place.
    if (savedInstanceState != null) {
      sessionEntity = (SessionEntity) savedInstanceState.get("sessionEntity");
    }
    super.onViewStateRestored(savedInstanceState);
  }

  @Override
  public void onDestroyView() {
    fragmentComponent = null;
    super.onDestroyView();
  }
}
