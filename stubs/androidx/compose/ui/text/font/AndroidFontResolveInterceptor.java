// Stand-in for Compose ui-text's AndroidFontResolveInterceptor (Android only, not served here): only the members this app calls.
package androidx.compose.ui.text.font;

public class AndroidFontResolveInterceptor {
    public AndroidFontResolveInterceptor(int fontWeightAdjustment) {
    }
}
