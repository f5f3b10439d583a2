/*
 * Bottom popup with a delete action for a comment: clicking the delete view sends code 1000000 to
 * the registered listener, and then the popup closes.
 */
package com.fenlator.mvc.comment.popup;

import android.content.Context;
import android.view.View;

import com.fenlator.base.v2.BaseBottomPopup;
import com.fenlator.databinding.PopupCommentMoreBinding;

/**
 * 评论更多的 popup
 */
public class CommentMorePopup extends BaseBottomPopup<PopupCommentMoreBinding, Object> {
    @Override
    public final void initViews() {

    }

    @Override
    public final void onContentAttached() {
        binding.commMoreDel.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        if (popupClickListener != null) {
            if (v.equals(binding.commMoreDel)) {
                popupClickListener.onPopupClick(this, 1000000, v, null);
            }
        }
        // Runs on every click, so the popup closes even when no listener is set.
        dismiss();
    }

    public CommentMorePopup(Context context) {
        super(context);
    }
}
