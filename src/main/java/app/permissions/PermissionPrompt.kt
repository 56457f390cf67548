package app.permissions

import app.webview.WebAppScreen

/** Asks for the runtime permissions the page needs; its members come with the page bridge job. */
class PermissionPrompt(val screen: WebAppScreen)
