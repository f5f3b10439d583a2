package com.fenlator.service.report;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * ReportProcessor：播放上报业务接口。
 * 规定上报提交与计时重置行为。
 */
public interface ReportProcessor {

    /**
     * 提交播放上报
     */
    Object report(long milliseconds, long mediaId, long chapterId, float speed, ContinuationImpl continuation);

    /**
     * 重置上报计时状态
     */
    void reset();
}
