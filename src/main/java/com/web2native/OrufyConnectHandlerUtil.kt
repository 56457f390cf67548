package com.web2native

import android.app.Activity

/** The chat of the connect service; its members come with the chat job. */
class OrufyConnectHandlerUtil {
    /** Whether a chat notification waits to be opened. */
    fun pendingNotification(): Boolean = false

    fun showConversation(activity: Activity) {}
}
