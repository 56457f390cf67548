package util

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import config.BannerItem

object UiHelper {
    /** One button per item, in the item's colours, corner radius and width share; a tap hands the item to [onClick]. */
    @Composable
    fun BannerList(items: List<BannerItem>, onClick: (BannerItem) -> Unit) {
        // One button per item, in list order; an empty list draws nothing.
        for (item in items) {
            // A width share that is null, 0 or negative keeps the button's own width, and 50 gives
            // half the available width. Missing colours fall back to a black background and a
            // white label. parseColor throws on a malformed colour string.
            Button(
                onClick = { onClick(item) },
                modifier = if ((item.widthPercent ?: 0) > 0) Modifier.fillMaxWidth(item.widthPercent!! / 100f) else Modifier,
                shape = RoundedCornerShape((item.cornerRadius ?: 0).dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color(android.graphics.Color.parseColor(item.backgroundColor ?: "#000000")),
                    contentColor = Color(android.graphics.Color.parseColor(item.labelColor ?: "#FFFFFF")),
                ),
            ) { Text(item.label ?: "") }
        }
    }
}
