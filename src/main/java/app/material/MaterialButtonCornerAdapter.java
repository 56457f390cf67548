/*
 * Exposes a MaterialButton's corner radius as a float property through FloatAccessor. The read and
 * write go through MaterialButton's own static accessors, and every ShapeTarget passed in must be
 * a MaterialButton.
 */
package app.material;

import common.ShapeTarget;

import property.FloatAccessor;

import com.google.android.material.button.MaterialButton;

public final class MaterialButtonCornerAdapter extends FloatAccessor {
    @Override
    public final float getCornerRadius(ShapeTarget shapeAppearance) {
        return MaterialButton.b((MaterialButton) shapeAppearance);
    }

    @Override
    public final void setCornerRadius(ShapeTarget shapeAppearance, float radius) {
        MaterialButton.c((MaterialButton) shapeAppearance, radius);
    }

    /**
     * The int is passed unchanged to FloatAccessor.
     */
    public MaterialButtonCornerAdapter(int i) {
        super(i);
    }
}
