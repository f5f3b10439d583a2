/*
 * Lets the user type a free-text deletion reason of at most 200 characters and shows a live
 * character count. On submit it forwards the text to DeletionConfirmActivity as dictValue and
 * closes. The TextWatcher enforces the limit by truncating and updating the counter; onClick reads
 * the field only at submit time.
 */
package com.fenlator.main.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.fenlator.base.v2.BaseActivityV2;
import com.fenlator.databinding.ActivityDeletionCustomizeBinding;

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel;

public class DeletionCustomizeActivity
        extends BaseActivityV2<BaseViewModel, ActivityDeletionCustomizeBinding>
        implements View.OnClickListener {

    @Override
    public void initView(Bundle savedInstanceState) {
        mDatabind.confirmMenu.setMaxTitle(
                this.getString(2131951674));

        // 账号注销输入
        mDatabind.customizeEdit.addTextChangedListener(watcher);
        mDatabind.customizeSubmit.setOnClickListener(this);
    }

    @Override
    public void createObserver() {}

    /**
     * 输入字数限制与计数
     */
    private final TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence,
                                      int i, int i1, int i2) { }

        @Override
        public void onTextChanged(CharSequence sequence,
                                  int i, int i1, int i2) {
            // When the length passes 200, the text is cut to its first 200 characters and the
            // cursor moves to the end. setText calls this method again with exactly 200
            // characters, and that call takes the else branch and refreshes the counter. For
            // example, a paste that reaches 230 characters leaves 200, and the counter shows
            // 200/200.
            int num = sequence.length();
            int max = 200;
            if (num > max) {
                mDatabind.customizeEdit.setText(
                        sequence.subSequence(0, max));
                mDatabind.customizeEdit.setSelection(max);
            } else {
                // "/".concat runs first and gives "/200", and the int is then prepended, so 37
                // typed characters show as 37/200.
                mDatabind.customizeNum.setText(
                        sequence.length() + "/".concat(String.valueOf(max)));
            }
        }

        @Override
        public void afterTextChanged(Editable editable) { }
    };

    @Override
    public void onClick(View v) {
        // 账号注销提交
        if (v.equals(mDatabind.customizeSubmit)) {
            // The text is sent exactly as typed, with no trimming and no check for an empty field.
            String dictValue = mDatabind.customizeEdit.getText()
                    .toString();
            startActivity(new Intent(this, DeletionConfirmActivity.class)
                    .putExtra("dictValue", dictValue)
            );
            // Removes the editor from the back stack, so leaving the confirm screen does not
            // return here.
            finish();
        }
    }
}
