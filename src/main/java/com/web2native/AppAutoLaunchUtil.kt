package com.web2native

/** Starts the app by itself when configured; its members come with the auto-launch job. */
class AppAutoLaunchUtil {
    /** Asks for the permission to draw over other apps that launching needs. */
    fun requestOverlayPermission() {}
}
