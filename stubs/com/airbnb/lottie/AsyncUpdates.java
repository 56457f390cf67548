// Stand-in for Lottie's AsyncUpdates (not served here).
package com.airbnb.lottie;

public enum AsyncUpdates { AUTOMATIC, ENABLED }
