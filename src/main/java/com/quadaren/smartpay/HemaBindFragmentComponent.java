/*
 * Fragment-scoped subcomponent using FragmentModule that fills the @Inject fields of a
 * HemaBindFragment.
 */
package com.quadaren.smartpay;

import com.quadaren.smartpay.base.HemaBindFragment;

import dagger.Subcomponent;

@FragmentScope
@Subcomponent(modules = FragmentModule.class)
public interface HemaBindFragmentComponent {
    void injectHemaBindFragment(HemaBindFragment fragment);
}
