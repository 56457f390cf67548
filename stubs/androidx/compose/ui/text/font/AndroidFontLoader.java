// Stand-in for Compose ui-text's AndroidFontLoader (Android only, not served here): only the members this app calls.
package androidx.compose.ui.text.font;

public class AndroidFontLoader {
    public AndroidFontLoader(int kind) {
    }
}
