// Stand-in for a shared lambda class (not served here): a Function1 that answers a Boolean.
package E3;

public interface A_2 extends kotlin.jvm.functions.Function1 {
}
