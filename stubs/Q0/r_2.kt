// Stand-in for Compose text's TypefaceResult.Immutable (internal there, not reachable here).
package Q0

import androidx.compose.runtime.State

class r_2(val n: Any) : State<Any> {
    override val value: Any get() = n
}
