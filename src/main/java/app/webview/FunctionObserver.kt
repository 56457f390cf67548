/*
 * Adapts one of several function types to a LiveData Observer, with kind telling which type target
 * is cast to. Every value delivered to onChanged is passed to that function. Equality and hashing
 * follow the wrapped function, so two observers built around the same function compare equal.
 * Kinds 1 and 2, 4 and 6, 5 and 7, and 3 and the default cast to the same type and behave alike. A
 * target that doesn't match its kind throws ClassCastException on first use.
 */
package app.webview

import androidx.lifecycle.Observer
import app.admob.bridge.BridgeLambda
import app.webview2.ConfigChangeHandler
import kotlin.jvm.internal.FunctionAdapter

// Observer wrapping a function; kind tells which function type is wrapped
internal class FunctionObserver(private val target: Function1<*, *>, private val kind: Int) : Observer<Any?>, FunctionAdapter {
    /**
     * The delegate is the wrapped function itself; equals compares against this value on the other
     * side.
     */
    override fun getFunctionDelegate(): Function<*> = when (kind) {
        0 -> target as BridgeLambda
        1 -> target as ValueChangeHandler
        2 -> target as ValueChangeHandler
        3 -> target as WebViewCallback
        4 -> target as StateChangeHandler
        5 -> target as ConfigChangeHandler
        6 -> target as StateChangeHandler
        7 -> target as ConfigChangeHandler
        else -> target as WebViewCallback
    }

    /**
     * Any other Observer that is also a FunctionAdapter is equal when its delegate equals this
     * target, whatever its kind or class.
     */
    override fun equals(other: Any?): Boolean = when (kind) {
        0 -> other is Observer<*> && other is FunctionAdapter && (target as BridgeLambda) == other.getFunctionDelegate()
        1 -> other is Observer<*> && other is FunctionAdapter && (target as ValueChangeHandler) == other.getFunctionDelegate()
        2 -> other is Observer<*> && other is FunctionAdapter && (target as ValueChangeHandler) == other.getFunctionDelegate()
        3 -> other is Observer<*> && other is FunctionAdapter && (target as WebViewCallback) == other.getFunctionDelegate()
        4 -> other is Observer<*> && other is FunctionAdapter && (target as StateChangeHandler) == other.getFunctionDelegate()
        5 -> other is Observer<*> && other is FunctionAdapter && (target as ConfigChangeHandler) == other.getFunctionDelegate()
        6 -> other is Observer<*> && other is FunctionAdapter && (target as StateChangeHandler) == other.getFunctionDelegate()
        7 -> other is Observer<*> && other is FunctionAdapter && (target as ConfigChangeHandler) == other.getFunctionDelegate()
        else -> other is Observer<*> && other is FunctionAdapter && (target as WebViewCallback) == other.getFunctionDelegate()
    }

    /**
     * The hash is the target's hash, so equal observers, which share a delegate, hash alike.
     */
    override fun hashCode() = when (kind) {
        0 -> (target as BridgeLambda).hashCode()
        1 -> (target as ValueChangeHandler).hashCode()
        2 -> (target as ValueChangeHandler).hashCode()
        3 -> (target as WebViewCallback).hashCode()
        4 -> (target as StateChangeHandler).hashCode()
        5 -> (target as ConfigChangeHandler).hashCode()
        6 -> (target as StateChangeHandler).hashCode()
        7 -> (target as ConfigChangeHandler).hashCode()
        else -> (target as WebViewCallback).hashCode()
    }

    /**
     * The value is forwarded unchanged, and any exception the function throws reaches the LiveData
     * caller.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> (target as BridgeLambda).invoke(value)
            1 -> (target as ValueChangeHandler).invoke(value)
            2 -> (target as ValueChangeHandler).invoke(value)
            3 -> (target as WebViewCallback).invoke(value)
            4 -> (target as StateChangeHandler).invoke(value)
            5 -> (target as ConfigChangeHandler).invoke(value)
            6 -> (target as StateChangeHandler).invoke(value)
            7 -> (target as ConfigChangeHandler).invoke(value)
            else -> (target as WebViewCallback).invoke(value)
        }
    }
}
