package com.quadaren.smartpay;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.trello.rxlifecycle2.RxLifecycle;

import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Reads and draws QR codes with ZXing, off the main thread; the result comes to the main thread,
 * unless the screen (its lifecycle) is destroyed first.
 */
public final class QrCodeUtils {
    private static final String TAG = "QrCodeUtils";
    /** Longest side a picture is read at: enough for a code, small enough for any photo. */
    private static final int MAX_DECODE_SIDE = 1600;

    private QrCodeUtils() {
    }

    /**
     * The text of the code (QR or bar code) in the picture at path, or "" when it holds none or
     * cannot be read.
     */
    public static void decodeQrCode(final String path, Observable<LifecycleEvent> lifecycle, Consumer<String> onResult) {
        run(new Callable<String>() {
            @Override
            public String call() {
                return decode(path);
            }
        }, lifecycle, onResult);
    }

    /**
     * A size x size picture of content as a QR code, drawn in color on white. Content that cannot
     * be encoded (empty) gives no picture.
     */
    public static void createQrCode(final String content, final int size, final int color,
                                    Observable<LifecycleEvent> lifecycle, Consumer<Bitmap> onBitmap) {
        run(new Callable<Bitmap>() {
            @Override
            public Bitmap call() throws WriterException {
                return encode(content, size, color);
            }
        }, lifecycle, onBitmap);
    }

    private static <T> void run(Callable<T> work, Observable<LifecycleEvent> lifecycle, Consumer<T> onResult) {
        Observable.fromCallable(work)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.<T, LifecycleEvent>bindUntilEvent(lifecycle, LifecycleEvent.DESTROY))
                .subscribe(onResult, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        Log.w(TAG, "qr code", e);
                    }
                });
    }

    private static String decode(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_DECODE_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return "";
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
        try {
            BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
            return new MultiFormatReader().decode(image, hints).getText();
        } catch (ReaderException e) {
            return "";
        }
    }

    private static Bitmap encode(String content, int size, int color) throws WriterException {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.MARGIN, 0);
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
        int[] pixels = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                pixels[y * size + x] = matrix.get(x, y) ? color : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
    }
}
