package com.quadaren.smartpay;

import dagger.Component;

/**
 * The per-activity graph on top of AppComponent, with the activity's ActivityModule. It declares
 * no methods; BaseComponentImpl builds it, and the base activities only hold it.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = ActivityModule.class)
public interface HemaInjectionComponent {
}
