// Stand-in for a Media3 extractor's seek-point lookup (not served here): only the members this app calls, under the names it uses.
package seek

interface TimeMapper {
    fun clampIndex(position: Long): Long
}
