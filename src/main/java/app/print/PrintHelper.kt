package app.print

import android.content.Context
import android.print.PrintAttributes.MediaSize
import com.web2native.MainActivity

/** The print media size: the one the user last picked, else the configured printSize. */
class PrintHelper(val activity: MainActivity) {
    fun media(context: Context): MediaSize {
        val id = prefs(context).getString("mediaSize", null) ?: activity.webScreen.appConfig.printSize
        // Field.get ignores its argument for static fields; only MediaSize fields are kept and
        // matched by id. An unknown or null id gives ISO A4.
        return MediaSize::class.java.fields.map { it.get(MediaSize.ISO_A4) }.filterIsInstance<MediaSize>().firstOrNull { it.id == id }
            ?: MediaSize.ISO_A4
    }

    /**
     * apply() writes in the background; media() reads the same key.
     */
    fun rememberMediaSize(context: Context, size: MediaSize) = prefs(context).edit().putString("mediaSize", size.id).apply()

    private fun prefs(context: Context) = context.getSharedPreferences("print", Context.MODE_PRIVATE)
}
