package app.ui

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.config.ConfigValues
import app.webview.WebAppScreen
import app.webview2.ConfigChangeHandler
import kotlinx.serialization.json.JsonPrimitive

object IapScreen {
    /** The in-app purchase screen: the products of the launch config, whether one is bought, and the subscribe button. */
    @Composable
    operator fun invoke(screen: WebAppScreen, subscriptionId: Any?, activity: Activity, handler: ConfigChangeHandler) {
        // A null id gives no products; JSON strings give their content without quotes, other items
        // their toString().
        val products = (subscriptionId as ConfigValues?)?.items.orEmpty().map { (it as? JsonPrimitive)?.content ?: it.toString() }
        val purchases = screen.inAppPurchaseUtil
        Column(
            Modifier.fillMaxSize().background(Color.White),
            verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            products.forEach { Text(it) }
            // Subscribed once any listed product is paid; with no products it always reads Not
            // subscribed.
            Text(if (products.any(purchases::isPaid)) "Subscribed" else "Not subscribed")
            // The button only calls handler with null.
            Button(onClick = { handler(null) }) { Text("Subscribe") }
        }
    }

    /** Turns an app-scheme link into the web link it stands for: prefix gives way to https://. */
    fun replaceScheme(prefix: String, url: String) = "https://" + url.removePrefix(prefix)
}
