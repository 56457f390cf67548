package settings

import android.app.Activity
import android.content.Context

/** Where the app config's JSON text is kept. */
object ConfigStore {
    /** The starting intent's "config" extra, or the bundled app_config.json. */
    fun readConfig(context: Context): String? = (context as? Activity)?.intent?.getStringExtra("config")
        ?: context.assets.open("app_config.json").bufferedReader().use { it.readText() }
}
