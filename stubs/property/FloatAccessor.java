// Stand-in for androidx.dynamicanimation's FloatPropertyCompat (not served here): only the members this app calls, under the names it uses.
package property;

import common.ShapeTarget;

public abstract class FloatAccessor {
    public FloatAccessor(int kind) {}

    public abstract float getCornerRadius(ShapeTarget target);

    public abstract void setCornerRadius(ShapeTarget target, float value);
}
