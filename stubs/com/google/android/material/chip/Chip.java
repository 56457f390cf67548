// Stand-in for Material Components' Chip (not served here): only the members this app calls, under the names it uses.
package com.google.android.material.chip;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import app.chip.ChipContentDrawable;

public class Chip extends CheckBox {
    /** Empty bounds given to every virtual view but the close icon. */
    public static final Rect J = new Rect();
    /** The chip drawable. */
    public ChipContentDrawable r;
    /** The close icon click listener. */
    public View.OnClickListener u;
    /** The checked-change listener set by the app. */
    public CompoundButton.OnCheckedChangeListener v;
    /** Whether the close icon has accessibility focus. */
    public boolean z;

    public Chip(Context context) {
        super(context);
    }

    /** The close icon's touch bounds. */
    public static Rect a(Chip chip) {
        return new Rect();
    }

    /** Whether the chip shows a close icon. */
    public boolean c() {
        return r != null && r.closeIcon != null;
    }

    public CharSequence getCloseIconContentDescription() {
        // Always null here; Material returns the chip drawable's close icon description.
        return null;
    }
}
