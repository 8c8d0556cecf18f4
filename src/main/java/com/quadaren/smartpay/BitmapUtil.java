package com.quadaren.smartpay;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.View;

import com.trello.rxlifecycle2.RxLifecycle;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

/**
 * Bitmap helpers: scaling, JPEG bytes under a size limit, pictures of views, reading and saving
 * pictures.
 */
public final class BitmapUtil {

    private BitmapUtil() {
    }

    /** The bitmap drawn at width x height (filtered); the source is left as it is. */
    public static Bitmap resizeBitmap(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, width), Math.max(1, height), true);
    }

    /**
     * JPEG bytes of the bitmap of at most maxKb kilobytes: the quality is lowered first, then the
     * picture halved until it fits.
     */
    public static byte[] compress(Bitmap bitmap, int maxKb) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap current = bitmap;
        while (true) {
            for (int quality = 90; quality >= 10; quality -= 20) {
                out.reset();
                current.compress(Bitmap.CompressFormat.JPEG, quality, out);
                if (out.size() <= maxKb * 1024) {
                    return out.toByteArray();
                }
            }
            if (current.getWidth() <= 1 && current.getHeight() <= 1) {
                return out.toByteArray();
            }
            current = resizeBitmap(current, current.getWidth() / 2, current.getHeight() / 2);
        }
    }

    /**
     * A width x height picture of view, laid out at that size; it comes on the main thread unless
     * the screen is destroyed first.
     */
    public static void captureView(final View view, final int width, final int height,
                                   Observable<LifecycleEvent> lifecycle, Consumer<Bitmap> onBitmap) {
        Observable.fromCallable(new Callable<Bitmap>() {
            @Override
            public Bitmap call() {
                view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
                view.layout(0, 0, width, height);
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                view.draw(new Canvas(bitmap));
                // Back to the size its parent gives it on screen.
                view.requestLayout();
                return bitmap;
            }
        }).subscribeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.<Bitmap, LifecycleEvent>bindUntilEvent(lifecycle, LifecycleEvent.DESTROY))
                .subscribe(onBitmap);
    }

    /** The picture at src: a file path, a file:// URL or an http(s) URL (read on the calling thread). */
    public static Bitmap loadBitmap(String src) throws IOException {
        if (src.startsWith("http://") || src.startsWith("https://")) {
            try (InputStream in = new URL(src).openStream()) {
                return BitmapFactory.decodeStream(in);
            }
        }
        return BitmapFactory.decodeFile(filePath(src));
    }

    /** width, height and type (e.g. "png") of the picture file at src, without reading its pixels. */
    public static Map<String, Object> decodeImageInfo(String src) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath(src), options);
        Map<String, Object> info = new HashMap<>();
        info.put("width", options.outWidth);
        info.put("height", options.outHeight);
        info.put("type", options.outMimeType == null ? "" : options.outMimeType.replace("image/", ""));
        info.put("path", src);
        return info;
    }

    /** Writes the bitmap as a JPEG named by the time into dir; false when it cannot be written. */
    public static boolean saveToAlbum(Bitmap bitmap, String dir) {
        if (bitmap == null) {
            return false;
        }
        File folder = new File(dir);
        folder.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(folder, System.currentTimeMillis() + ".jpg"))) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            return false;
        }
    }

    private static String filePath(String src) {
        return src.startsWith("file://") ? src.substring("file://".length()) : src;
    }
}
