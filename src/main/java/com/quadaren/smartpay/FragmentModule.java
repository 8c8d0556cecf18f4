package com.quadaren.smartpay;

import android.app.Activity;
import android.content.Context;

@cuj
public class FragmentModule {
    private Activity activity;
    public FragmentModule(Activity activity) {this.activity = activity;}

    @cul Activity provideActivity() {return activity;}

    @cul @ActivityContext
    Context provideContext() {return activity;}
}
