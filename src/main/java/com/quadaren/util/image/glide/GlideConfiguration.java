/*
 * Glide module that makes ARGB_8888 the default decode format, 4 bytes per pixel, for requests
 * that set no format of their own.
 */
package com.quadaren.util.image.glide;

import android.content.Context;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.request.RequestOptions;

public class GlideConfiguration extends AppGlideModule {

    /**
     * @param context Context
     * @param builder GlideBuilder
     */
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        //把默认的调成高质量的
        builder.setDefaultRequestOptions(new RequestOptions()
                .format(DecodeFormat.PREFER_ARGB_8888));
    }
}
