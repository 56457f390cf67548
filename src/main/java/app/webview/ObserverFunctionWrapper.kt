package app.webview

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Helper to bridge Kotlin lambdas to Android LiveData Observers, with equality and hash code
 * taken from the wrapped function.
 */
class ObserverFunctionWrapper(val function: (Any?) -> Unit, val kind: Int) :
    Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    /**
     * Equality ignores kind and matches any observer adapter delegating to the same function,
     * consistent with hashCode below.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && function == (other as FunctionAdapter).getFunctionDelegate()
    }

    override fun hashCode() = function.hashCode()
}
