package com.quadaren.service.ui.picker;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;

import com.a1328pay.R;
import com.bigkoo.pickerview.OptionsPickerView;
import com.quadaren.service.base.BaseActivity;
import com.quadaren.service.base.BaseInteractor;
import com.quadaren.service.base.BasePresenter;
import com.quadaren.service.base.BaseWireframer;
import com.quadaren.smartpay.DialogActionListener;
import com.quadaren.smartpay.DialogBuilder;
import com.quadaren.smartpay.DialogListener;
import com.quadaren.util.app.PermissionUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A screen that takes a picture from the camera or the album, optionally cropped square, and hands
 * it to onPicSelected as a file Uri; it also picks a province, city and district (selectCity).
 * requestPermissions runs each time the screen starts. It is a BaseActivity with no presenter, the
 * type WeexUIModule casts the Weex container to for its loading dialog.
 */
public abstract class PickPhotoActivity<B extends ViewDataBinding>
        extends BaseActivity<B, BasePresenter, BaseInteractor, BaseWireframer> {
    private static final int REQUEST_CAMERA = 7101;
    private static final int REQUEST_ALBUM = 7102;
    private static final int REQUEST_CROP = 7103;
    private static final int REQUEST_CAMERA_PERMISSION = 7104;

    private boolean crop;
    private File photoFile;

    @Override
    protected void onStart() {
        super.onStart();
        requestPermissions();
    }

    /** Asks for what the screen needs while it is shown (a scanning screen starts its camera here). */
    protected void requestPermissions() {
    }

    /** Offers the camera or the album; with crop the picture is then cropped square. */
    protected void selectPhoto(boolean crop) {
        this.crop = crop;
        DialogBuilder.showActionSheet(Arrays.asList("拍照", "从相册选择"), getString(R.string.cancel), new DialogListener() {
            @Override
            public void onItemClick(CharSequence text, int index) {
                if (index == 0) {
                    takePhoto();
                } else {
                    openAlbum();
                }
            }
        });
    }

    /** Picks a picture from the album, uncropped. */
    protected void selectPhotoAlbum() {
        crop = false;
        openAlbum();
    }

    /** The chosen picture, a file in the cache folder. */
    protected void onPicSelected(Uri uri) {
    }

    /**
     * Offers the provinces and their cities of assets/region.json, then the districts of the city
     * chosen, and hands the three names to onSelectCity.
     */
    protected void selectCity() {
        final JSONObject regions;
        try (InputStream in = getAssets().open("region.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            regions = new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            showToast("地区数据读取失败");
            return;
        }
        final List<String> provinces = keys(regions);
        final List<List<String>> cities = new ArrayList<>();
        for (String province : provinces) {
            cities.add(keys(regions.optJSONObject(province)));
        }
        showPicker("选择城市", provinces, cities, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                final String province = provinces.get(options1);
                final String city = cities.get(options1).get(options2);
                JSONArray names = regions.optJSONObject(province).optJSONArray(city);
                final List<String> districts = new ArrayList<>();
                for (int i = 0; i < names.length(); i++) {
                    districts.add(names.optString(i));
                }
                showPicker("选择区县", districts, null, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        onSelectCity(province, city, districts.get(options1));
                    }
                });
            }
        });
    }

    /** The place chosen with selectCity. */
    public void onSelectCity(String province, String city, String district) {
    }

    private void showPicker(String title, List<String> options1, List<List<String>> options2,
                            OptionsPickerView.OnOptionsSelectListener listener) {
        OptionsPickerView<String> picker = new OptionsPickerView.OptionsPickerBuilder(this, listener)
                .setTitleText(title)
                .setSubmitText(getString(R.string.picker_sure))
                .setCancelText(getString(R.string.picker_cancel))
                .build();
        picker.setPicker(options1, options2);
        picker.show();
    }

    private static List<String> keys(JSONObject object) {
        List<String> keys = new ArrayList<>();
        for (Iterator<String> it = object.keys(); it.hasNext(); ) {
            keys.add(it.next());
        }
        return keys;
    }

    /**
     * Says that the picture holds no readable code. Closing it runs requestPermissions, which on a
     * scanning screen starts scanView's scanning again.
     */
    protected void showUnrecognizedDialog(View scanView) {
        DialogBuilder.confirm(null, getString(R.string.illegal_code_message), new DialogActionListener() {
            @Override
            public void onFirst() {
            }

            @Override
            public void onSecond() {
                requestPermissions();
            }
        }).setButtons("", getString(R.string.confirm)).setCancelable(false, false).show();
    }

    private void takePhoto() {
        PermissionUtils.requestPermissions(this, REQUEST_CAMERA_PERMISSION, new String[]{Manifest.permission.CAMERA},
                new PermissionUtils.PermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        photoFile = newPhotoFile();
                        Uri output = FileProvider.getUriForFile(mActivity, getPackageName() + ".fileprovider", photoFile);
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                                .putExtra(MediaStore.EXTRA_OUTPUT, output)
                                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        startForResult(intent, REQUEST_CAMERA);
                    }

                    @Override
                    public void onPermissionDenied(String[] deniedPermissions) {
                        PermissionUtils.showPermissionDialog(mActivity, deniedPermissions);
                    }
                });
    }

    private void openAlbum() {
        startForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).setType("image/*"), REQUEST_ALBUM);
    }

    private void startForResult(Intent intent, int requestCode) {
        if (intent.resolveActivity(getPackageManager()) == null) {
            showToast("没有可用的应用");
            return;
        }
        startActivityForResult(intent, requestCode);
    }

    private File newPhotoFile() {
        File dir = new File(getCacheDir(), "picker");
        dir.mkdirs();
        return new File(dir, "photo_" + System.currentTimeMillis() + ".jpg");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("picker_crop", crop);
        if (photoFile != null) {
            outState.putString("picker_photo", photoFile.getPath());
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        crop = savedInstanceState.getBoolean("picker_crop");
        String path = savedInstanceState.getString("picker_photo");
        if (path != null) {
            photoFile = new File(path);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CAMERA:
                picked(photoFile);
                break;
            case REQUEST_ALBUM:
                if (data != null && data.getData() != null) {
                    picked(copyToCache(data.getData()));
                }
                break;
            case REQUEST_CROP:
                onPicSelected(Uri.fromFile(photoFile));
                break;
            default:
                break;
        }
    }

    /** Crops the picture when asked and a cropper is installed, else hands it on. */
    private void picked(File file) {
        if (file == null || !file.isFile()) {
            return;
        }
        if (crop) {
            photoFile = newPhotoFile();
            Intent intent = new Intent("com.android.camera.action.CROP")
                    .setDataAndType(FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file), "image/*")
                    .putExtra("crop", "true")
                    .putExtra("aspectX", 1)
                    .putExtra("aspectY", 1)
                    .putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", photoFile))
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivityForResult(intent, REQUEST_CROP);
                return;
            }
        }
        onPicSelected(Uri.fromFile(file));
    }

    private File copyToCache(Uri uri) {
        File file = newPhotoFile();
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return file;
        } catch (IOException e) {
            showToast("图片读取失败");
            return null;
        }
    }
}
