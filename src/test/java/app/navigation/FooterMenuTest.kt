package app.navigation

import android.content.Intent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.Density
import app.config.MenuItem
import app.userdata.UserDataManager
import com.web2native.MainActivity
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FooterMenuTest {
    private fun start(config: String) = Robolectric.buildActivity(
        MainActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("config", config),
    ).setup().get()

    @Test
    fun templatesAreFilledFromSavedUserDataAndFallBackOnceCleared() {
        // about:blank keeps the page off the network.
        val activity = start("""{"websiteLink":"about:blank"}""")
        // Saved through the page bridge, then the in-memory map is emptied and init runs again, so
        // the template can only resolve from what was stored.
        activity.webScreen.jsBridge.saveUserData("""{"name":"Ann"}""")
        UserDataManager.userDataFlow.value = emptyMap()
        UserDataManager.init(activity)
        assertEquals("Hi Ann", UserDataManager.resolveTemplate("Hi {{ user.name | 'Guest' }}"))
        activity.webScreen.jsBridge.clearUserData()
        // Once the data is cleared, the 'Guest' fallback after the pipe is used.
        assertEquals("Hi Guest", UserDataManager.resolveTemplate("Hi {{ user.name | 'Guest' }}"))
    }

    @OptIn(InternalComposeUiApi::class, ExperimentalComposeUiApi::class)
    @Test
    fun barShowsTheFirstTitlesAndSheetItemsRouteTheirUrl() {
        // Each url ends in its title's length: "Home" gives /4, "Cart" /4, and the 25-character
        // template /25. The last item has no title and the url /0.
        val items = listOf("Home", "{{ user.name | 'Guest' }}", "Cart", "Orders", "Help")
            .joinToString(",") { """{"title":"$it","url":"https://shop.test/${it.length}"}""" } + """,{"url":"https://shop.test/0"}"""
        val activity = start("""{"websiteLink":"about:blank","SECONDARY_NAVIGATION":{"items":{"menus":[{"height":40,"textColor":"#ffffff","backgroundColor":"#202020","items":[$items]}]}}}""")
        UserDataManager.saveUserData(linkedMapOf("name" to JsonPrimitive("Ann")))
        val menu = SecondaryFooterMenusItems()
        val tapped = mutableListOf<MenuItem>()
        val metrics = activity.resources.displayMetrics
        val scene = ImageComposeScene(metrics.widthPixels, metrics.heightPixels, Density(metrics.density)) {
            CompositionLocalProvider(LocalConfiguration provides activity.resources.configuration) {
                AppHelper.RenderNavigationMenu(activity, 0, activity, 40, menu) { tapped += it }
            }
        }
        var time = 0L
        // Each frame moves the clock 100 ms, in nanoseconds as render expects, so animations
        // advance.
        fun frame() = scene.render(time++ * 100_000_000)
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        fun shown() = scene.semanticsOwners.flatMap { all(it.unmergedRootSemanticsNode) }
        fun texts(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
        fun tap(at: Offset) {
            scene.sendPointerEvent(PointerEventType.Press, at)
            scene.sendPointerEvent(PointerEventType.Release, at)
            // Ten frames make one second, so the sheet finishes opening or closing before the next
            // check.
            repeat(10) { frame() }
        }
        // Takes the last node carrying the text, so a title shown in both the bar and the sheet is
        // tapped where it was added later.
        fun tap(text: String) = tap(shown().last { text in texts(it) }.boundsInWindow.center)
        frame()
        // Only the first three titles fit the bar, with "|" between them; the template is already
        // filled from saved user data.
        assertEquals(listOf("Home", "|", "Ann", "|", "Cart"), shown().flatMap { texts(it) })
        tap("Ann")
        // The fourth slot's button opens the sheet of all items
        tap(shown().single { it.config.getOrNull(SemanticsProperties.Role) == Role.Button }.boundsInWindow.center)
        assertTrue(menu.isSheetVisible.value)
        // An item with no title must not draw the text "null".
        assertFalse("null" in shown().flatMap { texts(it) }) // the untitled item's letter avatar
        tap("Cart")
        // Only item taps reach the callback; opening the sheet adds nothing.
        assertEquals(listOf("https://shop.test/25", "https://shop.test/4"), tapped.map { it.url })
        assertFalse(menu.isSheetVisible.value)
        // A tap on the scrim above the sheet closes it
        menu.showBottomSheet()
        repeat(10) { frame() }
        tap(Offset(10f, 10f))
        assertFalse(menu.isSheetVisible.value)
        // The scrim tap added no item.
        assertEquals(2, tapped.size)
    }
}
