// Stand-in for Compose runtime's snapshot lock and apply-observer list (private there): only the members this app calls, under the names it uses.
package registry

import ui.ComposableBlock

object BlockRegistry {
    val lock = Any()
    var blocks = listOf<ComposableBlock>()
}
