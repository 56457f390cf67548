// Stand-in for Play services' Google sign-in (not served here): only the members this app calls. No account is signed
// in unless a test signs one in.
package com.google.android.gms.auth.api.signin

import android.content.Context

class GoogleSignInAccount(val email: String?)

object GoogleSignIn {
    /** The account a test signed in; none otherwise. */
    var signedIn: GoogleSignInAccount? = null

    fun getLastSignedInAccount(context: Context): GoogleSignInAccount? = signedIn
}
