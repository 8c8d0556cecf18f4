package com.dtr.zbar.build;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;

/**
 * Stand-in for ZBar's Android decoder (com.dtr.zbar.build.ZBarDecoder, a JNI library that no
 * registry here serves), used by the upay SDK's CaptureActivity. It decodes through the served
 * zxing core instead: the luminance (Y) plane of a camera frame, cut to the crop rectangle, read
 * for bar codes and QR codes like ZBar's scanner.
 */
public class ZBarDecoder {

    /**
     * @param data a frame whose first width*height bytes are its luminance, row by row
     * @return the text of the code found in the crop rectangle, or null
     */
    public String decodeCrop(byte[] data, int width, int height, int x, int y, int cropWidth, int cropHeight) {
        int left = Math.max(0, x), top = Math.max(0, y);
        int w = Math.min(cropWidth - (left - x), width - left), h = Math.min(cropHeight - (top - y), height - top);
        if (data == null || w <= 0 || h <= 0 || data.length < width * height) {
            return null;
        }
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, left, top, w, h, false);
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)), hints).getText();
        } catch (NotFoundException e) {
            return null;
        }
    }
}
