package com.fenlator.customer.service.v3;

import android.widget.RadioGroup;

/**
 * Forwards every selection change to the bottom sheet.
 */
public final class RadioGroupCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final CustomerServiceRecoveryBottomSheet this$0;

    public RadioGroupCheckListener(CustomerServiceRecoveryBottomSheet customerServiceRecoveryBottomSheet) {
        this.this$0 = customerServiceRecoveryBottomSheet;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // RadioGroup reports -1 when the selection is cleared, so onMethodSelected may receive -1.
        CustomerServiceRecoveryBottomSheet.onMethodSelected(this.this$0, checkedId);
    }
}
