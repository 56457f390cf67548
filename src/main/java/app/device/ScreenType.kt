package app.device

/** The kind of screen a layout is chosen for: phone or tablet, portrait or landscape. */
sealed interface ScreenType

/**
 * These are stateless singletons. A when over ScreenType must cover all four, or have an else
 * branch.
 */
object PhonePortrait : ScreenType
object PhoneLandscape : ScreenType
object TabletPortrait : ScreenType
object TabletLandscape : ScreenType
