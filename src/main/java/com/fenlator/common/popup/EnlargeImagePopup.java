/*
 * Centered popup that shows imageUrl in its image view and overrides getMaxHeight to return 0.
 * imageUrl must be set before the first layout pass, since bindData reads it only then; clicks do
 * nothing.
 */
package com.fenlator.common.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import com.fenlator.databinding.PopupEnlargeImageBinding;

import app.model3.BuyCodeBean;

@SuppressLint("ViewConstructor")
public class EnlargeImagePopup extends BaseCenterPopup<PopupEnlargeImageBinding, BuyCodeBean> {
    public String imageUrl;

    public EnlargeImagePopup(Context context) {
        super(context);
    }

    @Override
    public final void bindListeners() {}

    @Override
    public final void bindData() {
        binding.imageMax.setDataSource(imageUrl);
        binding.imageMax.measureMode = 10001;
    }

    @Override
    public int getMaxHeight() {
        return 0;
    }

    @Override
    public final void onClick(View v) {

    }
}
