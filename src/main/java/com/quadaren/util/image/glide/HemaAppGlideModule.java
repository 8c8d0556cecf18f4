package com.quadaren.util.image.glide;

import android.content.Context;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import io.sentry.Sentry;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.executor.GlideExecutor;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class HemaAppGlideModule extends AppGlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder glideBuilder) {
        // One strategy is shared by all three executors. Each throwable goes to LOG first and then
        // to Sentry.capture, so if the first throws, the second is skipped.
        GlideExecutor.UncaughtThrowableStrategy uncaughtStrategy = new GlideExecutor.UncaughtThrowableStrategy() {
            @Override
            public void handle(Throwable t) {
                GlideExecutor.UncaughtThrowableStrategy.LOG.handle(t);
                Sentry.capture(t);
            }
        };
        //把默认的调成高质量的
        glideBuilder.setDefaultRequestOptions(new RequestOptions()
                .format(DecodeFormat.PREFER_ARGB_8888));

        // Apply options to the builder here.
        glideBuilder.setDefaultRequestOptions(new RequestOptions()
                .format(DecodeFormat.PREFER_ARGB_8888)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE));
        //设置磁盘缓存
        glideBuilder.setDiskCache(new InternalCacheDiskCacheFactory(context));

//UncaughtThrowableStrategy
        glideBuilder.setDiskCacheExecutor(GlideExecutor.newDiskCacheExecutor(uncaughtStrategy));
        glideBuilder.setSourceExecutor(GlideExecutor.newSourceExecutor(uncaughtStrategy));
        glideBuilder.setAnimationExecutor(GlideExecutor.newAnimationExecutor(3, uncaughtStrategy));

        glideBuilder.setLogLevel(6);

    }

}
