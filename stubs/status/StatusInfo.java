// Stand-in for a User Messaging Platform SDK internal consent status (not served here): only the members this app calls, under the names it uses.
package status;

public class StatusInfo {}
