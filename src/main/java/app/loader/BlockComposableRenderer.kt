package app.loader

import androidx.compose.runtime.Composer

object BlockComposableRenderer {
    /** The licence-blocked screen for blockType; drawn by its route's job, until then empty. */
    fun renderBlock(blockType: String, composer: Composer, changed: Int) {}
}
