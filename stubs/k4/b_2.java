// Stand-in for Lottie's FontAssetDelegate (not served here), under the name the code uses.
package k4;

public class b_2 {
}
