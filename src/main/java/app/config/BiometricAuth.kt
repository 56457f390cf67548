/*
 * Holds an optional BiometricAuthData that stays null when absent.
 */
package app.config

import kotlinx.serialization.Serializable

@Serializable
public data class BiometricAuth(
  public val `data`: BiometricAuthData? = null,
) {
  public companion object
}
