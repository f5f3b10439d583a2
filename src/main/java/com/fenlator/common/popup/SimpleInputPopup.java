/*
 * Bottom-sheet text editor for either the nickname (type 1000000) or the signature (type 1000001).
 * initViews fills the title, hint and counter from AppPreferences, then hooks the text watcher,
 * the IME send action and the confirm button up to submitInput. submitInput trims the text,
 * rejects an empty nickname, and passes inputType, 2000000, the view and the text to the listener
 * before calling c(). The overridden c() always sends -1 and -2 after the inherited step, so a
 * successful submit reaches the listener twice: first with its text, then with the -1 call.
 */
package com.fenlator.common.popup;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.fenlator.R;
import com.fenlator.base.v2.BaseBottomPopup;
import com.fenlator.databinding.PopupSimpleInputBinding;
import com.fenlator.main.account.MemberInfoActivity;

import app.ui.common.UiUtils;
import listener.OnSimpleInputListener;
import prefs.AppPreferences;

@SuppressLint("ViewConstructor")
public class SimpleInputPopup extends BaseBottomPopup<PopupSimpleInputBinding, Object> {
    public static final int UNSET = 0;
    public final int inputType;
    public OnSimpleInputListener inputListener;

    public SimpleInputPopup(MemberInfoActivity context, int type) {
        super(context);
        inputType = type;
    }

    @Override
    public final void c() {
        super.c();
        if (inputListener != null) {
            inputListener.onInput(this, -1, -2, null, null);
        }
    }

    @Override
    public final void onKeyboardHeightChange(int keyboardHeight) {
        // The content rises 30 dp while any keyboard height above 0 is reported and drops back to
        // 0 when it hides.
        binding.getRoot().setTranslationY(keyboardHeight > UNSET ? -UiUtils.dpToPx(getContext(), 30.0F) : 0.0F);
    }

    @Override
    public final void onClick(View v) {
        if (v.equals(binding.inputConfirm)) {
            submitInput(v);
        }
    }

    @Override
    public final void onContentAttached() {

    }

    public void setOnSimpleInputListener(OnSimpleInputListener listener) {
        this.inputListener = listener;
    }

    @Override
    public final void initViews() {
        if (inputType == 1000000) {
            binding.inputTitle.setText(R.string.user_edit_nickname);
            binding.inputMinNum.setVisibility(View.VISIBLE);
            // The stored nickname becomes the hint unless it is empty or the literal text "null",
            // in which case a fixed hint is used.
            if (!AppPreferences.getNickname().isEmpty() && !AppPreferences.getNickname().equals("null")) {
                binding.inputMinEdit.setHint(AppPreferences.getNickname());
            } else {
                binding.inputMinEdit.setHint(R.string.str_a03eceaea033);
            }
        }

        if (inputType == 1000001) {
            // Reads the stored signature, with "" passed in as the default, so an absent value
            // gives the fixed hint.
            String signature = AppPreferences.getPreferences()
                    .r("signature", "");
            binding.inputTitle.setText(R.string.user_edit_signature);
            binding.inputMaxNum.setVisibility(View.VISIBLE);
            binding.inputMinEdit.setGravity(Gravity.TOP);
            if (signature.isEmpty()) {
                binding.inputMinEdit.setHint(R.string.str_e48e866773d5);
            } else {
                binding.inputMinEdit.setHint(signature);
            }
            // The signature field is made 143 dp tall and top-aligned so several lines fit.
            View inputEdit = binding.inputMinEdit;
            ViewGroup.LayoutParams params = inputEdit.getLayoutParams();
            params.height = UiUtils.dpToPx(inputEdit.getContext(), 143);
            inputEdit.setLayoutParams(params);
        }

        binding.inputMinEdit.addTextChangedListener(textWatcher);
        binding.inputMinEdit.setOnEditorActionListener(editorActionListener);
        binding.inputMinEdit.setFocusableInTouchMode(true);
        binding.inputMinEdit.setFocusable(true);
        binding.inputMinEdit.requestFocus();
        binding.inputConfirm.setOnClickListener(this);
    }

    public final boolean submitInput(View target) {
        String text = binding.inputMinEdit.getText().toString().trim();
        // Only a nickname has to be non-empty. An empty signature is passed on.
        if (inputType == 1000000 && text.isEmpty()) {
            ToastUtils.showShort(R.string.str_bdffc2adece9);
            return false;
        }
        if (inputListener != null)
            inputListener.onInput(this, inputType, 2000000, target, text);
        // c() runs even without a listener, and through the override it triggers the second
        // listener call.
        c();
        return true;
    }

    public final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Pasting 12 characters into the nickname cuts the text to its first 10. That setText
            // re-enters this watcher with length 10, and the counter is updated on that second
            // pass. The cursor is then moved to the end.
            if (inputType == 1000000) {
                if (s.length() > 10) {
                    binding.inputMinEdit.setText(s.subSequence(0, 10));
                    binding.inputMinEdit.setSelection(10);
                } else {
                    binding.inputMinNum.setText(s.length() + "/10");
                }
            }

            if (inputType == 1000001) {
                // The signature follows the same cut-and-re-enter path, with a limit of 70.
                if (s.length() > 70) {
                    binding.inputMinEdit.setText(s.subSequence(0, 70));
                    binding.inputMinEdit.setSelection(70);
                } else {
                    binding.inputMaxNum.setText(s.length() + "/70");
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * The send action submits. Returning true consumes it, while a rejected empty nickname returns
     * false so the editor's default handling still runs.
     */
    public final TextView.OnEditorActionListener editorActionListener = (v, actionId, event) -> {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            return submitInput(v);
        }
        return false;
    };
}
