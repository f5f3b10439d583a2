/*
 * QR payment popup for an order: shows product name, order id, price and a wxpay or alipay title
 * from the BuyCodeBean, draws the code URL as a QR bitmap and runs a countdown from the order's
 * creation time. Tapping firstText saves a snapshot of middleLayout as a PNG in the public DCIM
 * folder, only when write-storage permission is already granted, and shows a toast if the save
 * succeeds. Its c override also cancels the timer.
 */
package com.fenlator.common.popup;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.fenlator.R;
import com.fenlator.common.CurrencyUtil;
import com.fenlator.databinding.WxPayImgLayoutBinding;
import com.fenlator.utils.DisplayUtils;

import java.io.File;

import app.model3.BuyCodeBean;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PermissionUtils;
import qrcode.QrCodeEncoder;

@SuppressLint("ViewConstructor")
public class BuyQrCodePopup extends BaseCenterPopup<WxPayImgLayoutBinding, BuyCodeBean> {

    public final int variant;

    /**
     * Started in bindData; c cancels it and sets it to null, so repeated c calls skip the cancel.
     */
    public CountDownTimer countDownTimer;

    public long countdownMillis = 0;

    public BuyQrCodePopup(Context context, BuyCodeBean data) {
        super(context, data);
        variant = 1000000;
    }

    @Override
    public final void c() {
        super.c();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public final void bindListeners() {
        // The save action is bound before the first layout pass, while the texts and QR image are
        // filled only at that pass.
        binding.firstText.setOnClickListener(this);
    }

    @Override
    public final void bindData() {
        binding.thirdText.setText(getContext().getString(R.string.dialog_buy_product,
                data.getProductName() + (variant == 1000001 ? CurrencyUtil.getCurrencyName() : "")));

        Bitmap bitmap = QrCodeEncoder
                .encode(DisplayUtils.dpToPx(getContext(), 146f), data.getCodeUrl());
        binding.iconImage.setImageBitmap(bitmap);

        binding.fourthText.setText(getContext().getString(R.string.txt_order_id, String.valueOf(data.getOrderId())));
        binding.secondText.setText(getContext().getString(R.string.dialog_buy_price, String.valueOf(data.getPrice())));
        // Any pay method other than exactly "wxpay" gets the alipay title; a null pay method
        // throws NullPointerException here.
        binding.sixthText.setText(data.getPayMethod().equals("wxpay") ? R.string.txt_result_title_wxpay : R.string.txt_result_title_alipay);

        final long endOpenTime = data.getCreateTimestamp();
        // Starts from 300000 and adds the timestamp difference in milliseconds; for example, a
        // difference of -60000 leaves 240000.
        countdownMillis = 300000 + (endOpenTime - System.currentTimeMillis());

        // As in the confirm popup, an already elapsed countdown makes CountDownTimer.start call
        // onFinish immediately.
        countDownTimer = new BuyQrCodeTimer(this, countdownMillis).start();
    }

    @Override
    public final void onClick(View v) {
        if( v.equals(binding.firstText)){
            // Every save uses the same file name in DCIM.
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "waqu_payment.png");
            // Enabling the drawing cache lets getDrawingCache build a bitmap of the layout as
            // currently drawn.
            binding.middleLayout.setDrawingCacheEnabled(true);
            Bitmap bitmap = binding.middleLayout.getDrawingCache();

            Object saved = null;
            // Without the permission nothing is saved or requested and no message appears.
            if (PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                saved = ImageUtils.save(bitmap, file, Bitmap.CompressFormat.PNG) ? file : null;
            }
            // A failed save also shows nothing.
            if(saved != null){
                Toast.makeText(getContext(), R.string.txt_save_image_success, Toast.LENGTH_LONG).show();
            }
        }
    }
}
