/*
 * Holds optional type, text style, value and file fields for one element, and any key missing from
 * the input decodes as null.
 */
package app.config

import kotlinx.serialization.Serializable

@Serializable
public data class Element(
  public val fontSize: Int? = null,
  public val fontWeight: Int? = null,
  public val textColor: String? = null,
  public val type: String? = null,
  public val fileName: String? = null,
  public val fileUrl: String? = null,
  public val value: String? = null,
) {
  public companion object
}
