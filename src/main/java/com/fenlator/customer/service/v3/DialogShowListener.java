/*
 * Once a form dialog is shown, gives its positive button a FormSubmitClickListener built from the
 * same dialog, fragment, form definition, selection map and single-line field list held here.
 */
package com.fenlator.customer.service.v3;

import android.content.DialogInterface;
import android.view.View;

import java.util.LinkedHashMap;
import java.util.List;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final androidx.appcompat.app.AlertDialog $dialog;
    public final CustomerServiceFormDefinition $form;
    public final CustomerServiceConversationV3Fragment $onSubmit;
    public final LinkedHashMap $selections;
    public final List $singleLineFields;

    /**
     * The fragment, the second argument here, is kept in the field named $onSubmit.
     */
    public DialogShowListener(androidx.appcompat.app.AlertDialog dialog, CustomerServiceConversationV3Fragment customerServiceConversationFragment, CustomerServiceFormDefinition customerServiceFormDefinition, LinkedHashMap linkedHashMap, List list) {
        this.$dialog = dialog;
        this.$form = customerServiceFormDefinition;
        this.$onSubmit = customerServiceConversationFragment;
        this.$selections = linkedHashMap;
        this.$singleLineFields = list;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        androidx.appcompat.app.AlertDialog dialog;
        CustomerServiceFormDefinition customerServiceFormDefinition;
        CustomerServiceConversationV3Fragment customerServiceConversationFragment;
        LinkedHashMap linkedHashMap;
        List list;
        dialog = this.$dialog;
        // -1 is DialogInterface.BUTTON_POSITIVE. The button exists only once the dialog is shown.
        // Setting the view's own listener replaces the default one that dismisses the dialog on
        // every click.
        View view = dialog.getButton(-1);
        customerServiceFormDefinition = this.$form;
        customerServiceConversationFragment = this.$onSubmit;
        linkedHashMap = this.$selections;
        list = this.$singleLineFields;
        view.setOnClickListener(new FormSubmitClickListener(dialog, customerServiceConversationFragment, customerServiceFormDefinition, linkedHashMap, list));
    }
}
