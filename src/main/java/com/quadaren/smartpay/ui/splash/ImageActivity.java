/*
 * Displays a titled screen with one optional image, both taken from fields injected from the
 * launching route's arguments.
 */
package com.quadaren.smartpay.ui.splash;

import android.os.Bundle;
import android.view.View;

import com.a1328pay.R;
import com.quadaren.smartpay.Autowired;
import com.quadaren.smartpay.ImageBinding;
import com.quadaren.smartpay.Route;
import com.quadaren.smartpay.StringUtil2;
import com.quadaren.smartpay.base.HemaBindActivity;

@Route(path = "/splash/image")
public class ImageActivity extends HemaBindActivity<ImageBinding> {

    @Autowired(name = "title")
    String title;

    @Autowired(name = "image")
    int imageId;

    @Override
    protected void initData(Bundle savedInstanceState) {

        // A blank or missing title falls back to a fixed placeholder title.
        if(StringUtil2.isNotBlank(title))
        {
            navigationBar.setTitleText(title);
        }
        else
        {
            navigationBar.setTitleText("敬请期待");
        }

        // Zero, the int default when no image was passed, hides the image view instead of loading
        // a resource.
        if(imageId != 0){
            mViewBinding.imageView.setImageResource(imageId);
        }
        else{
            mViewBinding.imageView.setVisibility(View.GONE);
        }
    }

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_image;
    }
}
