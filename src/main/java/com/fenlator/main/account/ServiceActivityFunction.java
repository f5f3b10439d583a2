/*
 * Kotlin Function1 adapter bound to one ServiceActivity. The type fixed at construction picks the
 * handler: 0 casts the value to FeedbackChatBean for handleEditEnabled, and any other number casts
 * it to TableDataInfoBasicChatBean for handleChatPage.
 */
package com.fenlator.main.account;

import feedback.FeedbackChatBean;
import feedback.TableDataInfoBasicChatBean;
import kotlin.jvm.functions.Function1;

public final class ServiceActivityFunction implements Function1 {
    public final int type;
    public final ServiceActivity activity;

    @Override
    public final Object invoke(Object value) {
        // The raw Function1 accepts any object, so a bean that does not match the chosen type
        // fails at the cast with ClassCastException.
        switch (this.type) {
            case 0:
                return ServiceActivity.handleEditEnabled(
                        this.activity,
                        ((FeedbackChatBean) value));
            default:
                return ServiceActivity.handleChatPage(
                        this.activity,
                        ((TableDataInfoBasicChatBean) value));
        }
    }

    public ServiceActivityFunction(ServiceActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }
}
