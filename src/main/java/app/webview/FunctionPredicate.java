/*
 * Adapts a Kotlin Function1 to a Java Predicate, casting the delegate by kind to one of two
 * function classes before calling it.
 */
package app.webview;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

/** A {@link Predicate} backed by a Kotlin function that returns a Boolean. */
public final class FunctionPredicate implements Predicate {

    public final Function1 delegate;
    public final int kind;

    public FunctionPredicate(Function1 delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final boolean test(Object input) {
        Function1 d = this.delegate;
        switch (kind) {
            case 0:
                // The result is unboxed, so a null return throws; kind 1 and any other value use
                // the second cast.
                return (Boolean) ((E3.d_2) d).invoke(input);
            case 1:
            default:
                return (Boolean) ((E3.A_2) d).invoke(input);
        }
    }
}
