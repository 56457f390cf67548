package app.webview

/** A back action a screen keeps in its state. */
fun interface ScreenCommand {
    /**
     * A fun interface, so a lambda can stand for a command.
     */
    fun execute(screen: WebAppScreen)
}
