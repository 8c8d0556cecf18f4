/*
 * Defines a Glide request builder whose overrides and option setters return GlideRequest, so a
 * chain of calls keeps this type. Each overridden builder method (load, thumbnail, transition,
 * listener, apply, error, clone) forwards to a helper with its own name, and only that helper
 * calls the superclass and casts the result. The split means no public override ever calls itself.
 * The option setters in the second half call the superclass method of the same name directly and
 * cast the result. New instances come from the package-private constructors, used by
 * GlideRequests.as and by downloadOnly.
 */
package com.quadaren.util.image.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.FloatRange;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RawRes;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.BaseRequestOptions;

import java.io.File;
import java.net.URL;

/**
 * Request builder whose option methods return GlideRequest, so the extra
 * option methods can be chained directly on the request.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * Declared as RequestBuilder, so a chain that goes on after this call sees only RequestBuilder
     * methods; thumbnailMultiplier does the same work and keeps the GlideRequest type. The
     * multiplier is not checked here, so 0.25 reaches super.thumbnail(float) as 0.25.
     */
    @Override
    @NonNull
    @CheckResult
    public RequestBuilder<TranscodeType> thumbnail(float sizeMultiplier) {
        return this.thumbnailMultiplier(sizeMultiplier);
    }

    /**
     * A null thumbnailRequest is not checked here; it goes through thumbnailRequest to
     * super.thumbnail unchanged.
     */
    @Override
    @NonNull
    public RequestBuilder<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType> thumbnailRequest) {
        return this.thumbnailRequest(thumbnailRequest);
    }

    /**
     * Routes through transitionOptions, which calls super.transition; if that helper called
     * this.transition instead, the two methods would call each other until the stack overflowed.
     */
    @Override
    @NonNull
    @CheckResult
    public RequestBuilder<TranscodeType> transition(@NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        return this.transitionOptions(transitionOptions);
    }

    /**
     * A null listener is passed through requestListener to super.listener as is.
     */
    @Override
    @NonNull
    @CheckResult
    public RequestBuilder<TranscodeType> listener(@Nullable RequestListener<TranscodeType> requestListener) {
        return this.requestListener(requestListener);
    }

    /**
     * apply and applyOptions form one path: apply forwards here, and applyOptions calls
     * super.apply. downloadOnly also uses applyOptions, so all three end in the same superclass
     * call.
     */
    @Override
    @NonNull
    @CheckResult
    public RequestBuilder<TranscodeType> apply(@NonNull BaseRequestOptions<?> requestOptions) {
        return this.applyOptions(requestOptions);
    }

    @SafeVarargs
    @Override
    @NonNull
    @CheckResult
    public final RequestBuilder<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType>... thumbnails) {
        return this.thumbnailRequests(thumbnails);
    }

    /**
     * Every load overload forwards to a typed helper. Each helper calls the superclass
     * load for the same argument type, so load(x) and loadThumbnail(x) end in
     * the same superclass call.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> load(@Nullable Bitmap bitmap) {
        return this.loadBitmap(bitmap);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> load(@Nullable Drawable drawable) {
        return this.loadDrawable(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> load(@Nullable Uri uri) {
        return this.loadUri(uri);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> load(@Nullable File file) {
        return this.loadFile(file);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> load(@Nullable @RawRes @DrawableRes Integer resourceId) {
        return this.loadResource(resourceId);
    }

    /**
     * Java picks this overload only when no more specific load matches the argument's static type,
     * so a String held in an Object variable ends up here rather than in load(String). A bare null
     * literal matches several overloads at once and does not compile without a cast.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> load(@Nullable Object model) {
        return this.loadObject(model);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> load(@Nullable String string) {
        return this.loadString(string);
    }

    @Deprecated
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> load(@Nullable URL url) {
        return this.loadUrl(url);
    }

    /**
     * A null or zero-length array is passed through loadBytes to super.load without a check.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> load(@Nullable byte[] model) {
        return this.loadBytes(model);
    }

    /**
     * copy and clone both end in cloneRequest, which calls super.clone. The cast there holds only
     * while super.clone returns a GlideRequest.
     */
    @CheckResult
    public RequestBuilder<TranscodeType> copy() {
        return this.cloneRequest();
    }

    /**
     * Returns RequestBuilder rather than GlideRequest, so a chain that goes on from here loses the
     * GlideRequest-only setters unless it casts. The same is true of every loadThumbnail overload
     * below.
     */
    @NonNull
    @CheckResult
    public RequestBuilder<TranscodeType> loadThumbnail(@Nullable Bitmap bitmap) {
        return this.loadBitmap(bitmap);
    }

    @NonNull
    @CheckResult
    public RequestBuilder<TranscodeType> loadThumbnail(@Nullable Drawable drawable) {
        return this.loadDrawable(drawable);
    }

    @NonNull
    @CheckResult
    public RequestBuilder<TranscodeType> loadThumbnail(@Nullable Uri uri) {
        return this.loadUri(uri);
    }

    /**
     * Takes a whole request builder, unlike the error(int) and error(Drawable) setters further
     * down, which take a resource id or a drawable. A null builder goes through errorRequest to
     * super.error unchanged.
     */
    @Override
    @NonNull
    @CheckResult
    public RequestBuilder<TranscodeType> error(@Nullable RequestBuilder<TranscodeType> errorRequestBuilder) {
        return this.errorRequest(errorRequestBuilder);
    }

    @NonNull
    @CheckResult
    public RequestBuilder<TranscodeType> loadThumbnail(@Nullable File file) {
        return this.loadFile(file);
    }

    /**
     * Same boxed, nullable resource id as load(Integer), sent through the same loadResource
     * helper.
     */
    @NonNull
    @CheckResult
    public RequestBuilder<TranscodeType> loadThumbnail(@Nullable @RawRes @DrawableRes Integer resourceId) {
        return this.loadResource(resourceId);
    }

    /**
     * Matched only when no more specific loadThumbnail fits the argument's static type, just as
     * with load(Object).
     */
    @NonNull
    @CheckResult
    public RequestBuilder<TranscodeType> loadThumbnail(@Nullable Object model) {
        return this.loadObject(model);
    }

    @NonNull
    @CheckResult
    public RequestBuilder<TranscodeType> loadThumbnail(@Nullable String string) {
        return this.loadString(string);
    }

    @Deprecated
    @CheckResult
    public RequestBuilder<TranscodeType> loadThumbnail(@Nullable URL url) {
        return this.loadUrl(url);
    }

    @NonNull
    @CheckResult
    public RequestBuilder<TranscodeType> loadThumbnail(@Nullable byte[] model) {
        return this.loadBytes(model);
    }

    /**
     * Returns the same value as copy(), a copy made by the superclass clone, which is why this
     * class stays Cloneable.
     */
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> clone() {
        return this.cloneRequest();
    }

    /**
     * Overrides the protected superclass hook and answers with downloadOnly(), so the File request
     * it hands back is a GlideRequest built from this one with DOWNLOAD_ONLY_OPTIONS applied.
     */
    @NonNull
    @Override
    @CheckResult
    protected RequestBuilder<File> getDownloadOnlyRequest() {
        return this.downloadOnly();
    }


	/**
	 * Builds a request of another transcode class from an existing builder; downloadOnly calls it
	 * with File.class and this. Because it is package-private, only code in this package can build
	 * a request this way.
	 */
	GlideRequest(@NonNull Class<TranscodeType> transcodeClass, @NonNull RequestBuilder<?> other) {
		super(transcodeClass, other);
	}

	/**
	 * GlideRequests.as calls this with its inherited glide, itself as the request manager, the
	 * requested class and its inherited context.
	 */
	GlideRequest(
			@NonNull Glide glide, @NonNull RequestManager requestManager,
			@NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
		super(glide, requestManager, transcodeClass, context);
	}

	/**
	 * Creates a GlideRequest<File> from this builder and then applies the inherited
	 * DOWNLOAD_ONLY_OPTIONS to it.
	 */
	@NonNull
	@CheckResult
    @SuppressWarnings("unchecked")
	protected GlideRequest<File> downloadOnly() {
		return new com.quadaren.util.image.glide.GlideRequest<File>(File.class, this).applyOptions(DOWNLOAD_ONLY_OPTIONS);
	}

	/**
	 * All option setters below use one pattern. Each hands its arguments to the superclass option
	 * of the same name, which changes this request's own options and returns it; the cast gives
	 * back the GlideRequest type. The options live on this request, so the change holds even if
	 * the return value is ignored. The range 0.0 to 1.0
	 * is a lint hint only; no check runs here.
	 */
	@NonNull
	@CheckResult
	public GlideRequest<TranscodeType> sizeMultiplier(@FloatRange(from=0.0, to=1.0) float sizeMultiplier) {
		return (GlideRequest<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
	}

	@NonNull
	@CheckResult
	public GlideRequest<TranscodeType> skipMemoryCache(boolean skipMemoryCache) {
		// The flag goes to the superclass as given; true and false both pass through this one
		// call.
		return (GlideRequest<TranscodeType>) super.skipMemoryCache(skipMemoryCache);
	}

	@NonNull
	@CheckResult
	public GlideRequest<TranscodeType> onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
		return (GlideRequest<TranscodeType>) super.onlyRetrieveFromCache(onlyRetrieveFromCache);
	}

	@NonNull
	@CheckResult
	public GlideRequest<TranscodeType> useUnlimitedSourceGeneratorsPool(boolean useUnlimitedSourceExecutorPool) {
	// The boolean reaches super.useUnlimitedSourceGeneratorsPool unchanged, whatever its parameter
	// is called.
	return (GlideRequest<TranscodeType>) super.useUnlimitedSourceGeneratorsPool(useUnlimitedSourceExecutorPool);
}

	@NonNull
	@CheckResult
	public GlideRequest<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy transformation) {
	// Takes a DiskCacheStrategy under the name transformation and passes it unchanged.
	return (GlideRequest<TranscodeType>) super.diskCacheStrategy(transformation);
}

	@NonNull
	@CheckResult
	public GlideRequest<TranscodeType> priority(@NonNull Priority priority) {
	return (GlideRequest<TranscodeType>) super.priority(priority);
}

	/**
	 * A null drawable is passed on unchanged.
	 */
	@NonNull
	@CheckResult
	public GlideRequest<TranscodeType> placeholder(@Nullable Drawable drawable) {
	return (GlideRequest<TranscodeType>) super.placeholder(drawable);
}

	@NonNull
	@CheckResult
	public GlideRequest<TranscodeType> placeholder(@DrawableRes int resourceId) {
	// An int argument selects this overload. A boxed Integer also unboxes to it, because no
	// Integer overload exists, and a null Integer would then throw NullPointerException on
	// unboxing.
	return (GlideRequest<TranscodeType>) super.placeholder(resourceId);
}

	@NonNull
	@CheckResult
	public GlideRequest<TranscodeType> fallback(@Nullable Drawable drawable) {
		return (GlideRequest<TranscodeType>) super.fallback(drawable);
	}

	@NonNull
	@CheckResult
	public GlideRequest<TranscodeType> error(@DrawableRes int resourceId) {
	// Shares its name with error(RequestBuilder) and error(Drawable); only an int argument selects
	// this one.
	return (GlideRequest<TranscodeType>) super.error(resourceId);
}

	@NonNull
	@CheckResult
	public GlideRequest<TranscodeType> error(@Nullable Drawable drawable) {
	// A bare null literal here would be ambiguous between this overload and error(RequestBuilder),
	// so a caller passing null must give it a type, for example (Drawable) null.
	return (GlideRequest<TranscodeType>) super.error(drawable);
}

	@NonNull
	@CheckResult
	public GlideRequest<TranscodeType> fallback(@DrawableRes int resourceId) {
	return (GlideRequest<TranscodeType>) super.fallback(resourceId);
}

	@NonNull
	@CheckResult
	public GlideRequest<TranscodeType> theme(@Nullable android.content.res.Resources.Theme theme) {
	// A null theme is passed on unchanged.
	return (GlideRequest<TranscodeType>) super.theme(theme);
}

	@NonNull
	@CheckResult
	public GlideRequest<TranscodeType> useAnimationPool(boolean useAnimationPool) {
	return (GlideRequest<TranscodeType>) super.useAnimationPool(useAnimationPool);
}

	@NonNull
	@CheckResult
	public GlideRequest<TranscodeType> override(int width, int height) {
	// Width and height go on as given; this class adds no check for zero or negative sizes.
	return (GlideRequest<TranscodeType>) super.override(width, height);
}

	/**
	 * The value is passed on as given. Its unit is decided there.
	 */
	@NonNull
	@CheckResult
	public GlideRequest<TranscodeType> timeout(int timeout) {
	return (GlideRequest<TranscodeType>) super.timeout(timeout);
}

	@NonNull
	@CheckResult
	public <T> GlideRequest<TranscodeType> set(@NonNull Option<T> option, @NonNull T value) {
	// T links the option to its value, so a mismatch fails at compile time; for example, an
	// Option<Boolean> accepts only a Boolean value.
	return (GlideRequest<TranscodeType>) super.set(option, value);
}

	@NonNull
	@CheckResult
	public GlideRequest<TranscodeType> signature(@NonNull Key option) {
	// Takes a Key under the name option and passes it to super.signature unchanged.
	return (GlideRequest<TranscodeType>) super.signature(option);
}

	@NonNull
	@CheckResult
	public GlideRequest<TranscodeType> decode(@NonNull Class<?> resourceClass) {
	return (GlideRequest<TranscodeType>) super.decode(resourceClass);
}

	@NonNull
	@CheckResult
	public GlideRequest<TranscodeType> encodeFormat(@NonNull android.graphics.Bitmap.CompressFormat format) {
	return (GlideRequest<TranscodeType>) super.encodeFormat(format);
}

	/**
	 * The range 0 to 100 is a lint hint only; out-of-range values are passed on.
	 */
	@NonNull
	@CheckResult
	public GlideRequest<TranscodeType> encodeQuality(@IntRange(from = 0, to = 100) int quality) {
	return (GlideRequest<TranscodeType>) super.encodeQuality(quality);
}

	@NonNull
	@CheckResult
	public GlideRequest<TranscodeType> frame(@IntRange(from = 0) long value) {
	// Takes a long; the @IntRange(from = 0) hint is for lint only, and negative values are passed
	// on without a check.
	return (GlideRequest<TranscodeType>) super.frame(value);
}

	@NonNull
	@CheckResult
	public GlideRequest<TranscodeType> format(@NonNull com.bumptech.glide.load.DecodeFormat decodeFormat) {
	return (GlideRequest<TranscodeType>) super.format(decodeFormat);
}

	@NonNull
	@CheckResult
	public GlideRequest<TranscodeType> dontAnimate() {
	return (GlideRequest<TranscodeType>) super.dontAnimate();
}

	@NonNull
	@CheckResult
	public GlideRequest<TranscodeType> downsample(@NonNull DownsampleStrategy downsampleStrategy) {
	return (GlideRequest<TranscodeType>) super.downsample(downsampleStrategy);
}

	@NonNull
	@CheckResult
	public GlideRequest<TranscodeType> override(@IntRange(from = 0) int maxImageSize) {
	// Single-size form of override; override(100) selects this one, while override(100, 50)
	// selects the two-argument form above.
	return (GlideRequest<TranscodeType>) super.override(maxImageSize);
}

	@NonNull
	@CheckResult
	public GlideRequest<TranscodeType> centerCrop() {
	// centerCrop, centerInside, fitCenter and circleCrop, along with their optional variants
	// below, each call only the superclass method of the same name.
	return (GlideRequest<TranscodeType>) super.centerCrop();
}

	@NonNull
	@CheckResult
	public GlideRequest<TranscodeType> centerInside() {
	return (GlideRequest<TranscodeType>) super.centerInside();
}

	@NonNull
	@CheckResult
	public GlideRequest<TranscodeType> fitCenter() {
	return (GlideRequest<TranscodeType>) super.fitCenter();
}

	@NonNull
	@CheckResult
	public GlideRequest<TranscodeType> circleCrop() {
	return (GlideRequest<TranscodeType>) super.circleCrop();
}

	@NonNull
	@CheckResult
	public GlideRequest<TranscodeType> optionalCenterCrop() {
	return (GlideRequest<TranscodeType>) super.optionalCenterCrop();
}

	@NonNull
	@CheckResult
	public GlideRequest<TranscodeType> optionalCenterInside() {
	return (GlideRequest<TranscodeType>) super.optionalCenterInside();
}

	@NonNull
	@CheckResult
	public GlideRequest<TranscodeType> optionalFitCenter() {
	return (GlideRequest<TranscodeType>) super.optionalFitCenter();
}

	@NonNull
	@CheckResult
	public GlideRequest<TranscodeType> optionalCircleCrop() {
	return (GlideRequest<TranscodeType>) super.optionalCircleCrop();
}

	@NonNull
	@CheckResult
	public GlideRequest<TranscodeType> transform(@NonNull Transformation<Bitmap> transformation) {
	return (GlideRequest<TranscodeType>) super.transform(transformation);
}

	/**
	 * A call with no arguments passes a zero-length array to the superclass transform.
	 */
	@NonNull
	@CheckResult
	@SuppressWarnings({"unchecked", "varargs"})
	public GlideRequest<TranscodeType> transform(@NonNull Transformation<Bitmap>... transformations) {
	return (GlideRequest<TranscodeType>) super.transform(transformations);
}

	@NonNull
	@CheckResult
	public GlideRequest<TranscodeType> optionalTransform(@NonNull Transformation<Bitmap> transformation) {
	return (GlideRequest<TranscodeType>) super.optionalTransform(transformation);
}

	@NonNull
	@CheckResult
	public <T>  GlideRequest<TranscodeType> transform(@NonNull Class<T> resourceClass,
															  @NonNull Transformation<T> transformation) {
	// T links the resource class to the transformation, so transform(Bitmap.class, t) compiles
	// only when t is a Transformation<Bitmap>.
	return (GlideRequest<TranscodeType>) super.transform(resourceClass, transformation);
}

	@NonNull
	@CheckResult
	public <T> GlideRequest<TranscodeType> optionalTransform(@NonNull Class<T> resourceClass,
															 @NonNull Transformation<T> transformation) {
	return (GlideRequest<TranscodeType>) super.optionalTransform(resourceClass, transformation);
}

    /**
     * dontTransform and disallowHardwareConfig call two separate superclass methods; neither one
     * forwards to the other.
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> dontTransform() {
        return (GlideRequest<TranscodeType>) super.dontTransform();
    }

	@NonNull
	@CheckResult
	public GlideRequest<TranscodeType> disallowHardwareConfig() {
	return (GlideRequest<TranscodeType>) super.disallowHardwareConfig();
}

	@NonNull
	@CheckResult
	public GlideRequest<TranscodeType> applyOptions(@NonNull BaseRequestOptions<?> requestOptions) {
		// Calls super.apply, not this.apply; apply is overridden above to forward here, so calling
		// it would recurse until the stack overflowed.
		return (com.quadaren.util.image.glide.GlideRequest<TranscodeType>) super.apply(requestOptions);
	}

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> transitionOptions(@NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        // Calls super.transition, because the transition override above forwards here.
        return (com.quadaren.util.image.glide.GlideRequest<TranscodeType>) super.transition(transitionOptions);
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> requestListener(@Nullable RequestListener<TranscodeType> requestListener) {
        // Calls super.listener for the same reason: the listener override above forwards here.
        return (com.quadaren.util.image.glide.GlideRequest<TranscodeType>) super.listener(requestListener);
    }

    @NonNull
    public GlideRequest<TranscodeType> thumbnailRequest(@Nullable RequestBuilder<TranscodeType> thumbnailRequest) {
        // Which super.thumbnail runs depends on the argument type: one RequestBuilder here, an
        // array in thumbnailRequests and a float in thumbnailMultiplier. Each maps to a different
        // superclass overload.
        return (com.quadaren.util.image.glide.GlideRequest<TranscodeType>) super.thumbnail(thumbnailRequest);
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> errorRequest(@Nullable RequestBuilder<TranscodeType> errorBuilder) {
        // Reaches super.error(RequestBuilder) directly, which keeps the error(RequestBuilder)
        // override above from calling itself.
        return (com.quadaren.util.image.glide.GlideRequest<TranscodeType>) super.error(errorBuilder);
    }

    @NonNull
    @CheckResult
    @SafeVarargs
    public final GlideRequest<TranscodeType> thumbnailRequests(@Nullable RequestBuilder<TranscodeType>... thumbnailRequests) {
        // Final for the same @SafeVarargs reason as the varargs thumbnail override; the array
        // passes to the superclass unchanged.
        return (com.quadaren.util.image.glide.GlideRequest<TranscodeType>) super.thumbnail(thumbnailRequests);
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> thumbnailMultiplier(float multiplier) {
        // For example, 0.5 arrives at super.thumbnail(float) as 0.5; unlike sizeMultiplier, this
        // parameter has no @FloatRange hint.
        return (com.quadaren.util.image.glide.GlideRequest<TranscodeType>) super.thumbnail(multiplier);
    }

    /**
     * Each typed load helper calls super.load, never this.load or this.loadThumbnail.
     * Calling either of those would recurse through the overrides above.
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> loadObject(@Nullable Object model) {
        return (com.quadaren.util.image.glide.GlideRequest<TranscodeType>) super.load(model);
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> loadBitmap(@Nullable Bitmap bitmap) {
        return (com.quadaren.util.image.glide.GlideRequest<TranscodeType>) super.load(bitmap);
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> loadDrawable(@Nullable Drawable drawable) {
        return (com.quadaren.util.image.glide.GlideRequest<TranscodeType>) super.load(drawable);
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> loadString(@Nullable String url) {
        // The string is passed on unchanged; the ImageLoader helpers check for blank urls before
        // they call this, not here.
        return (com.quadaren.util.image.glide.GlideRequest<TranscodeType>) super.load(url);
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> loadUri(@Nullable Uri uri) {
        return (com.quadaren.util.image.glide.GlideRequest<TranscodeType>) super.load(uri);
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> loadFile(@Nullable File file) {
        return (com.quadaren.util.image.glide.GlideRequest<TranscodeType>) super.load(file);
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> loadResource(@Nullable @RawRes @DrawableRes Integer resourceId) {
        return (com.quadaren.util.image.glide.GlideRequest<TranscodeType>) super.load(resourceId);
    }

    @Deprecated
    @CheckResult
    public GlideRequest<TranscodeType> loadUrl(@Nullable URL url) {
        // Deprecated like load(URL), which is its only caller in this class.
        return (com.quadaren.util.image.glide.GlideRequest<TranscodeType>) super.load(url);
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> loadBytes(@Nullable byte[] model) {
        return (com.quadaren.util.image.glide.GlideRequest<TranscodeType>) super.load(model);
    }

	@CheckResult
    public GlideRequest<TranscodeType> cloneRequest() {
        // Only copy() and clone() call this helper, so both return whatever super.clone produces,
        // cast to GlideRequest.
        return (com.quadaren.util.image.glide.GlideRequest<TranscodeType>) super.clone();
    }
}
