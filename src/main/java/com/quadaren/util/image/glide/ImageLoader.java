/*
 * Static helpers that show a remote image in an ImageView, fetch a bitmap away from the main
 * thread, and complete relative urls. The display helpers handle a blank url themselves: they
 * clear the view's Glide request and show the default image directly. For any other url they build
 * a request through GlideHelper.with, using the default as both placeholder and error image. The
 * preload helpers block on a Glide load of the given size inside an RxJava observable and hand the
 * bitmap to a consumer until the lifecycle subject emits DESTROY.
 */
package com.quadaren.util.image.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.quadaren.smartpay.StringUtil2;
import com.trello.rxlifecycle2.RxLifecycle;
import com.quadaren.smartpay.LifecycleEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

/**
 * 封装组件加载函数，统一常用接口
 */
public class ImageLoader {


    public static void loadPlaceholder(Context context, String url, final ImageView imageView, int defaultRes) {
        // A blank url cancels any pending request for the view and shows defaultRes without
        // making a new request.
        if (StringUtil2.isBlank(url)) {
            Glide.with(context).clear(imageView);
            imageView.setImageResource(defaultRes);
            return;
        }

        // Of the three display helpers, only this one keeps the Drawable request type and adds a
        // cross-fade transition.
        GlideHelper.with(context)
                .loadString(url)
                .applyOptions(new RequestOptions()
                        .skipMemoryCache(false)
                        .placeholder(defaultRes)
                        .error(defaultRes))
                .transitionOptions(new DrawableTransitionOptions().crossFade())
                .into(imageView);
    }

    public static void loadCircle(Context context, String url, final ImageView imageView, int defaultRes) {
        // Same blank-url handling as loadPlaceholder. Otherwise it builds a Bitmap request with
        // the same placeholder and error image, and sets no transform or transition.
        if (StringUtil2.isBlank(url)) {
            Glide.with(context).clear(imageView);
            imageView.setImageResource(defaultRes);
            return;
        }

        GlideHelper.with(context)
                .asBitmapRequest()
                .loadString(url)
                .applyOptions(new RequestOptions()
                        .skipMemoryCache(false)
                        .placeholder(defaultRes)
                        .error(defaultRes))
                .into(imageView);
    }

    /**
     * Follows the same flow as loadCircle, but takes a Drawable default instead of a resource id;
     * a null defaultRes is passed to setImageDrawable and to both setters as null.
     */
    public static void loadWithDrawable(Context context, String url, final ImageView imageView, Drawable defaultRes) {
        if (StringUtil2.isBlank(url)) {
            Glide.with(context).clear(imageView);
            imageView.setImageDrawable(defaultRes);
            return;
        }

        GlideHelper.with(context)
                .asBitmapRequest()
                .loadString(url)
                .applyOptions(new RequestOptions()
                        .skipMemoryCache(false)
                        .placeholder(defaultRes)
                        .error(defaultRes))
                .into(imageView);
    }

    /**
     * 图片预加载
     */
    @SuppressWarnings("ResultOfMethodCallIgnored")
    public static void preload(final Context context, final String imgUrl, final int width, final int height,
                               BehaviorSubject<LifecycleEvent> lifecycleEvent,
                               Consumer<Bitmap> consumer) {
        // A blank imgUrl returns at once, with no subscription, and consumer is never called.
        if (StringUtil2.isNotBlank(imgUrl)) {

            // The blocking get() runs on an io thread; the bitmap reaches consumer on the main thread.
            Observable.create(new ObservableOnSubscribe<Bitmap>() {
                @Override
                public void subscribe(ObservableEmitter<Bitmap> e) {
                    try {
                        // get() blocks until the load ends. If it throws, the exception is printed
                        // and nothing is emitted, so consumer does not run. The emitter never
                        // calls onComplete, so the subscription lasts until DESTROY.
                        Bitmap bitmap = GlideHelper.with(context)
                                .asBitmapRequest()
                                .loadString(imgUrl)
                                .applyOptions(new RequestOptions()
                                        .dontTransform())
                                .submit(width, height)
                                .get();
                        e.onNext(bitmap);

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycle.bindUntilEvent(lifecycleEvent, LifecycleEvent.DESTROY))
                    .subscribe(consumer);
        }
    }

    /**
     * 图片预加载
     */
    @SuppressWarnings("ResultOfMethodCallIgnored")
    public static void preload(final Context context, final Uri imgUri, final int width, final int height,
                               BehaviorSubject<LifecycleEvent> lifecycleEvent,
                               Consumer<Bitmap> consumer) {
        // A null imgUri returns at once without subscribing.
        if (imgUri != null) {

            // Same threading as the String overload.
            Observable.create(new ObservableOnSubscribe<Bitmap>() {
                @Override
                public void subscribe(ObservableEmitter<Bitmap> e) {
                    try {
                        Bitmap bitmap = GlideHelper.with(context)
                                .asBitmapRequest()
                                .loadUri(imgUri)
                                .applyOptions(new RequestOptions()
                                        .dontTransform())
                                .submit(width, height)
                                .get();
                        e.onNext(bitmap);

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycle.bindUntilEvent(lifecycleEvent, LifecycleEvent.DESTROY))
                    .subscribe(consumer);
        }
    }


    /**
     * 校正url路径
     */
    public static String normalizeUrl(String url, String domain) {
        if (StringUtil2.isNotBlank(url) && !url.startsWith("http")) {
            if (url.startsWith("//")) {
                url = "https:" + url;

            } else {
                url = domain + url;
            }
        }
        return url;

    }
}
