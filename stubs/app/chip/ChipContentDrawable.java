// Stand-in for Material Components' ChipDrawable (not served here): only the members this app calls, under the names it uses.
package app.chip;

import android.graphics.drawable.Drawable;

import app.text.TextDelegate;

public abstract class ChipContentDrawable extends Drawable implements TextDelegate {
    public static final int[] DEFAULT_STATE = {android.R.attr.state_enabled};
    public boolean closeIconVisible;
    public Drawable closeIcon;
    public boolean shouldDrawText;
    public CharSequence text;

    public abstract boolean setCloseIconState(int[] state);
}
