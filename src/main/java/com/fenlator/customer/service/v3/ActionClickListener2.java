/*
 * Click listener for a message row's button. It keeps the view holder, attachment, button and text
 * given at construction, and on each click passes all four to `MessageViewHolder.onRecallClicked`;
 * the clicked view itself is not used.
 */
package com.fenlator.customer.service.v3;

import android.view.View;
import android.widget.Button;

public final class ActionClickListener2 implements View.OnClickListener {
    public final MessageAdapter.MessageViewHolder $handler;

    public final CustomerServiceAttachment $item;
    public final Button $button;
    public final String $text;

    public ActionClickListener2(MessageAdapter.MessageViewHolder messageViewHolder, CustomerServiceAttachment customerServiceAttachment, Button button, String str) {
        this.$handler = messageViewHolder;
        this.$item = customerServiceAttachment;
        this.$button = button;
        this.$text = str;
    }

    @Override
    public final void onClick(View view) {
        MessageAdapter.MessageViewHolder.onRecallClicked(this.$handler, this.$item, this.$button, this.$text);
    }
}
