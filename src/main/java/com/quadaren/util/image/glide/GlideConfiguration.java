package com.quadaren.util.image.glide;

import android.content.Context;

import com.bumptech.glide.load.DecodeFormat;
import com.quadaren.smartpay.AppGlideModule;
import com.quadaren.smartpay.GlideBuilder;
import com.quadaren.smartpay.RequestOptions;

/**
 * PREFER_ARGB_8888 uses 4 bytes per pixel, so a 1080x1920 bitmap takes about 8.3 MB.
 */
public class GlideConfiguration extends AppGlideModule {

    /**
     * @param context Context
     * @param builder GlideBuilder
     */
    @Override
    public void a(Context context, GlideBuilder builder) {
        //把默认的调成高质量的
        builder.a(new RequestOptions()
                .b(DecodeFormat.PREFER_ARGB_8888));
    }
}
