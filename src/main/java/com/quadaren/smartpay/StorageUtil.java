package com.quadaren.smartpay;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's folders and file helpers. The root is the app's folder on external storage when that is
 * mounted, else its internal files folder; the others lie under it (data: always internal).
 */
public final class StorageUtil {

    private StorageUtil() {
    }

    public static boolean isStorageAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static String getRootPath(Context context) {
        File external = isStorageAvailable() ? context.getExternalFilesDir(null) : null;
        return (external != null ? external : context.getFilesDir()).getAbsolutePath();
    }

    /** Internal storage, which only this app can read. */
    public static String getDataDir(Context context) {
        return context.getFilesDir().getAbsolutePath();
    }

    /** Where downloaded skin packages are kept; created when missing. */
    public static String getSkinRootDir(Context context) {
        return createDir(getRootPath(context) + File.separator + "skin");
    }

    /** Where pictures the user saves (QR code posters) go. */
    public static String getSaveDir(Context context) {
        return getRootPath(context) + File.separator + "save";
    }

    /** The app's pictures folder; created when missing. */
    public static String getPhotosDir(Context context) {
        File pictures = isStorageAvailable() ? context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) : null;
        return createDir(pictures != null ? pictures.getAbsolutePath() : getRootPath(context) + File.separator + "pictures");
    }

    /** Creates the folder and its parents when missing; returns the path. */
    public static String createDir(String path) {
        File dir = new File(path);
        if (!dir.isDirectory()) dir.mkdirs();
        return path;
    }

    /** Copies one asset to destPath, replacing that file. False when the asset cannot be read. */
    public static boolean copyAssetToFile(Context context, String assetName, String destPath) {
        File dest = new File(destPath);
        if (dest.getParentFile() != null) dest.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open(assetName); OutputStream out = new FileOutputStream(dest)) {
            copy(in, out);
            return true;
        } catch (IOException e) {
            dest.delete();
            return false;
        }
    }

    /**
     * Copies the asset folder assetDir, with its subfolders, to destRoot/assetDir. False when a file
     * could not be copied.
     */
    public static boolean copyAssetDir(Context context, String assetDir, String destRoot) {
        AssetManager assets = context.getAssets();
        try {
            String[] names = assets.list(assetDir);
            if (names == null || names.length == 0) {
                return copyAssetToFile(context, assetDir, destRoot + File.separator + assetDir);
            }
            boolean copied = true;
            for (String name : names) {
                copied &= copyAssetDir(context, assetDir + "/" + name, destRoot);
            }
            return copied;
        } catch (IOException e) {
            return false;
        }
    }

    /** The files in path, and with children also those of its subfolders; empty when path is no folder. */
    public static List<File> listFiles(String path, boolean children) {
        List<File> files = new ArrayList<>();
        File[] entries = new File(path).listFiles();
        if (entries == null) return files;
        for (File entry : entries) {
            if (entry.isDirectory()) {
                if (children) files.addAll(listFiles(entry.getPath(), true));
            } else {
                files.add(entry);
            }
        }
        return files;
    }

    public static boolean deleteFile(String path) {
        return new File(path).delete();
    }

    public static String readFile(String path) throws IOException {
        try (InputStream in = new FileInputStream(path)) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            copy(in, out);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    public static void writeFile(String content, String path) throws IOException {
        write(content, path, false);
    }

    public static void appendFile(String content, String path) throws IOException {
        write(content, path, true);
    }

    private static void write(String content, String path, boolean append) throws IOException {
        File file = new File(path);
        if (file.getParentFile() != null) file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file, append)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
    }
}
