// Stand-in for Material Components' CornerTreatment (not served here): only the members this app calls.
package com.google.android.material.shape;

public class CornerTreatment {
}
