/*
 * Declares a listen-progress reporter: an init hook plus a suspending report call that returns a
 * CommonResult.
 */
package com.fenlator.service.report

import common.result.CommonResult

interface ReportProcessor {

    fun init()

    suspend fun report(businessId: Long, chapterId: Long, numerator: Long, progress: Float): CommonResult<Unit>
}
