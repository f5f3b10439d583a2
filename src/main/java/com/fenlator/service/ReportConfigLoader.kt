package com.fenlator.service

import com.fenlator.service.report.ReportProcessor
import com.fenlator.service.report.ReportProcessorProvider
import kotlin.reflect.jvm.internal.impl.types.d0_2
import top.wangchenyan.common.CommonApp as a_2

internal object ReportConfigLoader : () -> ReportProcessor {
    override fun invoke(): ReportProcessor {
        // Nothing is cached here. Each invoke asks the provider for a processor again.
        val context = a_2.a()
        return d0_2.j(context, ReportProcessorProvider::class.java).getReportProcessor()
    }
}
