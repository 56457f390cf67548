// Stand-in for Material Components' CutCornerTreatment (not served here): only the members this app calls.
package com.google.android.material.shape;

public class CutCornerTreatment extends CornerTreatment {
}
