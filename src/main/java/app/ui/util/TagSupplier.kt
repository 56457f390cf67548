package app.ui.util

import java.util.UUID
import kotlin.jvm.internal.Lambda

// kind 0 supplies a random UUID; any other kind supplies the default test tag
class TagSupplier : Lambda<Any?>, () -> Any? {
    val kind: Int

    constructor(arity: Int, kind: Int) : super(arity) {
        this.kind = kind
    }

    override fun invoke(): Any? {
        return when (kind) {
            // A new random UUID is produced on every call, not cached.
            0 -> UUID.randomUUID()
            else -> "DEFAULT_TEST_TAG"
        }
    }

    companion object {
        /**
         * Both use arity 0, matching the zero-argument function type they implement.
         */
        val uuidSupplier: TagSupplier = TagSupplier(0, 0)
        val testTagSupplier: TagSupplier = TagSupplier(0, 1)
    }
}
