// Stand-in for Guava's ImmutableList inside Play services ads (not served here): only the type the app names.
package com.google.android.gms.internal.ads;

public class Eu {
}
