// Stand-in for a Play services ads internal type (not served here): only named by the app.
package com.google.android.gms.internal.ads;

public class g3_2 {
}
