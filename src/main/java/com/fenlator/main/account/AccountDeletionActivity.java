/*
 * Shows a vertical list of four account-deletion entries and sends a tap to one of four follow-up
 * screens, then closes itself. initView fills the item list from string resources, hands it to the
 * DeletionReasonAdapter and installs childClickListener. The listener chooses the target purely by
 * the tapped index, so the order of the four add calls and the order of the switch cases must stay
 * in step.
 */
package com.fenlator.main.account;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenlator.base.v2.BaseActivityV2;
import com.fenlator.databinding.ActivityAccountDeletionBinding;

import java.util.LinkedList;
import java.util.List;

import adapters.DeletionReasonAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel;

public class AccountDeletionActivity
        extends BaseActivityV2<BaseViewModel, ActivityAccountDeletionBinding> {

    /**
     * Backing list for the adapter. initView clears it before refilling, so a repeated initView
     * call does not append the four entries a second time.
     */
    private final List<String> item = new LinkedList<>();

    /**
     * 账号注销条目适配器
     */
    private final DeletionReasonAdapter deletionReasonAdapter =
            new DeletionReasonAdapter();

    @Override
    public void initView(Bundle savedInstanceState) {
        mDatabind.accountsMenu.setMaxTitle(
                this.getString(2131951674));

        // 账号注销条目加载
        item.clear();
        // The order of these adds fixes positions 0 to 3, which the click listener switches on.
        // Moving a line here changes which screen that entry opens.
        item.add(this.getString(2131951665));
        item.add(this.getString(2131951667));
        item.add(this.getString(2131951668));
        item.add(this.getString(2131951666));

        // 账号注销条目列表
        mDatabind.accountList.setLayoutManager(
                new LinearLayoutManager(this,
                        LinearLayoutManager.VERTICAL, false));
        mDatabind.accountList.setAdapter(deletionReasonAdapter);

        // 账号注销条目加载
        deletionReasonAdapter.setOnItemClickListener(childClickListener);
        deletionReasonAdapter.setList(item);
    }

    @Override
    public void createObserver() {}

    /**
     * 账号注销条目点击事件
     */
    private final OnItemClickListener childClickListener =
            (adapter, view, position) -> {
                // The index alone picks the screen; the label text is never read, unlike the
                // reason list, which forwards the tapped text.
                switch (position) {
                    case 0: // 账号注销剧目
                        startActivity(new Intent(AccountDeletionActivity.this,
                                DeletionDramaActivity.class));
                        break;
                    case 1: // 账号注销原因
                        startActivity(new Intent(AccountDeletionActivity.this,
                                DeletionReasonActivity.class));
                        break;
                    case 2: // 账号注销确认
                        // Uses the same dictValue key that the reason and customize screens fill
                        // with the chosen or typed text, but carries no reason text.
                        startActivity(new Intent(AccountDeletionActivity.this,
                                DeletionConfirmActivity.class)
                                .putExtra("dictValue", ""));
                        break;
                    case 3: // 账号注销自定义原因
                        startActivity(new Intent(AccountDeletionActivity.this,
                                DeletionCustomizeActivity.class));
                        break;
                }
                // Runs after every tap, whether or not a case matched, so this menu leaves the
                // back stack once any entry is chosen.
                finish();
            };
}
