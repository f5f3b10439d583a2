package app.auth

/** Handles a server answer that says the session is no longer valid (codes 401, 1008, 1009, 1014, 1019). */
interface AuthHandler {

    fun handleErrorStatus(errorCode: Int, message: String?)
}
