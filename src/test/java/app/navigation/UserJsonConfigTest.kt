package app.navigation

import app.image.StatelessCallback
import kotlinx.serialization.json.Json
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserJsonConfigTest {
    @Test
    fun theUserDataJsonTakesTheBuilderFlagsAndLeavesTheDefaultAlone() {
        // The flags go onto the returned instance only; the shared Json.Default must stay strict.
        val json = AppHelper.buildJsonConfig(StatelessCallback(19))
        assertTrue(json.configuration.ignoreUnknownKeys && json.configuration.isLenient)
        assertFalse(Json.Default.configuration.isLenient)
    }
}
