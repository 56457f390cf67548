// Stand-in for Material Components' MaterialButton (not served here): only the members this app calls, under the names it uses.
package com.google.android.material.button;

import android.content.Context;
import android.widget.Button;

import common.ShapeTarget;

public class MaterialButton extends Button implements ShapeTarget {
    private float cornerRadius;

    public MaterialButton(Context context) {
        super(context);
    }

    /** The corner radius. */
    public static float b(MaterialButton button) {
        return button.cornerRadius;
    }

    /** Sets the corner radius. */
    public static void c(MaterialButton button, float radius) {
        button.cornerRadius = radius;
    }
}
