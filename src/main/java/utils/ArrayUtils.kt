package utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import lists.ListBuilder

/**
 * Both arguments go unused, so kind 7 composes nothing.
 */
object ArrayUtils {
    /** ActionInvoker kind 7; its content has no code in this app, so it draws nothing. */
    @JvmStatic @Composable fun apply(builder: ListBuilder, content: ComposableLambda) {}
}
