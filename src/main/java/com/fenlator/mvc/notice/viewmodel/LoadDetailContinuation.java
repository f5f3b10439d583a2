/*
 * Continuation for the view model's loadDetail coroutine. invokeSuspend records the resumed value
 * and flags label with the sign bit to mark a resumption. It then calls back into loadNotice with
 * this object, so execution continues from the saved state.
 */
package com.fenlator.mvc.notice.viewmodel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.fenlator.mvc.notice.viewmodel.NoticeViewModel", f = "NoticeViewModel.kt", l = 94, m = "loadDetail")
public final class LoadDetailContinuation extends ContinuationImpl {
    Object savedObject0;
    Object result;
    int label;
    final NoticeDetailViewModel noticeViewModel;

    public LoadDetailContinuation(NoticeDetailViewModel noticeViewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.noticeViewModel = noticeViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.noticeViewModel.loadNotice(0L, this);
    }
}
