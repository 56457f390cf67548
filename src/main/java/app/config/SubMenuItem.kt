package app.config

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so an empty object decodes to all nulls.
 */
@Serializable
public data class SubMenuItem(
  public val label: String? = null,
  public val url: String? = null,
) {
  public companion object
}
