package com.web2native

import android.app.Activity

/** The chat of the connect service; none is set up in this app, so its members do nothing. */
class OrufyConnectHandlerUtil {
    /** Whether a chat notification waits to be opened. */
    fun pendingNotification(): Boolean = false

    /**
     * Opens nothing.
     */
    fun showConversation(activity: Activity) {}

    /** Whether url is one of the chat's pages; with no chat set up, none is. */
    fun matchUrl(screen: app.webview.WebAppScreen, url: String?): Boolean = false

    /**
     * Fixed answers: never logged in, no user, no unread chats, never initialized.
     */
    fun widgetLogout() {}
    fun isUserLoggedIn(): Boolean = false
    fun getUser(): String? = null
    fun onUnreadChatCountsChange() {}
    fun isInitializationDone(): Boolean = false
    fun getUnreadChatsCount(): Int = 0
    fun getRestoreID(): String? = null
}
