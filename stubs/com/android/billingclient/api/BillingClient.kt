// Stand-in for Play Billing (not served here): only the members this app calls. Nothing is bought; only a test's own
// call may add a purchase.
package com.android.billingclient.api

object BillingClient {
    /** The products bought; empty unless a test adds one. */
    val purchased = mutableSetOf<String>()

    fun isPurchased(productId: String): Boolean = productId in purchased
}
