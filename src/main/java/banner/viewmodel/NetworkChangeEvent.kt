package banner.viewmodel

/** EventBus event of a change in the network connection; BaseFragment2 subscribes to it. */
class NetworkChangeEvent
