package app.loader

import R.Composer
import Y2.d_2
import v.g_2

class BlockTypeComposable : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, backStackEntry: Any?, composer: Any?, flags: Any?): Any? {
        val s = scope as g_2
        val entry = backStackEntry as d_2
        val c = composer as Composer
        val f = flags as Int
        val blockType = entry.u.a()?.getString("blockType") ?: "block"
        BlockComposableRenderer.renderBlock(blockType, c, 0)
        return Unit
    }
}
