// Stand-in for androidx.concurrent's CallbackToFutureAdapter Resolver and Completer (not served here): only the members this app calls, under the names it uses.
package futures

interface FutureResolver {
    fun asListenableFuture(completer: ResultCompleter): Any
}

class ResultCompleter
