// Stand-in for Media3's CueGroup (not served here): only the members this app calls, under the names it uses.
package text

class CueBatch
