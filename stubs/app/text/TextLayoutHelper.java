// Stand-in for Material Components' TextDrawableHelper (not served here): only the members this app calls, under the names it uses.
package app.text;

import java.lang.ref.WeakReference;

public class TextLayoutHelper {
    public boolean dirty = true;
    public WeakReference<TextDelegate> delegateRef = new WeakReference<>(null);
}
