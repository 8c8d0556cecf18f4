package com.quadaren.smartpay;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.AssetManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;

import java.io.File;

/**
 * The brand skin: a skin package is a resources-only APK whose colours and drawables replace the
 * app's resources of the same type and name. Whatever the loaded skin lacks comes from the app's own
 * resources. init (SkinBaseApplication does it) must run first.
 */
public final class SkinManager {
    private static final SkinManager INSTANCE = new SkinManager();

    private Context context;
    private volatile Resources skinResources;
    private volatile String skinPackage;

    private SkinManager() {
    }

    public static SkinManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Opens the skin package at path; a package that cannot be opened leaves the current skin in place. */
    public void loadSkin(String path, SkinLoadCallback callback) {
        callback.onStart();
        PackageInfo info = new File(path).isFile()
                ? context.getPackageManager().getPackageArchiveInfo(path, 0) : null;
        if (info == null) {
            callback.onFailed();
            return;
        }
        try {
            // the framework's way to open resources that are not installed: a new AssetManager on the file
            AssetManager assets = AssetManager.class.newInstance();
            Object cookie = AssetManager.class.getMethod("addAssetPath", String.class).invoke(assets, path);
            if (!(cookie instanceof Integer) || (Integer) cookie == 0) {
                callback.onFailed();
                return;
            }
            Resources app = context.getResources();
            skinPackage = info.packageName;
            skinResources = new Resources(assets, app.getDisplayMetrics(), app.getConfiguration());
        } catch (ReflectiveOperationException e) {
            callback.onFailed();
            return;
        }
        callback.onSuccess();
    }

    public int getColor(int resId) {
        int skinId = skinId(resId);
        return skinId != 0 ? ResourcesCompat.getColor(skinResources, skinId, null) : ContextCompat.getColor(context, resId);
    }

    /** The skin's colour or colour selector of that name, else the app's. */
    public ColorStateList getColorStateList(int resId) {
        int skinId = skinId(resId);
        return skinId != 0 ? ResourcesCompat.getColorStateList(skinResources, skinId, null)
                : ContextCompat.getColorStateList(context, resId);
    }

    public Drawable getDrawable(int resId) {
        int skinId = skinId(resId);
        return skinId != 0 ? ResourcesCompat.getDrawable(skinResources, skinId, null) : ContextCompat.getDrawable(context, resId);
    }

    /** The skin's drawable of that name, else the app's drawable of that name, else null. */
    public Drawable getDrawable(String name) {
        Resources skin = skinResources;
        int skinId = skin == null ? 0 : skin.getIdentifier(name, "drawable", skinPackage);
        if (skinId != 0) return ResourcesCompat.getDrawable(skin, skinId, null);
        int resId = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        return resId == 0 ? null : ContextCompat.getDrawable(context, resId);
    }

    /** The id in the skin of the resource with the same type and name as the app's resId, or 0. */
    private int skinId(int resId) {
        Resources skin = skinResources;
        if (skin == null) return 0;
        Resources app = context.getResources();
        try {
            return skin.getIdentifier(app.getResourceEntryName(resId), app.getResourceTypeName(resId), skinPackage);
        } catch (Resources.NotFoundException e) {
            return 0;
        }
    }
}
