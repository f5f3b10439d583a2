/*
 * Long-press listener that sends the text captured at construction to
 * `MessageViewHolder.onCopyClicked` with its view holder.
 */
package com.fenlator.customer.service.v3;

import android.view.View;

public final class CopyTextLongClickListener implements View.OnLongClickListener {
    public final MessageAdapter.MessageViewHolder $handler;

    public final String $text;

    public CopyTextLongClickListener(MessageAdapter.MessageViewHolder messageViewHolder, String str) {
        this.$handler = messageViewHolder;
        this.$text = str;
    }

    @Override
    public final boolean onLongClick(View view) {
        MessageAdapter.MessageViewHolder.onCopyClicked(this.$handler, this.$text);
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
