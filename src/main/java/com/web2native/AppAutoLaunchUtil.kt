package com.web2native

/** Starts the app by itself when configured; in this app its members do nothing. */
class AppAutoLaunchUtil {
    /** Asks for the permission to draw over other apps that launching needs. */
    fun requestOverlayPermission() {}

    companion object {
        /** DispatchingAction kinds 0 and 1; nothing dispatches them, so they do nothing. */
        fun processIntent(util: AppAutoLaunchUtil, intent: android.content.Intent): Any? = Unit

        /**
         * Like processIntent, this returns Unit for any reference.
         */
        fun processReference(util: AppAutoLaunchUtil, reference: kotlin.jvm.internal.t_2): Any? = Unit
    }
}
