package app.config

import kotlinx.serialization.Serializable

/**
 * Decodes from an empty object with data set to null.
 */
@Serializable
public data class IAPScreenFullData(
  public val `data`: ConfigValues? = null,
) {
  public companion object
}
