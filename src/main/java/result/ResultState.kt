package result

/** The observers' name for a JetpackMvvm request state of any data type. */
typealias ResultState = me.hgj.jetpackmvvm.state.ResultState<*>
