/*
 * A four-argument function whose behaviour is chosen by kind and which acts on target. Kind 0
 * resolves a font through target's resolver. Kind 1 writes a view's bounds into a ViewStructure.
 * Any other kind passes the query to target's e method and returns a new SQLiteCursor. Every
 * argument arrives as Any? and is cast on entry, so wrong types fail with ClassCastException.
 */
package app.adapters

import androidx.compose.ui.text.font.FontFamily.Resolver
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.FontFamily
import Q0.r_2
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import android.graphics.Typeface
import android.view.ViewStructure
import kotlin.jvm.internal.Lambda
import app.misc.TypefaceDirtyTrackerLinkedList

// kind picks the behaviour: 0 resolves a typeface, 1 sets view dimensions, otherwise creates a cursor
class Function4Adapter(val kind: Int, val target: Any?) : Lambda<Any>(4), Function4<Any?, Any?, Any?, Any?, Any> {
    override fun invoke(a: Any?, b: Any?, c: Any?, d: Any?): Any {
        when (kind) {
            0 -> {
                val family = a as FontFamily
                val fontWeight = b as FontWeight
                val fontStyle = c as FontStyle
                val syntheticAccess = d as FontSynthesis
                // A non-r_2 result is wrapped and pushed onto loader.resolvedTypefaces, chaining it before the
                // previous holder.
                val loader = target as AndroidParagraphIntrinsics
                val result = (loader.fontFamilyResolver as Resolver).resolve(family, fontWeight, fontStyle, syntheticAccess)
                return if (result !is r_2) {
                    val holder = TypefaceDirtyTrackerLinkedList(result, loader.resolvedTypefaces)
                    loader.resolvedTypefaces = holder
                    // The returned typeface is read back from the new holder, not from result
                    // directly.
                    holder.typeface as Typeface
                } else result.n as Typeface
            }
            // Arguments are read as left, top, right and bottom, with width c − a and height d −
            // b. So (10, 20, 110, 70) sets origin 10,20 and size 100 by 50, and the scroll offsets
            // stay 0.
            1 -> {
                (target as ViewStructure).setDimens((a as Number).toInt(), (b as Number).toInt(), 0, 0, (c as Number).toInt() - a.toInt(), (d as Number).toInt() - b.toInt())
                return Unit
            }
            else -> {
                val db = a as SQLiteDatabase?
                val masterQuery = b as SQLiteCursorDriver?
                val editTable = c as String?
                val query = d as SQLiteQuery?
                (target as r3.f_2).e(s3.h(query!!))
                // A null query fails at the !! above, so no cursor is created and target.e is
                // never reached.
                return SQLiteCursor(masterQuery, editTable, query)
            }
        }
    }
}
