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

import com.bumptech.glide.load.g;
import com.bumptech.glide.load.i;
import com.bumptech.glide.load.m;
import com.quadaren.smartpay.Glide;
import com.quadaren.smartpay.Priority;
import com.quadaren.smartpay.RequestBuilder;
import com.quadaren.smartpay.RequestManager;
import com.quadaren.smartpay.TransitionOptions;
import com.quadaren.smartpay.Transformation;
import com.quadaren.smartpay.DecodeFormat;
import com.quadaren.smartpay.RequestListener;
import com.quadaren.smartpay.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * Request builder whose options are kept as {@link GlideOptions}, so the extra
 * option methods can be chained directly on the request.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * Forwards to thumbnailMultiplier, whose body calls super.thumbnail(float). Routing through
     * the helper, and not this.thumbnail, keeps the override from calling itself.
     */
    @Override
    @NonNull
    @CheckResult
    public RequestBuilder<TranscodeType> thumbnail(float sizeMultiplier) {
        return this.thumbnailMultiplier(sizeMultiplier);
    }

    /**
     * Forwards to thumbnailRequest, which calls the superclass thumbnail(RequestBuilder), so this
     * override never recurses.
     */
    @Override
    @NonNull
    public RequestBuilder<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType> thumbnailRequest) {
        return this.thumbnailRequest(thumbnailRequest);
    }

    /**
     * Goes through transitionOptions, which calls the superclass transition and casts the result
     * back to GlideRequest.
     */
    @Override
    @NonNull
    @CheckResult
    public RequestBuilder<TranscodeType> transition(@NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        return this.transitionOptions(transitionOptions);
    }

    /**
     * Goes through requestListener, which calls the superclass listener. A null listener is passed
     * on unchanged.
     */
    @Override
    @NonNull
    @CheckResult
    public RequestBuilder<TranscodeType> listener(@Nullable RequestListener<TranscodeType> requestListener) {
        return this.requestListener(requestListener);
    }

    /**
     * The override and applyOptions form a pair: this one forwards, the helper calls super.apply.
     * If the helper called this.apply instead, the two would loop until the stack overflows.
     */
    @Override
    @NonNull
    @CheckResult
    public RequestBuilder<TranscodeType> apply(@NonNull RequestOptions requestOptions) {
        return this.applyOptions(requestOptions);
    }

    @SafeVarargs
    @Override
    @NonNull
    @CheckResult
    public final RequestBuilder<TranscodeType> thumbnails(@Nullable RequestBuilder<TranscodeType>... thumbnails) {
        return this.thumbnailRequests(thumbnails);
    }

    /**
     * Every load overload forwards to a typed helper. Each helper calls the superclass
     * loadThumbnail for the same argument type, not load, so load(x) and loadThumbnail(x) end in
     * the same superclass call.
     */
    @Override
    @NonNull
    @CheckResult
    public Object load(@Nullable Bitmap bitmap) {
        return this.loadBitmap(bitmap);
    }

    @Override
    @NonNull
    @CheckResult
    public Object load(@Nullable Drawable drawable) {
        return this.loadDrawable(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public Object load(@Nullable Uri uri) {
        return this.loadUri(uri);
    }

    @Override
    @NonNull
    @CheckResult
    public Object load(@Nullable File file) {
        return this.loadFile(file);
    }

    /**
     * Integer, not int, so a null id reaches loadResource. The resource annotations are lint hints
     * only.
     */
    @Override
    @NonNull
    @CheckResult
    public Object load(@Nullable @RawRes @DrawableRes Integer resourceId) {
        return this.loadResource(resourceId);
    }

    /**
     * Overload resolution uses the static type, so this is reached only when the argument is
     * declared as Object or matches no narrower overload.
     */
    @Override
    @NonNull
    @CheckResult
    public Object load(@Nullable Object model) {
        return this.loadObject(model);
    }

    @Override
    @NonNull
    @CheckResult
    public Object load(@Nullable String string) {
        return this.loadString(string);
    }

    /**
     * Deprecated in step with loadUrl, which it calls.
     */
    @Deprecated
    @Override
    @CheckResult
    public Object load(@Nullable URL url) {
        return this.loadUrl(url);
    }

    /**
     * The array reference is passed on as is.
     */
    @Override
    @NonNull
    @CheckResult
    public Object load(@Nullable byte[] model) {
        return this.loadBytes(model);
    }

    /**
     * copy and clone both end in cloneRequest, which calls super.copy. The cast there holds only
     * while super.copy returns a GlideRequest.
     */
    @Override
    @CheckResult
    public RequestBuilder<TranscodeType> copy() {
        return this.cloneRequest();
    }

    /**
     * The loadThumbnail overrides share the load helpers, so both entry points produce the same
     * request for the same model.
     */
    @Override
    @NonNull
    @CheckResult
    public RequestBuilder<TranscodeType> loadThumbnail(@Nullable Bitmap bitmap) {
        return this.loadBitmap(bitmap);
    }

    @Override
    @NonNull
    @CheckResult
    public RequestBuilder<TranscodeType> loadThumbnail(@Nullable Drawable drawable) {
        return this.loadDrawable(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public RequestBuilder<TranscodeType> loadThumbnail(@Nullable Uri uri) {
        return this.loadUri(uri);
    }

    /**
     * Forwards to errorRequest, which calls the superclass error(RequestBuilder). error(int) below
     * sets an error resource on the options instead.
     */
    @Override
    @NonNull
    @CheckResult
    public RequestBuilder<TranscodeType> error(@Nullable RequestBuilder<TranscodeType> errorRequestBuilder) {
        return this.errorRequest(errorRequestBuilder);
    }

    @Override
    @NonNull
    @CheckResult
    public RequestBuilder<TranscodeType> loadThumbnail(@Nullable File file) {
        return this.loadFile(file);
    }

    @Override
    @NonNull
    @CheckResult
    public RequestBuilder<TranscodeType> loadThumbnail(@Nullable @RawRes @DrawableRes Integer resourceId) {
        return this.loadResource(resourceId);
    }

    @Override
    @NonNull
    @CheckResult
    public RequestBuilder<TranscodeType> loadThumbnail(@Nullable Object model) {
        return this.loadObject(model);
    }

    @Override
    @NonNull
    @CheckResult
    public RequestBuilder<TranscodeType> loadThumbnail(@Nullable String string) {
        return this.loadString(string);
    }

    @Deprecated
    @Override
    @CheckResult
    public RequestBuilder<TranscodeType> loadThumbnail(@Nullable URL url) {
        return this.loadUrl(url);
    }

    @Override
    @NonNull
    @CheckResult
    public RequestBuilder<TranscodeType> loadThumbnail(@Nullable byte[] model) {
        return this.loadBytes(model);
    }

    /**
     * Returns the same value as copy(); Object.clone is never called, so Cloneable has no effect
     * on this path.
     */
    @Override
    @CheckResult
    public Object clone() {
        return this.cloneRequest();
    }

    /**
     * Returns a File request built by downloadOnly, not a request of this builder's own transcode
     * type.
     */
    @NonNull
    @Override
    @CheckResult
    protected RequestBuilder<File> fallback() {
        return this.downloadOnly();
    }


	/**
	 * Used by downloadOnly. transcodeClass sets the new request's output type and the rest is
	 * taken from other.
	 */
	GlideRequest(@NonNull Class<TranscodeType> transcodeClass, @NonNull RequestBuilder<?> other) {
		super(transcodeClass, other);
	}

	/**
	 * Package-private, so outside code gets instances through GlideRequests.as.
	 */
	GlideRequest(
			@NonNull Glide glide, @NonNull RequestManager requestManager,
			@NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
		super(glide, requestManager, transcodeClass, context);
	}

	/**
	 * Creates a GlideRequest<File> from this builder and then applies the inherited
	 * downloadOnlyOptions to it.
	 */
	@NonNull
	@CheckResult
    @SuppressWarnings("unchecked")
	protected GlideRequest<File> downloadOnly() {
		return new com.quadaren.util.image.glide.GlideRequest<File>(File.class, this).applyOptions(downloadOnlyOptions);
	}

	/**
	 * All option setters below use one pattern. If the options are already GlideOptions, the
	 * setter runs on them directly. Otherwise the current options are first applied onto a new
	 * GlideOptions so its methods are available. The result is stored in requestOptions and this
	 * is returned, so the change holds even if the return value is ignored. The range 0.0 to 1.0
	 * is a lint hint only; no check runs here.
	 */
	@NonNull
	@CheckResult
	public GlideRequest<TranscodeType> sizeMultiplier(@FloatRange(from=0.0, to=1.0) float sizeMultiplier) {
		if (getRequestOptions() instanceof GlideOptions) {
			requestOptions =((GlideOptions) getRequestOptions()).sizeMultiplier(sizeMultiplier);
		}else{
			requestOptions =new GlideOptions().apply(requestOptions).sizeMultiplier(sizeMultiplier);
		}

		return this;
	}

	/**
	 * Same pattern as sizeMultiplier; the flag is passed through unchanged.
	 */
	@NonNull
	@CheckResult
	public GlideRequest<TranscodeType> skipMemoryCache(boolean skipMemoryCache) {
		if (getRequestOptions() instanceof GlideOptions) {
			requestOptions = ((GlideOptions) getRequestOptions()).skipMemoryCache(skipMemoryCache);
		}else{
			requestOptions = new GlideOptions().apply(requestOptions).skipMemoryCache(skipMemoryCache);
		}

		return this;
	}

	@NonNull
	@CheckResult
	public GlideRequest<TranscodeType> onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
		if (getRequestOptions() instanceof GlideOptions) {
			requestOptions = ((GlideOptions) getRequestOptions()).onlyRetrieveFromCache(onlyRetrieveFromCache);
		}else{
			requestOptions = new GlideOptions().apply(requestOptions).onlyRetrieveFromCache(onlyRetrieveFromCache);
		}

		return this;
	}

	/**
	 * Same pattern; the parameter name differs from the method name but the value is passed
	 * through as is.
	 */
	@NonNull
	@CheckResult
	public GlideRequest<TranscodeType> useUnlimitedPool(boolean useUnlimitedSourceExecutorPool) {
		if (getRequestOptions() instanceof GlideOptions) {
			requestOptions = ((GlideOptions) getRequestOptions()).useUnlimitedPool(useUnlimitedSourceExecutorPool);
		}else{
			requestOptions = new GlideOptions().apply(requestOptions).useUnlimitedPool(useUnlimitedSourceExecutorPool);
		}
	return this;
}

	/**
	 * Takes the raw Transformation type, so no generic check is made on what it transforms.
	 */
	@NonNull
	@CheckResult
	public GlideRequest<TranscodeType> transform(@NonNull Transformation transformation) {
		if (getRequestOptions() instanceof GlideOptions) {
			requestOptions = ((GlideOptions) getRequestOptions()).transform(transformation);
		}else{
			requestOptions = new GlideOptions().apply(requestOptions).transform(transformation);
		}
	return this;
}

	@NonNull
	@CheckResult
	public GlideRequest<TranscodeType> priority(@NonNull Priority priority) {
		if (getRequestOptions() instanceof GlideOptions) {
			requestOptions =((GlideOptions) getRequestOptions()).priority(priority);
		}else{
			requestOptions = new GlideOptions().apply(requestOptions).priority(priority);
		}
	return this;
}

	/**
	 * A null drawable is passed to GlideOptions unchanged.
	 */
	@NonNull
	@CheckResult
	public GlideRequest<TranscodeType> placeholder(@Nullable Drawable drawable) {
		if (getRequestOptions() instanceof GlideOptions) {
			requestOptions =((GlideOptions) getRequestOptions()).placeholder(drawable);
		}else{
			requestOptions =new GlideOptions().apply(requestOptions).placeholder(drawable);
		}
	return this;
}

	/**
	 * An int argument resolves here and a Drawable argument resolves to the overload above; both
	 * share the same pattern.
	 */
	@NonNull
	@CheckResult
	public GlideRequest<TranscodeType> placeholder(@DrawableRes int resourceId) {
		if (getRequestOptions() instanceof GlideOptions) {
			requestOptions =((GlideOptions) getRequestOptions()).placeholder(resourceId);
		}else{
			requestOptions =new GlideOptions().apply(requestOptions).placeholder(resourceId);
		}
	return this;
}

	@NonNull
	@CheckResult
	public GlideRequest<TranscodeType> fallbackDrawable(@Nullable Drawable drawable) {
		if (getRequestOptions() instanceof GlideOptions) {
			requestOptions =((GlideOptions) getRequestOptions()).fallbackDrawable(drawable);
		}else{
			requestOptions =new GlideOptions().apply(requestOptions).fallbackDrawable(drawable);
		}

		return this;
	}

	/**
	 * Sets an error resource on the options. It does not add an error request like
	 * error(RequestBuilder).
	 */
	@NonNull
	@CheckResult
	public GlideRequest<TranscodeType> error(@DrawableRes int resourceId) {
		if (getRequestOptions() instanceof GlideOptions) {
			requestOptions =((GlideOptions) getRequestOptions()).error(resourceId);
		}else{
			requestOptions =new GlideOptions().apply(requestOptions).error(resourceId);
		}
	return this;
}

	@NonNull
	@CheckResult
	public GlideRequest<TranscodeType> errorDrawable(@Nullable Drawable drawable) {
		if (getRequestOptions() instanceof GlideOptions) {
			requestOptions =((GlideOptions) getRequestOptions()).errorDrawable(drawable);
		}else{
			requestOptions =new GlideOptions().apply(requestOptions).errorDrawable(drawable);
		}
	return this;
}

	@NonNull
	@CheckResult
	public GlideRequest<TranscodeType> fallbackResource(@DrawableRes int resourceId) {
		if (getRequestOptions() instanceof GlideOptions) {
			requestOptions =((GlideOptions) getRequestOptions()).fallbackResource(resourceId);
		}else{
			requestOptions =new GlideOptions().apply(requestOptions).fallbackResource(resourceId);
		}
	return this;
}

	@NonNull
	@CheckResult
	public GlideRequest<TranscodeType> theme(@Nullable android.content.res.Resources.Theme theme) {
		if (getRequestOptions() instanceof GlideOptions) {
			requestOptions =((GlideOptions) getRequestOptions()).theme(theme);
		}else{
			requestOptions =new GlideOptions().apply(requestOptions).theme(theme);
		}
	return this;
}

	@NonNull
	@CheckResult
	public GlideRequest<TranscodeType> useAnimationPool(boolean useAnimationPool) {
		if (getRequestOptions() instanceof GlideOptions) {
			requestOptions =((GlideOptions) getRequestOptions()).useAnimationPool(useAnimationPool);
		}else{
			requestOptions =new GlideOptions().apply(requestOptions).useAnimationPool(useAnimationPool);
		}
	return this;
}

	/**
	 * width and height are passed unchanged; this method makes no range check.
	 */
	@NonNull
	@CheckResult
	public GlideRequest<TranscodeType> override(int width, int height) {
		if (getRequestOptions() instanceof GlideOptions) {
			requestOptions =((GlideOptions) getRequestOptions()).override(width, height);
		}else{
			requestOptions =new GlideOptions().apply(requestOptions).override(width, height);
		}
	return this;
}

	/**
	 * The value goes to GlideOptions as given. Its unit is decided there.
	 */
	@NonNull
	@CheckResult
	public GlideRequest<TranscodeType> timeout(int timeout) {
		if (getRequestOptions() instanceof GlideOptions) {
			requestOptions =((GlideOptions) getRequestOptions()).timeout(timeout);
		}else{
			requestOptions =new GlideOptions().apply(requestOptions).timeout(timeout);
		}
	return this;
}

	/**
	 * T ties the value's type to the option key's type argument, so a mismatched pair fails at
	 * compile time.
	 */
	@NonNull
	@CheckResult
	public <T> GlideRequest<TranscodeType> option(@NonNull i<T> option, @NonNull T value) {
		if (getRequestOptions() instanceof GlideOptions) {
			requestOptions =((GlideOptions) getRequestOptions()).option(option, value);
		}else{
			requestOptions =new GlideOptions().apply(requestOptions).option(option, value);
		}
	return this;
}

	@NonNull
	@CheckResult
	public GlideRequest<TranscodeType> option(@NonNull g option) {
		if (getRequestOptions() instanceof GlideOptions) {
			requestOptions =((GlideOptions) getRequestOptions()).option(option);
		}else{
			requestOptions =new GlideOptions().apply(requestOptions).option(option);
		}
	return this;
}

	@NonNull
	@CheckResult
	public GlideRequest<TranscodeType> decodeType(@NonNull Class<?> resourceClass) {
		if (getRequestOptions() instanceof GlideOptions) {
			requestOptions =((GlideOptions) getRequestOptions()).decodeType(resourceClass);
		}else{
			requestOptions =new GlideOptions().apply(requestOptions).decodeType(resourceClass);
		}
	return this;
}

	@NonNull
	@CheckResult
	public GlideRequest<TranscodeType> encodeFormat(@NonNull android.graphics.Bitmap.CompressFormat format) {
		if (getRequestOptions() instanceof GlideOptions) {
			requestOptions =((GlideOptions) getRequestOptions()).encodeFormat(format);
		}else{
			requestOptions =new GlideOptions().apply(requestOptions).encodeFormat(format);
		}
	return this;
}

	/**
	 * The range 0 to 100 is a lint hint only; out-of-range values reach GlideOptions.
	 */
	@NonNull
	@CheckResult
	public GlideRequest<TranscodeType> quality(@IntRange(from = 0, to = 100) int quality) {
		if (getRequestOptions() instanceof GlideOptions) {
			requestOptions =((GlideOptions) getRequestOptions()).quality(quality);
		}else{
			requestOptions =new GlideOptions().apply(requestOptions).quality(quality);
		}
	return this;
}

	/**
	 * from = 0 is a lint hint only; a negative value is passed on.
	 */
	@NonNull
	@CheckResult
	public GlideRequest<TranscodeType> frame(@IntRange(from = 0) long value) {
		if (getRequestOptions() instanceof GlideOptions) {
			requestOptions =((GlideOptions) getRequestOptions()).frame(value);
		}else{
			requestOptions =new GlideOptions().apply(requestOptions).frame(value);
		}
	return this;
}

	@NonNull
	@CheckResult
	public GlideRequest<TranscodeType> decodeFormat(@NonNull com.bumptech.glide.load.b decodeFormat) {
		if (getRequestOptions() instanceof GlideOptions) {
			requestOptions =((GlideOptions) getRequestOptions()).decodeFormat(decodeFormat);
		}else{
			requestOptions =new GlideOptions().apply(requestOptions).decodeFormat(decodeFormat);
		}
	return this;
}

	@NonNull
	@CheckResult
	public GlideRequest<TranscodeType> dontAnimate() {
		if (getRequestOptions() instanceof GlideOptions) {
			requestOptions =((GlideOptions) getRequestOptions()).dontAnimate();
		}else{
			requestOptions =new GlideOptions().apply(requestOptions).dontAnimate();
		}
	return this;
}

	@NonNull
	@CheckResult
	public GlideRequest<TranscodeType> downsample(@NonNull DecodeFormat downsampleStrategy) {
		if (getRequestOptions() instanceof GlideOptions) {
			requestOptions =((GlideOptions) getRequestOptions()).downsample(downsampleStrategy);
		}else{
			requestOptions =new GlideOptions().apply(requestOptions).downsample(downsampleStrategy);
		}
	return this;
}

	@NonNull
	@CheckResult
	public GlideRequest<TranscodeType> useOriginalDecode(@IntRange(from = 0) int maxImageSize) {
		if (getRequestOptions() instanceof GlideOptions) {
			requestOptions =((GlideOptions) getRequestOptions()).useOriginalDecode(maxImageSize);
		}else{
			requestOptions =new GlideOptions().apply(requestOptions).useOriginalDecode(maxImageSize);
		}
	return this;
}

	@NonNull
	@CheckResult
	public GlideRequest<TranscodeType> centerCrop() {
		if (getRequestOptions() instanceof GlideOptions) {
			requestOptions =((GlideOptions) getRequestOptions()).centerCrop();
		}else{
			requestOptions =new GlideOptions().apply(requestOptions).centerCrop();
		}
	return this;
}

	@NonNull
	@CheckResult
	public GlideRequest<TranscodeType> centerInside() {
		if (getRequestOptions() instanceof GlideOptions) {
			requestOptions =((GlideOptions) getRequestOptions()).centerInside();
		}else{
			requestOptions =new GlideOptions().apply(requestOptions).centerInside();
		}
	return this;
}

	@NonNull
	@CheckResult
	public GlideRequest<TranscodeType> fitCenter() {
		if (getRequestOptions() instanceof GlideOptions) {
			requestOptions =((GlideOptions) getRequestOptions()).fitCenter();
		}else{
			requestOptions =new GlideOptions().apply(requestOptions).fitCenter();
		}
	return this;
}

	@NonNull
	@CheckResult
	public GlideRequest<TranscodeType> circleCrop() {
		if (getRequestOptions() instanceof GlideOptions) {
			requestOptions =((GlideOptions) getRequestOptions()).circleCrop();
		}else{
			requestOptions =new GlideOptions().apply(requestOptions).circleCrop();
		}
	return this;
}

	@NonNull
	@CheckResult
	public GlideRequest<TranscodeType> optionalCenterCrop() {
		if (getRequestOptions() instanceof GlideOptions) {
			requestOptions =((GlideOptions) getRequestOptions()).optionalCenterCrop();
		}else{
			requestOptions =new GlideOptions().apply(requestOptions).optionalCenterCrop();
		}
	return this;
}

	@NonNull
	@CheckResult
	public GlideRequest<TranscodeType> optionalCenterInside() {
		if (getRequestOptions() instanceof GlideOptions) {
			requestOptions =((GlideOptions) getRequestOptions()).optionalCenterInside();
		}else{
			requestOptions =new GlideOptions().apply(requestOptions).optionalCenterInside();
		}
	return this;
}

	@NonNull
	@CheckResult
	public GlideRequest<TranscodeType> optionalFitCenter() {
		if (getRequestOptions() instanceof GlideOptions) {
			requestOptions =((GlideOptions) getRequestOptions()).optionalFitCenter();
		}else{
			requestOptions =new GlideOptions().apply(requestOptions).optionalFitCenter();
		}
	return this;
}

	@NonNull
	@CheckResult
	public GlideRequest<TranscodeType> optionalCircleCrop() {
		if (getRequestOptions() instanceof GlideOptions) {
			requestOptions =((GlideOptions) getRequestOptions()).optionalCircleCrop();
		}else{
			requestOptions =new GlideOptions().apply(requestOptions).optionalCircleCrop();
		}
	return this;
}

	@NonNull
	@CheckResult
	public GlideRequest<TranscodeType> transformation(@NonNull m<Bitmap> transformation) {
		if (getRequestOptions() instanceof GlideOptions) {
			requestOptions =((GlideOptions) getRequestOptions()).transformation(transformation);
		}else{
			requestOptions =new GlideOptions().apply(requestOptions).transformation(transformation);
		}
	return this;
}

	/**
	 * A call with no arguments passes a zero-length array to GlideOptions.transformations.
	 */
	@NonNull
	@CheckResult
	@SuppressWarnings({"unchecked", "varargs"})
	public GlideRequest<TranscodeType> transformations(@NonNull m<Bitmap>... transformations) {
		if (getRequestOptions() instanceof GlideOptions) {
			requestOptions =((GlideOptions) getRequestOptions()).transformations(transformations);
		}else{
			requestOptions =new GlideOptions().apply(requestOptions).transformations(transformations);
		}
	return this;
}

	@NonNull
	@CheckResult
	public GlideRequest<TranscodeType> addTransformation(@NonNull m<Bitmap> transformation) {
		if (getRequestOptions() instanceof GlideOptions) {
			requestOptions =((GlideOptions) getRequestOptions()).addTransformation(transformation);
		}else{
			requestOptions =new GlideOptions().apply(requestOptions).addTransformation(transformation);
		}
	return this;
}

	/**
	 * T links resourceClass to the transformation's type argument, so the pair must agree at
	 * compile time.
	 */
	@NonNull
	@CheckResult
	public <T>  GlideRequest<TranscodeType> setTransformation(@NonNull Class<T> resourceClass,
															  @NonNull m<T> transformation) {
		if (getRequestOptions() instanceof GlideOptions) {
			requestOptions =((GlideOptions) getRequestOptions()).setTransformation(resourceClass, transformation);
		}else{
			requestOptions =new GlideOptions().apply(requestOptions).setTransformation(resourceClass, transformation);
		}
	return this;
}

	/**
	 * Same signature shape as setTransformation, but calls addTransformation on the options.
	 */
	@NonNull
	@CheckResult
	public <T> GlideRequest<TranscodeType> addTransformation(@NonNull Class<T> resourceClass,
															 @NonNull m<T> transformation) {
		if (getRequestOptions() instanceof GlideOptions) {
			requestOptions =((GlideOptions) getRequestOptions()).addTransformation(resourceClass, transformation);
		}else{
			requestOptions =new GlideOptions().apply(requestOptions).addTransformation(resourceClass, transformation);
		}
	return this;
}

    /**
     * dontTransform and doNotTransform call two separate GlideOptions methods; neither one
     * forwards to the other.
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> dontTransform() {
        if (getRequestOptions() instanceof GlideOptions) {
            requestOptions =((GlideOptions) getRequestOptions()).dontTransform();
        }else{
            requestOptions =new GlideOptions().apply(requestOptions).dontTransform();
        }
        return this;
    }

	@NonNull
	@CheckResult
	public GlideRequest<TranscodeType> doNotTransform() {
		if (getRequestOptions() instanceof GlideOptions) {
			requestOptions =((GlideOptions) getRequestOptions()).doNotTransform();
		}else{
			requestOptions =new GlideOptions().apply(requestOptions).doNotTransform();
		}
	return this;
}

	/**
	 * Casts the superclass result back. This holds only while super.apply returns this instance or
	 * another GlideRequest; otherwise a ClassCastException is thrown here.
	 */
	@NonNull
	@CheckResult
	public GlideRequest<TranscodeType> applyOptions(@NonNull RequestOptions requestOptions) {
		return (com.quadaren.util.image.glide.GlideRequest<TranscodeType>) super.apply(requestOptions);
	}

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> transitionOptions(@NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        return (com.quadaren.util.image.glide.GlideRequest<TranscodeType>) super.transition(transitionOptions);
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> requestListener(@Nullable RequestListener<TranscodeType> requestListener) {
        return (com.quadaren.util.image.glide.GlideRequest<TranscodeType>) super.listener(requestListener);
    }

    @NonNull
    public GlideRequest<TranscodeType> thumbnailRequest(@Nullable RequestBuilder<TranscodeType> thumbnailRequest) {
        return (com.quadaren.util.image.glide.GlideRequest<TranscodeType>) super.thumbnail(thumbnailRequest);
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> errorRequest(@Nullable RequestBuilder<TranscodeType> errorBuilder) {
        return (com.quadaren.util.image.glide.GlideRequest<TranscodeType>) super.error(errorBuilder);
    }

    @NonNull
    @CheckResult
    @SafeVarargs
    public final GlideRequest<TranscodeType> thumbnailRequests(@Nullable RequestBuilder<TranscodeType>... thumbnailRequests) {
        return (com.quadaren.util.image.glide.GlideRequest<TranscodeType>) super.thumbnails(thumbnailRequests);
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> thumbnailMultiplier(float multiplier) {
        return (com.quadaren.util.image.glide.GlideRequest<TranscodeType>) super.thumbnail(multiplier);
    }

    /**
     * Each typed load helper calls super.loadThumbnail, never this.load or this.loadThumbnail.
     * Calling either of those would recurse through the overrides above.
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> loadObject(@Nullable Object model) {
        return (com.quadaren.util.image.glide.GlideRequest<TranscodeType>) super.loadThumbnail(model);
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> loadBitmap(@Nullable Bitmap bitmap) {
        return (com.quadaren.util.image.glide.GlideRequest<TranscodeType>) super.loadThumbnail(bitmap);
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> loadDrawable(@Nullable Drawable drawable) {
        return (com.quadaren.util.image.glide.GlideRequest<TranscodeType>) super.loadThumbnail(drawable);
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> loadString(@Nullable String url) {
        return (com.quadaren.util.image.glide.GlideRequest<TranscodeType>) super.loadThumbnail(url);
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> loadUri(@Nullable Uri uri) {
        return (com.quadaren.util.image.glide.GlideRequest<TranscodeType>) super.loadThumbnail(uri);
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> loadFile(@Nullable File file) {
        return (com.quadaren.util.image.glide.GlideRequest<TranscodeType>) super.loadThumbnail(file);
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> loadResource(@Nullable @RawRes @DrawableRes Integer resourceId) {
        return (com.quadaren.util.image.glide.GlideRequest<TranscodeType>) super.loadThumbnail(resourceId);
    }

    @Deprecated
    @CheckResult
    public GlideRequest<TranscodeType> loadUrl(@Nullable URL url) {
        return (com.quadaren.util.image.glide.GlideRequest<TranscodeType>) super.loadThumbnail(url);
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> loadBytes(@Nullable byte[] model) {
        return (com.quadaren.util.image.glide.GlideRequest<TranscodeType>) super.loadThumbnail(model);
    }

	/**
	 * Both copy() and clone() land here.
	 */
	@CheckResult
    public GlideRequest<TranscodeType> cloneRequest() {
        return (com.quadaren.util.image.glide.GlideRequest<TranscodeType>) super.copy();
    }
}
