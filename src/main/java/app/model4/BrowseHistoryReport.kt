package app.model4

/** The browse-history report body: callers name it BrowseHistoryReport, the class is BrowseHistoryReportBody. */
typealias BrowseHistoryReport = BrowseHistoryReportBody
