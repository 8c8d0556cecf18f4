/*
 * Inflates the R.anim.mi_laucher_del_down view animation with AnimationUtils, returning a new
 * Animation object for the given context on each call.
 */
package com.quadaren.smartpay;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.a1328pay.R;

public class AnimationLoader {
    Animation inAnimation;
    Animation outAnimation;

    public Animation loadDownAnimation(Context context) {
        return AnimationUtils.loadAnimation(context, R.anim.mi_laucher_del_down);
    }
}
