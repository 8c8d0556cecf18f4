package com.quadaren.smartpay;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

/**
 * 文件下载回调。
 * <p>
 * FileDownloader calls {@link #saveFile} on its IO thread, which writes the body to
 * dirPath/fileName and reports each chunk through onProgress; every callback runs on the main
 * thread, progress before onNext and onComplete.
 */
public abstract class FileDownloadCallback<T> {
    private final String dirPath;
    private final String fileName;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public FileDownloadCallback(String dirPath, String fileName) {
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public abstract void onStart();

    public abstract void onProgress(long bytesRead, long contentLength);

    public abstract void onDownloaded(T t);

    public abstract void onComplete();

    public abstract void onError(Throwable throwable);

    public void onNext(T t) {
        onDownloaded(t);
    }

    /**
     * Writes the body to the file. A failed write removes the partial file and is thrown on (as
     * an unchecked exception), so the download ends in onError.
     */
    public void saveFile(ResponseBody body) {
        File dir = new File(dirPath);
        dir.mkdirs();
        File file = new File(dir, fileName);
        final long contentLength = body.contentLength();
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            long bytesRead = 0;
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
                bytesRead += count;
                final long read = bytesRead;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onProgress(read, contentLength);
                    }
                });
            }
        } catch (IOException e) {
            file.delete();
            throw new RuntimeException(e);
        } finally {
            body.close();
        }
    }
}
