// Stand-in for Material Components' TextAppearanceFontCallback (not served here): only the members this app calls, under the names it uses.
package app.font;

import android.graphics.Typeface;

public abstract class FontLoadCallback {
    public FontLoadCallback(int unused) {}

    public abstract void onFontRetrieved(Typeface typeface, boolean synchronous);

    public abstract void onFontUpdate(int reason);
}
