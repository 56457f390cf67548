package app.webview2;

import com.airbnb.lottie.FontAssetDelegate;

/**
 * Holder that adds nothing to FontAssetDelegate.
 */
public final class DefaultPageHolder extends FontAssetDelegate {
}
