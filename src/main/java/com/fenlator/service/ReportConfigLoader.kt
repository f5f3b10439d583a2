/*
 * Supplies the ReportProcessor from the Hilt entry point on the application context, looking it up
 * again on every invoke.
 */
package com.fenlator.service

import com.fenlator.service.report.ReportProcessor
import com.fenlator.service.report.ReportProcessorProvider
import dagger.hilt.android.EntryPointAccessors
import top.wangchenyan.common.CommonApp

internal object ReportConfigLoader : () -> ReportProcessor {
    override fun invoke(): ReportProcessor {
        val context = CommonApp.a()
        return EntryPointAccessors.fromApplication(context, ReportProcessorProvider::class.java).getProcessor()
    }
}
