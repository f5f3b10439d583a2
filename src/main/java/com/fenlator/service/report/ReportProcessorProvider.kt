/*
 * Declares a source from which callers obtain the ReportProcessor to use.
 */
package com.fenlator.service.report

interface ReportProcessorProvider {

    fun getProcessor(): ReportProcessor
}
