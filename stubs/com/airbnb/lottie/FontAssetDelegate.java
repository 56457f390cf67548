// Stand-in for Lottie's FontAssetDelegate (not served here).
package com.airbnb.lottie;

public class FontAssetDelegate {
}
