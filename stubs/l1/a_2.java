// Stand-in for coordinatorlayout's CoordinatorLayout.Behavior (not served here): only the members this app calls, under the names it uses.
package l1;

public abstract class a_2 {}
