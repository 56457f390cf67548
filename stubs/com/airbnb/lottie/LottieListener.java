// Stand-in for Lottie's LottieListener (not served here): only the members this app calls.
package com.airbnb.lottie;

public interface LottieListener<T> {
    void onResult(T result);
}
