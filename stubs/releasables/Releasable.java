// Stand-in for Media3's ConditionVariable (not served here), under the name the code uses: release = open.
package releasables;

public interface Releasable {
    void release();
}
