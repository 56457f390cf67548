// Stand-in for Play services' Task (not served here): only the members this app calls; the result is already there.
package com.google.android.gms.tasks

fun interface OnSuccessListener<T> {
    fun onSuccess(result: T)
}

class Task<T>(private val result: T) {
    fun addOnSuccessListener(listener: OnSuccessListener<in T>): Task<T> {
        // Runs the listener at once on the calling thread; Play services posts it to the main
        // thread.
        listener.onSuccess(result)
        return this
    }
}
