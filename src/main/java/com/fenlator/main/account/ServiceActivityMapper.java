/*
 * Function1 wrapper bound to a ServiceActivity that chooses its handler from type. 0 sends a
 * FilesUpdateBean to enableNewsEditing, and every other value sends a DefaultChatBean to
 * handleDefaultChat.
 */
package com.fenlator.main.account;

import message.model.DefaultChatBean;
import app.update.bean.FilesUpdateBean;
import kotlin.jvm.functions.Function1;

public final class ServiceActivityMapper implements Function1 {
    public final int type;
    public final ServiceActivity activity;

    @Override
    public final Object invoke(Object value) {
        // The cast comes before the call, so the caller must pair each type with the bean type
        // that its source emits.
        switch (this.type) {
            case 0:
                return ServiceActivity.enableNewsEditing(this.activity,
                        ((FilesUpdateBean) value));
            default:
                return ServiceActivity.handleDefaultChat(this.activity,
                        ((DefaultChatBean) value));
        }
    }

    public ServiceActivityMapper(ServiceActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }
}
