/*
 * Offers two ways forward on the deletion path: contacting support through
 * CustomerServiceV3Activity, or going on to the reason list. onClick tells the two controls apart
 * by comparing the clicked view with each bound view.
 */
package com.fenlator.main.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fenlator.base.v2.BaseActivityV2;
import com.fenlator.customer.service.v3.CustomerServiceV3Activity;
import com.fenlator.databinding.ActivityDeletionDramaBinding;

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel;

public class DeletionDramaActivity
        extends BaseActivityV2<BaseViewModel, ActivityDeletionDramaBinding>
        implements View.OnClickListener {

    @Override
    public void initView(Bundle savedInstanceState) {
        mDatabind.accountMenu.setMaxTitle(
                this.getString(2131951674));

        mDatabind.accountDrama.setOnClickListener(this);
        mDatabind.accountConfirm.setOnClickListener(this);
    }

    @Override
    public void createObserver() {}

    @Override
    public void onClick(View v) {
        // 账号注销剧目
        if (v.equals(mDatabind.accountDrama)) {
            // The two extras tell the support screen which scene and source page opened it. This
            // branch closes the screen.
            startActivity(new Intent(this, CustomerServiceV3Activity.class)
                    .putExtra("entryScene", "ACCOUNT_HELP")
                    .putExtra("sourcePage", "ACCOUNT_DELETION_MISSING_WORK"));
            finish();
        }
        // 账号注销原因
        if (v.equals(mDatabind.accountConfirm)) {
            // No finish here, so backing out of the reason list lands on this screen again.
            startActivity(new Intent(this, DeletionReasonActivity.class));
        }
    }
}
