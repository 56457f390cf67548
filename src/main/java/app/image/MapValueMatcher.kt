package app.image

import app.collections.Iterables
import app.semantics.Semantics
import app.semantics.SemanticsReceiver

class MapValueMatcher(
    private val value: String,
) : (Map<String, String>) -> Boolean {
    /**
     * Keys are ignored; only the element taken from the values is compared.
     */
    override fun invoke(map: Map<String, String>): Boolean = Iterables.element(map.values) == value
}

class ImageSemantics(
    private val description: String,
) : (SemanticsReceiver) -> Unit {
    /**
     * Every image gets the same role alongside its description.
     */
    override fun invoke(receiver: SemanticsReceiver) {
        Semantics.setContentDescription(receiver, description)
        Semantics.setRole(receiver, 5)
    }
}
