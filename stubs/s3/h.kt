// Stand-in for androidx.sqlite's FrameworkSQLiteProgram (not served here).
package s3

import android.database.sqlite.SQLiteProgram

open class h(val delegate: SQLiteProgram)
