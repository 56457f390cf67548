/*
 * Reads the blockType navigation argument from the back stack entry and renders that block, so it
 * can serve as a navigation destination's content lambda.
 */
package app.loader

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.savedstate.read

class BlockTypeComposable : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, backStackEntry: Any?, composer: Any?, flags: Any?): Any? {
        val s = scope as AnimatedContentScope
        val entry = backStackEntry as NavBackStackEntry
        val c = composer as Composer
        val f = flags as Int
        // Falls back to "block" when the entry has no arguments or no blockType string.
        val blockType = entry.arguments?.read { getStringOrNull("blockType") } ?: "block"
        BlockComposableRenderer.renderBlock(blockType, c, 0)
        return Unit
    }
}
