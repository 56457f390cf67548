// Stand-in for a Play services log-sending task continuation (not served here): only the constructor the app calls.
package logging

class LogTask(eventType: Int, logSource: Int, message: Any)
