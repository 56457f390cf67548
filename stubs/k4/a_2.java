// Stand-in for Lottie's AsyncUpdates (not served here), under the name the code uses.
package k4;

public enum a_2 { AUTOMATIC, ENABLED }
