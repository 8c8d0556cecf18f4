/*
 * Fragment-scoped subcomponent over FragmentModule that injects fields into a HemaFragment.
 */
package com.quadaren.smartpay;

import com.quadaren.smartpay.base.HemaFragment;

import dagger.Subcomponent;

@FragmentScope
@Subcomponent(modules = FragmentModule.class)
public interface HemaFragmentComponent {
    void injectHemaFragment(HemaFragment fragment);
}
