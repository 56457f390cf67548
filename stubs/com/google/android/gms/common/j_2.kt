// Stand-in for a Google Play services class (not served here) that the app keeps under its obfuscated name: only the
// members this app calls.
package com.google.android.gms.common

class j_2(val arg: Any?)
