package com.quadaren.util.image.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RawRes;

import com.bumptech.glide.manager.h;
import com.bumptech.glide.manager.l;
import com.quadaren.smartpay.Glide;
import com.quadaren.smartpay.RequestBuilder;
import com.quadaren.smartpay.RequestManager;
import com.quadaren.smartpay.GifDrawable;
import com.quadaren.smartpay.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * Request manager that creates {@link GlideRequest}s and keeps its default
 * options as {@link GlideOptions}.
 */
public class GlideRequests extends RequestManager {

    /**
     * as is overridden below, so asType always yields a GlideRequest.
     */
    @Override
    @NonNull
    @CheckResult
    public <ResourceType> RequestBuilder<ResourceType> asType(@NonNull Class<ResourceType> resourceClass) {
        return as(resourceClass);
    }

    /**
     * Each load overload forwards to a helper that calls super.loadThumbnail, and those helpers
     * are typed as Drawable requests.
     */
    @Override
    @NonNull
    @CheckResult
    public Object load(@Nullable Bitmap bitmap) {
        return loadBitmap(bitmap);
    }

    @Override
    @NonNull
    @CheckResult
    public Object load(@Nullable Drawable drawable) {
        return loadDrawable(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public Object load(@Nullable Uri uri) {
        return loadUri(uri);
    }

    @Override
    @NonNull
    @CheckResult
    public Object load(@Nullable File file) {
        return loadFile(file);
    }

    @Override
    @NonNull
    @CheckResult
    public Object load(@Nullable @RawRes @DrawableRes Integer resourceId) {
        return loadResource(resourceId);
    }

    /**
     * load(Object) goes to loadAny, a Drawable request. loadObject(Object) below goes to a File
     * download request instead.
     */
    @Override
    @NonNull
    @CheckResult
    public Object load(@Nullable Object model) {
        return loadAny(model);
    }

    @Override
    @NonNull
    @CheckResult
    public Object load(@Nullable String string) {
        return loadString(string);
    }

    @Override
    @Deprecated
    @CheckResult
    public Object load(@Nullable URL url) {
        return loadUrl(url);
    }

    @Override
    @NonNull
    @CheckResult
    public Object load(@Nullable byte[] model) {
        return loadBytes(model);
    }

    @Override
    @NonNull
    @CheckResult
    public RequestBuilder<Drawable> loadThumbnail(@Nullable Bitmap bitmap) {
        return loadBitmap(bitmap);
    }

    @Override
    @NonNull
    @CheckResult
    public RequestBuilder<Drawable> loadThumbnail(@Nullable Drawable drawable) {
        return loadDrawable(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public RequestBuilder<Drawable> loadThumbnail(@Nullable Uri uri) {
        return loadUri(uri);
    }

    @Override
    @NonNull
    @CheckResult
    public RequestBuilder<Drawable> loadThumbnail(@Nullable File file) {
        return loadFile(file);
    }

    @Override
    @NonNull
    @CheckResult
    public RequestBuilder<Drawable> loadThumbnail(@Nullable @RawRes @DrawableRes Integer resourceId) {
        return loadResource(resourceId);
    }

    @Override
    @NonNull
    @CheckResult
    public RequestBuilder<Drawable> loadThumbnail(@Nullable Object model) {
        return loadAny(model);
    }

    @Override
    @NonNull
    @CheckResult
    public RequestBuilder<Drawable> loadThumbnail(@Nullable String string) {
        return loadString(string);
    }

    @Override
    @Deprecated
    @CheckResult
    public RequestBuilder<Drawable> loadThumbnail(@Nullable URL url) {
        return loadUrl(url);
    }

    @Override
    @NonNull
    @CheckResult
    public RequestBuilder<Drawable> loadThumbnail(@Nullable byte[] model) {
        return loadBytes(model);
    }

    /**
     * Forwards to downloadOnlyObject, which calls super.loadObject. The cast there needs the
     * superclass to return a GlideRequest<File>.
     */
    @Override
    @NonNull
    @CheckResult
    public RequestBuilder<File> loadObject(@Nullable Object model) {
        return downloadOnlyObject(model);
    }

	public GlideRequests(
			@NonNull Glide glide, @NonNull h requestTracker,
			@NonNull l lifecycle, @NonNull Context context) {
		super(glide, requestTracker, lifecycle, context);
	}

	/**
	 * Every request this manager creates directly is built here. The casts in asBitmapRequest,
	 * asGifRequest, asDrawableRequest and the load helpers hold only if the superclass creates its
	 * builders through as().
	 */
	@NonNull
	@CheckResult
	@SuppressWarnings("unchecked")
	public <ResourceType> GlideRequest<ResourceType> as(
			@NonNull Class<ResourceType> resourceClass) {
		return new com.quadaren.util.image.glide.GlideRequest<ResourceType>(glide, this, resourceClass, context);
	}

    /**
     * Forwards to applyDefaultRequestOptions, which calls the superclass applyDefaultOptions. The
     * override never calls itself.
     */
    @NonNull
    @Override
    public RequestManager applyDefaultOptions(@NonNull RequestOptions requestOptions) {
        return applyDefaultRequestOptions(requestOptions);
    }

    /**
     * The cast holds only while the superclass returns this manager.
     */
    @NonNull
    public GlideRequests applyDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
        return (com.quadaren.util.image.glide.GlideRequests) super.applyDefaultOptions(requestOptions);
    }

    /**
     * Same pairing as applyDefaultOptions, for replacing the defaults.
     */
    @NonNull
    @Override
    public RequestManager setDefaultOptions(@NonNull RequestOptions requestOptions) {
        return setDefaultRequestOptions(requestOptions);
    }

    @NonNull
    public GlideRequests setDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
        return (com.quadaren.util.image.glide.GlideRequests) super.setDefaultOptions(requestOptions);
    }

    /**
     * Keeps the stored defaults as GlideOptions. Plain RequestOptions are applied onto a fresh
     * GlideOptions first, so requests built from these defaults see the subclass type.
     */
    @Override
    protected void setRequestOptions(@NonNull RequestOptions toSet) {
        if (toSet instanceof GlideOptions) {
            super.setRequestOptions(toSet);
        } else {
            super.setRequestOptions(new GlideOptions().apply(toSet));
        }
    }

    /**
     * Returns a File request, not a Drawable one.
     */
    @NonNull
    @CheckResult
    public GlideRequest<File> downloadOnlyObject(@Nullable Object model) {
        return (com.quadaren.util.image.glide.GlideRequest<File>) super.loadObject(model);
    }

    @NonNull
    @CheckResult
    @Override
    public RequestBuilder<Bitmap> asBitmap() {
        return asBitmapRequest();
    }

    @NonNull
    @CheckResult
    public GlideRequest<Bitmap> asBitmapRequest() {
        return (com.quadaren.util.image.glide.GlideRequest<Bitmap>) super.asBitmap();
    }

    @NonNull
    @CheckResult
    @Override
    public RequestBuilder<GifDrawable> asGif() {
        return asGifRequest();
    }

    @NonNull
    @CheckResult
    public GlideRequest<GifDrawable> asGifRequest() {
        return (com.quadaren.util.image.glide.GlideRequest<GifDrawable>) super.asGif();
    }

    @NonNull
    @CheckResult
    @Override
    public RequestBuilder<Drawable> asDrawable() {
        return asDrawableRequest();
    }

    @NonNull
    @CheckResult
    public GlideRequest<Drawable> asDrawableRequest() {
        return (com.quadaren.util.image.glide.GlideRequest<Drawable>) super.asDrawable();
    }

    @NonNull
    @CheckResult
    public GlideRequest<Drawable> loadBitmap(@Nullable Bitmap bitmap) {
        return (com.quadaren.util.image.glide.GlideRequest<Drawable>) super.loadThumbnail(bitmap);
    }

    @NonNull
    @CheckResult
    public GlideRequest<Drawable> loadDrawable(@Nullable Drawable drawable) {
        return (com.quadaren.util.image.glide.GlideRequest<Drawable>) super.loadThumbnail(drawable);
    }

    @NonNull
    @CheckResult
    public GlideRequest<Drawable> loadString(@Nullable String string) {
        return (com.quadaren.util.image.glide.GlideRequest<Drawable>) super.loadThumbnail(string);
    }

    @NonNull
    @CheckResult
    public GlideRequest<Drawable> loadUri(@Nullable Uri uri) {
        return (com.quadaren.util.image.glide.GlideRequest<Drawable>) super.loadThumbnail(uri);
    }

    @NonNull
    @CheckResult
    public GlideRequest<Drawable> loadFile(@Nullable File file) {
        return (com.quadaren.util.image.glide.GlideRequest<Drawable>) super.loadThumbnail(file);
    }

    @NonNull
    @CheckResult
    public GlideRequest<Drawable> loadResource(@Nullable @RawRes @DrawableRes Integer resourceId) {
        return (com.quadaren.util.image.glide.GlideRequest<Drawable>) super.loadThumbnail(resourceId);
    }

    @Deprecated
    @CheckResult
    public GlideRequest<Drawable> loadUrl(@Nullable URL url) {
        return (com.quadaren.util.image.glide.GlideRequest<Drawable>) super.loadThumbnail(url);
    }

    @NonNull
    @CheckResult
    public GlideRequest<Drawable> loadBytes(@Nullable byte[] model) {
        return (com.quadaren.util.image.glide.GlideRequest<Drawable>) super.loadThumbnail(model);
    }

    @NonNull
    @CheckResult
    public GlideRequest<Drawable> loadAny(@Nullable Object model) {
        return (com.quadaren.util.image.glide.GlideRequest<Drawable>) super.loadThumbnail(model);
    }

    /**
     * Forwards to downloadOnlyRequest, which calls super.download. The override never calls
     * itself.
     */
    @Override
    @NonNull
    @CheckResult
    public RequestBuilder<File> download() {
        return downloadOnlyRequest();
    }

    @NonNull
    @CheckResult
    public GlideRequest<File> downloadOnlyRequest() {
        return (com.quadaren.util.image.glide.GlideRequest<File>) super.download();
    }

    /**
     * Same pairing for asFile.
     */
    @Override
    @NonNull
    @CheckResult
    public RequestBuilder<File> asFile() {
        return asFileRequest();
    }

    @NonNull
    @CheckResult
    public GlideRequest<File> asFileRequest() {
        return (com.quadaren.util.image.glide.GlideRequest<File>) super.asFile();
    }
}
