/*
 * Holds a label with an optional link, height, colors and nested MenuItem list, all defaulting to
 * null.
 */
package app.config

import kotlinx.serialization.Serializable

@Serializable
public data class SubMenuItem(
  public val label: String? = null,
  public val url: String? = null,
  public val height: Int? = null,
  public val items: List<MenuItem>? = null,
  public val textColor: String? = null,
  public val backgroundColor: String? = null,
) {
  public companion object
}
