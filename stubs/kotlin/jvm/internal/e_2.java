// Stand-in for the short-named kotlin.jvm.internal class that DispatchingAction kind 4 casts to (the code does not show
// which one): only the name this app uses.
package kotlin.jvm.internal;

public class e_2 {
}
