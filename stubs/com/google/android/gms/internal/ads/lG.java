// Stand-in for Media3's DefaultTrackSelector.Parameters inside Play services ads (not served here): only the type the app names.
package com.google.android.gms.internal.ads;

public class lG {
}
