// Stand-in for Material Components' MaterialShapeDrawable (not served here): only the members this app calls.
package com.google.android.material.shape;

import com.google.android.material.elevation.ElevationOverlayProvider;

public class MaterialShapeDrawable {
    /** The drawable state. */
    public final MaterialShapeDrawableState drawableState = new MaterialShapeDrawableState();

    /** Updates the shadow's z from the elevation. */
    public void updateZ() {
    }

    public static class MaterialShapeDrawableState {
        /** The elevation overlay provider, or null. */
        public ElevationOverlayProvider elevationOverlayProvider;
        /** The elevation of the parents. */
        public float parentAbsoluteElevation;
    }
}
