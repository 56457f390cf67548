package app.webview2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.webview.WebAppScreen

/** Content of the elevated card: the screen's card body with the current modifier. */
internal fun ElevatedCardContent(
  host: WebAppScreen,
  cardState: MutableState<Modifier>,
): @Composable ColumnScope.() -> Unit = {
  val cardModifier = cardState.component1()
  ScreenCard(host, cardModifier)
}
