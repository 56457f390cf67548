package app.webview2;

/**
 * Holder that adds nothing to k4.b_2.
 */
public final class DefaultPageHolder extends k4.b_2 {
}
