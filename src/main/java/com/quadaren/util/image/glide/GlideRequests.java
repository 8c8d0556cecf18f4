/*
 * Extends Glide's RequestManager so that the requests it starts are typed as GlideRequest and its
 * default options are stored as GlideOptions. The as method is the factory: it builds a
 * GlideRequest from this manager's glide and context. The asBitmap, asGif, asDrawable, asFile,
 * download and load results from the superclass are cast to GlideRequest, and those casts hold
 * only if the superclass builds its requests through as. Each override forwards to a helper with
 * its own name that calls super, so no override calls itself. setRequestOptions turns any plain
 * RequestOptions into a GlideOptions before it is stored.
 */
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

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * Request manager that creates {@link GlideRequest}s and keeps its default
 * options as {@link GlideOptions}.
 */
public class GlideRequests extends RequestManager {

    /**
     * Same request as as(resourceClass), but declared as RequestBuilder, so callers lose the
     * GlideRequest type.
     */
    @NonNull
    @CheckResult
    public <ResourceType> RequestBuilder<ResourceType> asType(@NonNull Class<ResourceType> resourceClass) {
        return as(resourceClass);
    }

    /**
     * Each load overload forwards to a helper that calls super.load, and those helpers
     * are typed as Drawable requests.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable Bitmap bitmap) {
        return loadBitmap(bitmap);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable Drawable drawable) {
        return loadDrawable(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable Uri uri) {
        return loadUri(uri);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable File file) {
        return loadFile(file);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable @RawRes @DrawableRes Integer resourceId) {
        // The Integer may be null and is passed on boxed; the resource hints are for lint only.
        return loadResource(resourceId);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable Object model) {
        // load(Object) goes to loadAny, not to loadObject. In this class loadObject starts a File
        // download through downloadOnlyObject, not a Drawable load.
        return loadAny(model);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable String string) {
        return loadString(string);
    }

    /**
     * Deprecated like the URL overload it overrides; the URL is passed to loadUrl unchanged.
     */
    @Override
    @Deprecated
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable URL url) {
        return loadUrl(url);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable byte[] model) {
        return loadBytes(model);
    }

    /**
     * Gives the same Drawable request as the matching load overload, but declared as
     * RequestBuilder; this holds for every loadThumbnail below.
     */
    @NonNull
    @CheckResult
    public RequestBuilder<Drawable> loadThumbnail(@Nullable Bitmap bitmap) {
        return loadBitmap(bitmap);
    }

    @NonNull
    @CheckResult
    public RequestBuilder<Drawable> loadThumbnail(@Nullable Drawable drawable) {
        return loadDrawable(drawable);
    }

    @NonNull
    @CheckResult
    public RequestBuilder<Drawable> loadThumbnail(@Nullable Uri uri) {
        return loadUri(uri);
    }

    @NonNull
    @CheckResult
    public RequestBuilder<Drawable> loadThumbnail(@Nullable File file) {
        return loadFile(file);
    }

    @NonNull
    @CheckResult
    public RequestBuilder<Drawable> loadThumbnail(@Nullable @RawRes @DrawableRes Integer resourceId) {
        return loadResource(resourceId);
    }

    /**
     * Like load(Object), this uses loadAny and builds a Drawable request, not the File request
     * that loadObject builds.
     */
    @NonNull
    @CheckResult
    public RequestBuilder<Drawable> loadThumbnail(@Nullable Object model) {
        return loadAny(model);
    }

    @NonNull
    @CheckResult
    public RequestBuilder<Drawable> loadThumbnail(@Nullable String string) {
        return loadString(string);
    }

    @Deprecated
    @CheckResult
    public RequestBuilder<Drawable> loadThumbnail(@Nullable URL url) {
        return loadUrl(url);
    }

    @NonNull
    @CheckResult
    public RequestBuilder<Drawable> loadThumbnail(@Nullable byte[] model) {
        return loadBytes(model);
    }

    /**
     * Forwards to downloadOnlyObject, which calls super.download. The cast there needs the
     * superclass to return a GlideRequest<File>.
     */
    @NonNull
    @CheckResult
    public RequestBuilder<File> loadObject(@Nullable Object model) {
        return downloadOnlyObject(model);
    }

	/**
	 * Arguments reach the superclass constructor in the order given; requestTracker holds a
	 * Lifecycle and lifecycle holds a RequestManagerTreeNode.
	 */
	public GlideRequests(
			@NonNull Glide glide, @NonNull Lifecycle requestTracker,
			@NonNull RequestManagerTreeNode lifecycle, @NonNull Context context) {
		super(glide, requestTracker, lifecycle, context);
	}

	/**
	 * glide and context are inherited from RequestManager. Each call creates a new builder that
	 * shares only this manager, glide and context with the builders from earlier calls.
	 */
	@NonNull
	@CheckResult
	@SuppressWarnings("unchecked")
	public <ResourceType> GlideRequest<ResourceType> as(
			@NonNull Class<ResourceType> resourceClass) {
		return new com.quadaren.util.image.glide.GlideRequest<ResourceType>(glide, this, resourceClass, context);
	}

    /**
     * Forwards to applyDefaultRequestOptions, which calls the superclass applyDefaultRequestOptions. The
     * override never calls itself.
     */
    @NonNull
    public RequestManager applyDefaultOptions(@NonNull RequestOptions requestOptions) {
        return applyDefaultRequestOptions(requestOptions);
    }

    /**
     * The cast to GlideRequests holds only if the superclass returns this manager or another
     * GlideRequests.
     */
    @NonNull
    public GlideRequests applyDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
        return (com.quadaren.util.image.glide.GlideRequests) super.applyDefaultRequestOptions(requestOptions);
    }

    /**
     * Declared as RequestManager; setDefaultRequestOptions gives back the same result typed as
     * GlideRequests.
     */
    @NonNull
    public RequestManager setDefaultOptions(@NonNull RequestOptions requestOptions) {
        return setDefaultRequestOptions(requestOptions);
    }

    @NonNull
    public GlideRequests setDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
        return (com.quadaren.util.image.glide.GlideRequests) super.setDefaultRequestOptions(requestOptions);
    }

    /**
     * Keeps the stored defaults a GlideOptions. A plain RequestOptions is applied onto a new
     * GlideOptions, so new RequestOptions().centerCrop() is stored as a GlideOptions carrying
     * centerCrop. A value that is already a GlideOptions is stored as is, without that copy step.
     */
    @Override
    protected void setRequestOptions(@NonNull RequestOptions toSet) {
        if (toSet instanceof GlideOptions) {
            super.setRequestOptions(toSet);
        } else {
            super.setRequestOptions(new GlideOptions().apply(toSet));
        }
    }

    @NonNull
    @CheckResult
    public GlideRequest<File> downloadOnlyObject(@Nullable Object model) {
        // The model, null included, is passed to super.download unchanged, and the result is cast
        // to GlideRequest<File>.
        return (com.quadaren.util.image.glide.GlideRequest<File>) super.download(model);
    }

    @NonNull
    @CheckResult
    @Override
    public RequestBuilder<Bitmap> asBitmap() {
        // ImageLoader calls asBitmapRequest directly, because this override's declared type,
        // RequestBuilder<Bitmap>, hides GlideRequest methods such as loadString.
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
        // Forwards to asGifRequest, which calls super.asGif and casts the result.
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
        // Forwards to asDrawableRequest; the GlideRequest type survives only when that helper is
        // called directly.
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
        return (com.quadaren.util.image.glide.GlideRequest<Drawable>) super.load(bitmap);
    }

    @NonNull
    @CheckResult
    public GlideRequest<Drawable> loadDrawable(@Nullable Drawable drawable) {
        return (com.quadaren.util.image.glide.GlideRequest<Drawable>) super.load(drawable);
    }

    @NonNull
    @CheckResult
    public GlideRequest<Drawable> loadString(@Nullable String string) {
        return (com.quadaren.util.image.glide.GlideRequest<Drawable>) super.load(string);
    }

    @NonNull
    @CheckResult
    public GlideRequest<Drawable> loadUri(@Nullable Uri uri) {
        return (com.quadaren.util.image.glide.GlideRequest<Drawable>) super.load(uri);
    }

    @NonNull
    @CheckResult
    public GlideRequest<Drawable> loadFile(@Nullable File file) {
        return (com.quadaren.util.image.glide.GlideRequest<Drawable>) super.load(file);
    }

    @NonNull
    @CheckResult
    public GlideRequest<Drawable> loadResource(@Nullable @RawRes @DrawableRes Integer resourceId) {
        return (com.quadaren.util.image.glide.GlideRequest<Drawable>) super.load(resourceId);
    }

    @Deprecated
    @CheckResult
    public GlideRequest<Drawable> loadUrl(@Nullable URL url) {
        return (com.quadaren.util.image.glide.GlideRequest<Drawable>) super.load(url);
    }

    @NonNull
    @CheckResult
    public GlideRequest<Drawable> loadBytes(@Nullable byte[] model) {
        return (com.quadaren.util.image.glide.GlideRequest<Drawable>) super.load(model);
    }

    /**
     * The helper behind both load(Object) and loadThumbnail(Object); the result is a Drawable
     * request.
     */
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> loadAny(@Nullable Object model) {
        return (com.quadaren.util.image.glide.GlideRequest<Drawable>) super.load(model);
    }

    /**
     * Forwards to downloadOnlyRequest, which calls super.downloadOnly. The override never calls
     * itself.
     */
    @Override
    @NonNull
    @CheckResult
    public RequestBuilder<File> downloadOnly() {
        return downloadOnlyRequest();
    }

    @NonNull
    @CheckResult
    public GlideRequest<File> downloadOnlyRequest() {
        return (com.quadaren.util.image.glide.GlideRequest<File>) super.downloadOnly();
    }

    @Override
    @NonNull
    @CheckResult
    public RequestBuilder<File> asFile() {
        // Forwards to asFileRequest, which calls super.asFile and casts the result to
        // GlideRequest<File>.
        return asFileRequest();
    }

    @NonNull
    @CheckResult
    public GlideRequest<File> asFileRequest() {
        return (com.quadaren.util.image.glide.GlideRequest<File>) super.asFile();
    }
}
