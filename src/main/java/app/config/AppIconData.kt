package app.config

import kotlinx.serialization.Serializable

/**
 * App icon configuration for in-app display.
 *
 * An icon is either a text glyph with font settings or an image path.
 */
@Serializable
data class AppIconData(
    /** 
     * Icon text content or font icon text - optional, default: null 
     */
    val iconText: String? = null,
    /** 
     * Font family for text-based icon rendering - optional, default: null 
     */
    val fontFamily: String? = null,
    /** 
     * Font weight for text rendering - optional, default: null 
     */
    val fontWeight: Int? = null,
    /** 
     * Icon background color - optional, default: null 
     */
    val backgroundColor: String? = null,
    /** 
     * Icon color/text color - optional, default: null 
     */
    val color: String? = null,
    /** 
     * Font size for text-based icon rendering - optional, default: null 
     */
    val fontSize: Int? = null,
    /** 
     * Path to the image file for image-based icons - optional, default: null 
     */
    val imgPath: String? = null,
)
