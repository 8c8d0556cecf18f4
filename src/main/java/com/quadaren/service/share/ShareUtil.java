/*
 * Helpers that turn bitmaps, HTTP responses, streams and file ranges into byte arrays, and cut
 * thumbnails from image files. getHtmlByteArray passes its connection stream to inputStreamToByte,
 * and the other methods stand alone. Most failures are logged or printed and come back as null
 * instead of being thrown, while extractThumbNail checks its arguments with an assertion that does
 * throw.
 */
package com.quadaren.service.share;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import junit.framework.Assert;

public class ShareUtil
{
    /**
     * Pixel cap of 2,764,800, used to raise the sample size before the full decode.
     */
    private static final int MAX_DECODE_PICTURE_SIZE = 1920 * 1440;

    private static final String TAG = "SDK_Sample.Util";

    //将图片转换成byte[]
    public static byte[] bmpToByteArray(Bitmap bitmap, boolean needRecycle)
    {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 has no effect on the bytes.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        // The bitmap is recycled only after compress has written its pixels; callers passing true
        // must not use it afterwards.
        if (needRecycle)
        {
            bitmap.recycle();
        }
        byte[] result = output.toByteArray();
        try
        {
            // Closing a ByteArrayOutputStream has no effect, so the bytes taken just before stay
            // valid.
            output.close();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return result;
    }

    //获取Html内容的byte[]
    public static byte[] getHtmlByteArray(final String url) {
        URL htmlUrl = null;
        InputStream inStream = null;
        HttpURLConnection connection = null;
        try {
            htmlUrl = new URL(url);
            connection = (HttpURLConnection) htmlUrl.openConnection();
            // Only a 200 response opens the stream; any other code, or an exception above, leaves
            // inStream null.
            if (connection.getResponseCode() == 200) {
                inStream = connection.getInputStream();
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            // A null stream makes inputStreamToByte hit a NullPointerException in its own catch
            // and return null, so a failed or non-200 request yields null.
            return inputStreamToByte(inStream);
        } finally {
            if (inStream != null) {
                try {
                    inStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    //把InputStream转为byte[]
    public static byte[] inputStreamToByte(InputStream is) {
        try {
            ByteArrayOutputStream bytestream = new ByteArrayOutputStream();
            int ch;
            // Reads one byte per call until end of stream. Any exception, including a null stream,
            // is printed and gives null.
            while ((ch = is.read()) != -1) {
                bytestream.write(ch);
            }
            byte imgdata[] = bytestream.toByteArray();
            bytestream.close();
            return imgdata;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * read the file
     *
     * @param filePath the path of the file
     * @param offset   offset
     * @param len      number of bytes to read, -1 for the whole file
     * @return byte array of the file
     */
    public static byte[] readFromFile(String filePath, int offset, int len)
    {
        if (filePath == null)
        {
            return null;
        }

        File file = new File(filePath);
        if (!file.exists())
        {
            Log.i(TAG, "readFromFile: file not found");
            return null;
        }
        // -1 means the whole file length; with a non-zero offset the range check below then
        // rejects it, e.g. 100 bytes, offset 10 gives 110 > 100 and null.
        if (len == -1)
        {
            len = (int) file.length();
        }
        Log.d(TAG, "readFromFile : offset = " + offset + " len = " + len + " offset + len = " + (offset + len));

        if (offset < 0)
        {
            Log.e(TAG, "readFromFile invalid offset:" + offset);
            return null;
        }
        if (len <= 0)
        {
            Log.e(TAG, "readFromFile invalid len:" + len);
            return null;
        }
        // The range must end at or before the file end: offset 90 with length 10 on a 100-byte
        // file passes, while offset 91 fails.
        if (offset + len > (int) file.length())
        {
            Log.e(TAG, "readFromFile invalid file len:" + file.length());
            return null;
        }

        byte[] b = null;
        try
        {
            RandomAccessFile in = new RandomAccessFile(filePath, "r");
            // readFully either fills all len bytes from the offset or throws EOFException.
            b = new byte[len]; // 创建合适文件大小的数组
            in.seek(offset);
            in.readFully(b);
            in.close();

        }
        catch (Exception e)
        {
            Log.e(TAG, "readFromFile : errMsg = " + e.getMessage());
            e.printStackTrace();
        }
        return b;
    }

    /**
     * extract thumb image form local file according to displaying size and framework
     * <p>
     * min(widthRatio, heightRatio) for max(width, height) display, aka, crop use
     * max(widthRatio, heightRatio) for min(width, height) display, aka, fit use
     * max(widthRatio, heightRatio) for no crop
     *
     * @param imagePath   the path of the image file
     * @param newHeight   image view / bitmap height
     * @param newWidth    image view / bitmap width
     * @param ImageNeedBe whether the bitmap is cropped to the requested size
     * @return Bitmap have extracted if success or null if fail
     */
    public static Bitmap extractThumbNail(final String imagePath, final int newHeight, final int newWidth, final boolean ImageNeedBe)
    {
        // A null or empty path, or a size of 0 or less, fails here with an AssertionFailedError,
        // which the OutOfMemoryError catch below does not handle.
        Assert.assertTrue(imagePath != null && !imagePath.equals("") && newHeight > 0 && newWidth > 0);

        Bitmap bitmap = null;
        BitmapFactory.Options ops = new BitmapFactory.Options();
        try
        {
            // A bounds-only decode fills outWidth and outHeight without allocating pixels, so
            // decodeFile normally returns null here.
            ops.inJustDecodeBounds = true;
            bitmap = BitmapFactory.decodeFile(imagePath, ops);
            if (bitmap != null)
                bitmap.recycle();

            Log.d(TAG, "extractThumbNail: round=" + newWidth + "x" + newHeight
                    + ", crop=" + ImageNeedBe);
            // Shrink ratios per axis: a 4000x3000 image for a 200x200 target gives beX 20 and beY
            // 15.
            final double beX = ops.outWidth * 1.0 / newWidth;
            final double beY = ops.outHeight * 1.0 / newHeight;
            Log.d(TAG, "extractThumbNail: extract beX = " + beX
                    + ", beY = " + beY);
            // Crop takes the smaller ratio so both sides still cover the target, and fit takes the
            // larger; the cast truncates, so the example gives 15 or 20.
            ops.inSampleSize = (int) (ImageNeedBe ? (beY > beX ? beX : beY) : (beY < beX ? beX : beY));
            if (ops.inSampleSize <= 1)
            {
                ops.inSampleSize = 1;
            }

            // NOTE: out of memory error
            while (ops.outHeight * ops.outWidth / ops.inSampleSize > MAX_DECODE_PICTURE_SIZE)
            {
                // Raises the sample one step at a time until outHeight*outWidth/inSampleSize is
                // within the cap; 12,000,000/15 is 800,000, so the example needs no steps.
                ops.inSampleSize++;
            }

            // Keeps the aspect ratio. In crop mode the example becomes 266x200, because
            // 200*4000/3000 truncates to 266; in fit mode it becomes 200x150.
            int newHeightTmp = newHeight;
            int newWidthTmp = newWidth;
            if (ImageNeedBe)
            {
                if (beY > beX)
                {
                    newHeightTmp = (int) (newWidth * 1.0 * ops.outHeight / ops.outWidth);
                }
                else
                {
                    newWidthTmp = (int) (newHeight * 1.0 * ops.outWidth / ops.outHeight);
                }
            }
            else
            {
                if (beY < beX)
                {
                    newHeightTmp = (int) (newWidth * 1.0 * ops.outHeight / ops.outWidth);
                }
                else
                {
                    newWidthTmp = (int) (newHeight * 1.0 * ops.outWidth / ops.outHeight);
                }
            }

            // The second decode must allocate pixels, so bounds-only mode is switched off before
            // it.
            ops.inJustDecodeBounds = false;
            Log.i(TAG, "bitmap required size=" + newWidthTmp + "x"
                    + newHeightTmp + ", orig=" + ops.outWidth + "x" + ops.outHeight
                    + ", sample=" + ops.inSampleSize);
            bitmap = BitmapFactory.decodeFile(imagePath, ops);
            if (bitmap == null)
            {
                Log.e(TAG, "bitmap decode failed");
                return null;
            }

            Log.i(TAG, "bitmap decoded size=" + bitmap.getWidth() + "x" + bitmap.getHeight());
            // Filtered scaling to the aspect-kept size computed above, before any centring crop.
            final Bitmap tmp = Bitmap.createScaledBitmap(bitmap, newWidthTmp, newHeightTmp, true);
            if (tmp != null)
            {
                bitmap.recycle();
                bitmap = tmp;
            }

            if (ImageNeedBe)
            {
                int x = 0, y = 0;
                // Centres the crop by halving the overflow with a shift: (266-200)>>1 is 33, so x
                // is 33 and y is 0.
                x = (bitmap.getWidth() - newWidth) >> 1;
                y = (bitmap.getHeight() - newHeight) >> 1;
                final Bitmap bmp = Bitmap.createBitmap(bitmap, x, y, newWidth, newHeight);
                if (bmp != null)
                {
                    bitmap.recycle();
                    bitmap = bmp;
                    Log.i(TAG, "bitmap croped size=" + bitmap.getWidth() + "x" + bitmap.getHeight());
                }
            }
        }
        catch (OutOfMemoryError e)
        {
            // Only OutOfMemoryError is caught here, and it turns into a null result.
            Log.e(TAG, "decode bitmap failed: " + e.getMessage());
            bitmap = null;
        }
        return bitmap;
    }
}
