package com.fenlator.net.manager

/** The kind of network a connection runs over. */
enum class NetworkType { WIFI, MOBILE, ETHERNET, VPN, OTHER }
