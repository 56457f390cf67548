package app.webview

/** The default network's state, as the network status flow reports it. */
enum class NetworkState { Available, Lost, Unavailable }
