/*
 * Lists four preset deletion reasons taken from string resources. Tapping one sends that reason's
 * text as dictValue to DeletionConfirmActivity and closes the list. The click handler reads the
 * text from the adapter data by position instead of switching on the index, so the entry order
 * only affects the order shown on screen.
 */
package com.fenlator.main.account;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenlator.base.v2.BaseActivityV2;
import com.fenlator.databinding.ActivityDeletionReasonBinding;

import java.util.LinkedList;
import java.util.List;

import adapters.DeletionReasonAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel;

public class DeletionReasonActivity
        extends BaseActivityV2<BaseViewModel, ActivityDeletionReasonBinding> {

    /**
     * Shared by every initView call and cleared first, so the four reasons are never appended
     * twice.
     */
    private final List<String> item = new LinkedList<>();

    /**
     * 账号注销原因适配器
     */
    private final DeletionReasonAdapter deletionReasonAdapter =
            new DeletionReasonAdapter();

    @Override
    public void initView(Bundle savedInstanceState) {
        mDatabind.deletionMenu.setMaxTitle(
                this.getString(2131951674));

        // 账号注销条目加载
        item.clear();
        item.add(this.getString(2131951663));
        item.add(this.getString(2131951661));
        item.add(this.getString(2131951669));
        item.add(this.getString(2131951664));

        // 账号注销条目列表
        mDatabind.deletionList.setLayoutManager(
                new LinearLayoutManager(this,
                        LinearLayoutManager.VERTICAL, false));
        mDatabind.deletionList.setAdapter(deletionReasonAdapter);

        // 账号注销条目加载
        deletionReasonAdapter.setOnItemClickListener(childClickListener);
        deletionReasonAdapter.setList(item);
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void createObserver() {}

    /**
     * 账号注销原因点击事件
     */
    private final OnItemClickListener childClickListener =
            (adapter, view, position) -> {
                // Takes the string that setList placed at the tapped position, so the value
                // submitted is one of the four resource strings loaded above, whatever their
                // order.
                final String dictValue =
                        deletionReasonAdapter.getData().get(position);
                startActivity(new Intent(DeletionReasonActivity.this,
                        DeletionConfirmActivity.class)
                        .putExtra("dictValue", dictValue));
                // Finishing leaves the confirm screen directly above whichever screen opened this
                // list.
                finish();
            };
}
