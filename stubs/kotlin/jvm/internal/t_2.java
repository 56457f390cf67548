// Stand-in for the short-named kotlin.jvm.internal class that DispatchingAction kind 1 casts to (the code does not show
// which one): only the name this app uses.
package kotlin.jvm.internal;

public class t_2 {
}
