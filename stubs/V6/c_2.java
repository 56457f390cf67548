// Stand-in for a shared library runnable (not served here): only the members this app calls, under the names it uses.
package V6;

public final class c_2 implements Runnable {
    public c_2(w5.b_2 host, int kind) {
    }

    @Override
    public void run() {
    }
}
