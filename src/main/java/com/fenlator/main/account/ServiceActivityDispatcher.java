/*
 * A Kotlin one-argument function that routes a ServiceActivity response to one of two static
 * handlers, chosen by selector. A selector of 0 casts the argument to TableDataInfoBasicChatBean
 * and passes it to the history handler. Any other value casts it to FeedbackChatBean and passes it
 * to the work-order handler.
 */
package com.fenlator.main.account;

import kotlin.jvm.functions.Function1;

import feedback.FeedbackChatBean;
import feedback.TableDataInfoBasicChatBean;

public final class ServiceActivityDispatcher implements Function1 {
    public final ServiceActivity activity;
    public final int selector;

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                return ServiceActivity.handleHistoryResponse(this.activity, (TableDataInfoBasicChatBean)obj);
            default:
                return ServiceActivity.handleWorkOrderCreated(this.activity, (FeedbackChatBean)obj);
        }
    }

    public ServiceActivityDispatcher(ServiceActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }
}
