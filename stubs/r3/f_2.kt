// Stand-in for androidx.sqlite's SupportSQLiteQuery (not served here): `e` is bindTo.
package r3

interface f_2 {
    fun e(program: s3.h)
}
