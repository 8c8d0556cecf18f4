package com.quadaren.util.image.glide;

import android.content.Context;

import com.bumptech.glide.load.DecodeFormat;
import com.quadaren.smartpay.AppGlideModule;
import com.quadaren.smartpay.DiskCacheFactory;
import com.quadaren.smartpay.ErrorReporter;
import com.quadaren.smartpay.GlideBuilder;
import com.quadaren.smartpay.GlideExecutor;
import com.quadaren.smartpay.RequestOptions;
import com.quadaren.smartpay.alh;

public class HemaAppGlideModule extends AppGlideModule {

    @Override
    public void a(Context context, GlideBuilder glideBuilder) {
        // One strategy is shared by all three executors. Each throwable goes to b_3 first and then
        // to ErrorReporter.a, so if the first throws, the second is skipped.
        GlideExecutor.UncaughtThrowableStrategy uncaughtStrategy = new GlideExecutor.UncaughtThrowableStrategy() {
            @Override
            public void handle(Throwable t) {
                GlideExecutor.UncaughtThrowableStrategy.b_3.handle(t);
                ErrorReporter.a(t);
            }
        };
        //把默认的调成高质量的
        glideBuilder.a(new RequestOptions()
                .b(DecodeFormat.PREFER_ARGB_8888));

        // Apply options to the builder here.
        glideBuilder.a(new RequestOptions()
                .b(alh.d));
        //设置磁盘缓存
        glideBuilder.a(new DiskCacheFactory(context));

//UncaughtThrowableStrategy
        glideBuilder.c(GlideExecutor.a(uncaughtStrategy));
        glideBuilder.b(GlideExecutor.b(uncaughtStrategy));
        glideBuilder.d(GlideExecutor.a(3, uncaughtStrategy));

        glideBuilder.a(6);

    }

}
