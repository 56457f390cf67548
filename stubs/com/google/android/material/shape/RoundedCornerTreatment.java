// Stand-in for Material Components' RoundedCornerTreatment (not served here): only the members this app calls.
package com.google.android.material.shape;

public class RoundedCornerTreatment extends CornerTreatment {
}
