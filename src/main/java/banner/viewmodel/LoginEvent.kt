package banner.viewmodel

/** EventBus event posted when the server answers 401 (LoadingObserver): the session has ended. */
class LoginEvent
