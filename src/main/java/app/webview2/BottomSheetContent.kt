/*
 * Renders the body of an over-the-air update sheet: a tinted circular icon, the update title and
 * description, then a primary button that calls host.startUpdate with the activity, and a text
 * button below it. Both button labels come from UpdateDialogButton, built with kind 0 for the
 * primary button and kind 1 for the secondary one, each reading the same OverTheAirUpdateData. The
 * constructor color tints the icon circle, at half alpha, and the primary button's container.
 */
package app.webview2

import app.config.OverTheAirUpdateData
import app.webview.WebAppScreen
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.web2native.MainActivity
import com.web2native.R

/**
 * Holds what the composable needs across recompositions; invoke takes the caller's ColumnScope but
 * lays out its own nested Column rather than drawing into that scope.
 */
class BottomSheetContent(
    private val color: Color,
    private val content: OverTheAirUpdateData,
    private val host: WebAppScreen,
    private val activity: MainActivity
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 0.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The backing circle uses the theme color at alpha 0.5, so the white icon sits on a
            // softer version of the button color.
            Box(
                modifier = Modifier.size(48.dp).background(color.copy(alpha = 0.5f), CircleShape),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_update),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = Color.White
                )
            }
            // A missing title or description falls back to an empty string, so the Text still
            // takes its slot but shows no content.
            val title = content.title ?: ""
            Text(
                text = title,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleMedium
            )
            val description = content.description ?: ""
            Text(
                text = description,
                color = Color(android.graphics.Color.parseColor("#A2A2A2")),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium
            )
            Spacer(Modifier.height(4.dp))
            Button(
                onClick = { host.startUpdate(activity) },
                modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
                colors = ButtonDefaults.buttonColors(containerColor = color)
            ) {
                // The RowScope from Button's content lambda is passed straight into the label
                // composable.
                UpdateDialogButton(0, content)(this)
            }
            TextButton(
                onClick = {},
                contentPadding = PaddingValues(8.dp, 4.dp, 8.dp, 4.dp)
            ) {
                UpdateDialogButton(1, content)(this)
            }
        }
    }
}
