// Stand-in for Material Components' MaterialCheckBox (not served here): only the members this app calls, under the names it uses.
package P5;

import android.content.res.ColorStateList;

public class c_2 {
    /** The button icon tint list. */
    public ColorStateList buttonIconTintList;
    /** The current drawable state. */
    public int[] currentStateChecked;
}
