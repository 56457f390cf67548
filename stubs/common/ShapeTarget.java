// Stand-in for the object type of androidx.dynamicanimation's FloatPropertyCompat<T> (not served here): only the members this app calls, under the names it uses.
package common;

public interface ShapeTarget {}
