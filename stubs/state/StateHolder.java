// Stand-in for a User Messaging Platform SDK internal consent state holder (not served here): only the members this app calls, under the names it uses.
package state;

public class StateHolder {
    public int mode;
}
