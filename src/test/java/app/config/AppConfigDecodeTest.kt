package app.config

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppConfigDecodeTest {
    // As the app's Json builders set it up (StatelessCallback modes 11, 16-18).
    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun decodesNestedConfigUnderTheNamesTheAppReads() {
        // Unknown keys such as notAKey are skipped without error, and keys keep the exact upper-
        // and mixed-case names the app reads.
        val config = json.decodeFromString(AppConfig.serializer(), """{
          "websiteLink": "https://example.org", "notAKey": {"x": 1}, "openAdId": "ad",
          "splash": {"showGradient": true, "gradient": "linear-gradient(#000,#fff)", "customizationType": "WITH_LOGO",
                     "showBrandName": true, "brandNameColor": "#123456", "brandTextPosition": "TOP", "text": "Hi"},
          "w2nHeader": {"data": [{"iconText": "menu"}], "images": {"logo": "a.png"}},
          "ADVANCED_BOTTOM_NAVIGATION": {"enable": true, "data": [{"regex": ".*", "cornerRadius": 8.5, "tabs": [{}]}]},
          "SECONDARY_NAVIGATION": {"items": {"menus": [{"label": "Home", "url": "/"}]}},
          "META_ADS": {"data": {"enabled": true, "items": [{"id": 1}]}},
          "admobAds": {"data": {"banner": "x"}},
          "enableCustomBackHandling": {"enable": true, "regEx": "/home"},
          "installReferrer": {"targetUrl": "https://example.org/ref"},
          "ONBOARDING_SCREEN": {"data": {"bgColor": "#00FF00", "actionButtons": [{"label": "Go"}]}}
        }""")
        val splash = config.splash!!
        assertEquals(true, splash.showGradient)
        assertEquals("WITH_LOGO", splash.customizationType)
        assertEquals("#123456", splash.brandNameColor)
        assertEquals("TOP", splash.brandTextPosition)
        // Absent from the JSON, so it keeps the class default, false.
        assertEquals(false, splash.useAppIconForSplash)
        assertEquals("menu", config.w2nHeader?.data?.single()?.iconText)
        // images decodes as a map and is read by key.
        assertEquals("a.png", config.w2nHeader?.images?.get("logo"))
        // 8.5 decodes to Float 8.5f; a Double expectation would not equal the boxed Float.
        assertEquals(8.5f, config.ADVANCED_BOTTOM_NAVIGATION?.data?.single()?.cornerRadius)
        assertEquals("Home", config.SECONDARY_NAVIGATION?.items?.menus?.single()?.label)
        assertEquals(1, config.META_ADS?.data?.items?.size)
        assertEquals(true, config.META_ADS?.data?.enabled)
        assertEquals(true, config.enableCustomBackHandling?.enable)
        assertEquals("https://example.org/ref", config.installReferrer?.targetUrl)
        assertEquals("ad", config.openAdId)
        // !! makes the test fail here if data did not decode.
        val onBoarding = config.ONBOARDING_SCREEN?.data!!
        assertEquals("#00FF00", onBoarding.bgColor)
        assertEquals("Go", onBoarding.actionButtons?.single()?.label)
        // Absent keys keep the class defaults, not the serializer's nulls.
        assertEquals(1, onBoarding.version)
        assertEquals(-1, onBoarding.onboardingShowInterval)
        // Also absent at the top level, so the default PORTRAIT stays.
        assertEquals("PORTRAIT", config.screenOrientation)
    }
}
