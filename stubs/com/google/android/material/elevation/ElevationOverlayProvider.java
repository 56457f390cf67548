// Stand-in for Material Components' ElevationOverlayProvider (not served here): only the members this app calls.
package com.google.android.material.elevation;

public class ElevationOverlayProvider {
    /** The theme's elevation overlay is enabled. */
    public boolean elevationOverlayEnabled;
}
