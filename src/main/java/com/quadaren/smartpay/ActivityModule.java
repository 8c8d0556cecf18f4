/*
 * Supplies the one Activity given to the constructor for injection, both as Activity and as the
 * @ActivityContext-qualified Context.
 */
package com.quadaren.smartpay;

import android.app.Activity;
import android.content.Context;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {
    private Activity activity;
    public ActivityModule(Activity activity) {this.activity = activity;}

    @Provides Activity provideActivity() {return activity;}

    @Provides @ActivityContext
    Context provideContext() {return activity;}
}
