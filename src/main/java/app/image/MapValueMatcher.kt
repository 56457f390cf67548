/*
 * Two small callbacks: one tests whether a map's first value equals a fixed string, and the other
 * marks a semantics node as an image with a fixed content description.
 */
package app.image

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role

class MapValueMatcher(
    private val value: String,
) : (Map<String, String>) -> Boolean {
    /**
     * first() throws NoSuchElementException on an empty map.
     */
    override fun invoke(map: Map<String, String>): Boolean = map.values.first() == value
}

class ImageSemantics(
    private val description: String,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = description
        receiver.role = Role.Image
    }
}
