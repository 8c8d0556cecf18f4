/*
 * Base for fragments that use data binding. In onCreate it assigns the application, session,
 * device info, settings, bus and router from the application component before the parent onCreate
 * runs. The session comes from the saved state when there is one and from the application
 * otherwise. It is saved into the state bundle and read back in onViewStateRestored, and role is
 * derived from its role ids in onCreate.
 */
package com.quadaren.smartpay.base;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.quadaren.service.base.DataBindingFragment;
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

public abstract class HemaBindFragment<B extends ViewDataBinding> extends DataBindingFragment<B> {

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
   * Role code derived from the session's role ids; it stays 0 when onCreate finds no session.
   */
  public int role;

  private HemaFragmentComponent fragmentComponent;
  private AppComponent applicationComponent;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    applicationComponent = ApplicationEx.getInstance().getAppComponent();
    SessionComponentImpl.builder().setAppComponent(applicationComponent).build();
    application = applicationComponent.getApplication();
    // A non-null bundle means the fragment is being recreated, so the session saved in
    // onSaveInstanceState is used instead of the application's.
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
    // Fields are assigned first, so they are already set while the parent's onCreate runs.
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onSaveInstanceState(Bundle aBundle) {
    // Saves the session so that onCreate and onViewStateRestored can read it back after the
    // fragment is recreated.
    aBundle.putSerializable("sessionEntity", sessionEntity);
    super.onSaveInstanceState(aBundle);
  }

  @Override
  public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
    // Fragments have no onRestoreInstanceState, so the session is restored here. On first creation
    // the bundle is null and the field keeps the value onCreate gave it.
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
