/*
 * Carries ReportProcessorImpl.report across its two suspension points: one float, one object and
 * three longs keep its locals while it is paused, and invokeSuspend stores the resumed value and
 * calls report again with this object.
 */
package com.fenlator.service.report;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * ReportProcessorImpl::report 的协程续体。
 * 保存播放上报流程挂起时的状态。
 */
@DebugMetadata(c = "com.fenlator.service.report.ReportProcessorImpl", f = "ReportProcessorImpl.kt", l = {64, 70}, m = "report")
public final class ReportContinuation extends ContinuationImpl {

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
    float savedFloat0;
    Object savedObject0;
    long savedLong0;
    long savedLong1;
    long savedLong2;
    final ReportProcessorImpl processor;

    /**
     * 构建一个协程续体，并绑定上层续体。
     */
    public ReportContinuation(ReportProcessorImpl processor, ContinuationImpl continuation) {
        super(continuation);
        this.processor = processor;
    }

    /**
     * 入口，保存返回值并重启状态函数。
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resumption, so report reads label and the saved fields instead of
        // starting over.
        this.label |= Integer.MIN_VALUE;
        return this.processor.report(0L, 0L, 0L, 0.0f, this);
    }
}
