package listeners

/** The list adapter that the click listeners get with a row's holder: the app's BaseAdapter of any item. */
typealias ItemAdapter = BaseAdapter<*, *>
