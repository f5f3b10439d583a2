/*
 * Carries LikeSongProcessorImpl.like across its suspension points: the saved fields hold its
 * locals while it is paused, and invokeSuspend stores the resumed value and calls like again with
 * this object.
 */
package com.fenlator.service.likesong;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * LikeSongProcessorImpl::like 的协程状态机续体，
 * 保存点赞流程挂起时的状态。
 */
@DebugMetadata(c = "com.fenlator.service.likesong.LikeSongProcessorImpl", f = "LikeSongProcessorImpl.kt", l = {73, 74, 80}, m = "like")
public final class LikeSongContinuation extends ContinuationImpl {

    /**
     * 用于协程重新恢复执行时保存返回值。
     */
    Object result;

    /**
     * 协程的状态机标识，记录当前挂起点。
     */
    int label;

    /**
     * 挂起时保存的局部变量。
     */
    boolean savedBoolean0;
    Object savedObject0;
    Object savedObject1;
    Object savedObject2;
    long savedLong0;
    final LikeSongProcessorImpl processor;

    /**
     * 构建一个协程续体，并绑定上层续体。
     */
    public LikeSongContinuation(LikeSongProcessorImpl processor, ContinuationImpl continuation) {
        super(continuation);
        this.processor = processor;
    }

    /**
     * 入口，保存返回值并重启状态函数。
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this call as a resumption, so like reads label and the saved
        // fields here instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.processor.like(null, 0L, this);
    }
}
