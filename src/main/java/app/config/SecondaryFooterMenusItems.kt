/*
 * Holds a nullable list of SubMenuItem, exposed to Java as a field.
 */
package app.config

import kotlinx.serialization.Serializable

@Serializable
public data class SecondaryFooterMenusItems(
  @JvmField
  public val menus: MutableList<SubMenuItem>? = null,
) {
  public companion object
}
