/*
 * Optional facebook and google login data, converted through SocialLoginDataTypesSerializer; both
 * default to null.
 */
package app.config

import kotlinx.serialization.Serializable

@Serializable(with = SocialLoginDataTypesSerializer::class)
data class SocialLoginDataTypes(
    val facebook: FacebookLoginData? = null,
    val google: GoogleLoginData? = null
)
