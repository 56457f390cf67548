package app.config

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.json.JsonElement

// The config's nested settings types. Fields are those the serializers of this package or the
// app's readers use; a type nothing reads into has none (its keys are skipped on decode).
// `JsonElement` stands where the shape of a value is not read anywhere.

/**
 * The `childSerializers` of a class whose list/map fields differ in type are typed
 * `KSerializer<Nothing>`, which decodes into any field; this lets the serializers write with them too.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> CompositeEncoder.encodeNullableSerializableElement(
    descriptor: SerialDescriptor, index: Int, serializer: KSerializer<Nothing>, value: T?,
) = encodeNullableSerializableElement(descriptor, index, serializer as KSerializer<T>, value)

/**
 * Every field is nullable, so readers must handle null even where a default is given.
 */
@Serializable(with = SplashConfigSerializer::class)
data class SplashConfig(
    val showSplashImage: Boolean? = false,
    val customizationType: String? = "DEFAULT",
    val splashWithAnimation: Boolean? = false,
    val loopAnimation: Boolean? = false,
    val animationEndType: String? = "onAnimationEnd",
    val loopTimes: Int? = 0,
    val backgroundColor: String? = "#FFFFFF",
    val logoUrl: String? = null,
    val imgPath: String? = null,
    val useAppIconForSplash: Boolean? = false,
    val splashJsonPath: String? = null,
    val advanceSettings: AdvanceSettings? = AdvanceSettings(),
    val showBrandName: Boolean? = false,
    val brandNameColor: String? = "#ffffff",
    val brandTextPosition: String? = null,
    val showGradient: Boolean? = false,
    val gradient: String? = null,
    val mp4Path: String? = null,
    val mp4PathTab: String? = null,
    val text: String? = null,
    val videoPlayBack: String? = "ONE_TIME",
)

/** Equal to any other, so a default instance is skipped on encode. */
@Serializable
class AdvanceSettings {
    // Any two instances compare equal, so an encoder that omits defaults skips every instance, not
    // only the default one.
    override fun equals(other: Any?) = other is AdvanceSettings
    // The hash is constant to stay consistent with equals.
    override fun hashCode() = 0
}

@Serializable(with = TopAppBarSerializer::class)
data class TopAppBar(val data: List<AppIconData>? = null, val images: Map<String, String>? = null) {
    /**
     * Unlike the OnBoardingData form, this one substitutes no defaults: values pass through as
     * given, whatever seen holds.
     */
    constructor(seen: Int, data: List<AppIconData>?, images: Map<String, String>?) : this(data, images)

    companion object {
        // Index 0 serves data and index 1 serves images. Typing both as KSerializer<Nothing> lets
        // one array hold them.
        val childSerializers: Array<Lazy<KSerializer<Nothing>>> = arrayOf(
            lazy { ListSerializer(AppIconData.serializer()) as KSerializer<Nothing> },
            lazy { MapSerializer(String.serializer(), String.serializer()) as KSerializer<Nothing> },
        )
    }
}

@Serializable(with = RichBottomBarFullDataSerializer::class)
data class RichBottomBarFullData(val enable: Boolean? = false, val data: List<RichBottomBarData>? = null)

@Serializable(with = RichBottomBarDataSerializer::class)
data class RichBottomBarData(
    val regex: String? = null,
    val mapping: List<RichBottomBarMapping>? = null,
    val iconColor: String? = null,
    val bgColor: String? = null,
    val floatingBtnBgColor: String? = null,
    val floatingBtnIconColor: String? = null,
    val cornerRadius: Float? = 0f,
    val activeColor: String? = null,
    val showShadow: Boolean? = false,
    val tabs: List<RichBottomBarTab>? = null,
) {
    companion object {
        /**
         * Index i matches field i: 1 is mapping and 9 is tabs, the two list fields. Each lazy
         * builds its serializer on first use.
         */
        val childSerializers: Array<Lazy<KSerializer<Nothing>>> = Array(10) {
            lazy { ListSerializer(if (it == 1) RichBottomBarMapping.serializer() else RichBottomBarTab.serializer()) as KSerializer<Nothing> }
        }
    }
}

@Serializable class RichBottomBarMapping
@Serializable class RichBottomBarTab

@Serializable
data class ItemList(val items: List<JsonElement>? = null)

@Serializable
data class SecondaryNavigation(@JvmField val items: SecondaryFooterMenusItems? = null)

@Serializable(with = CookiePersistenceSerializer::class)
data class CookiePersistence(val days: String? = null, val domains: List<CookieDomain>? = null) {
    companion object {
        /**
         * Both slots hold the CookieDomain list serializer; domains is index 1.
         */
        val childSerializers = Array(2) { lazy { ListSerializer(CookieDomain.serializer()) } }
    }
}

@Serializable(with = EnableCustomBackHandlingSerializer::class)
data class EnableCustomBackHandling(val enable: Boolean? = null, val regEx: String? = null) {
    /**
     * Values pass through as given, whatever seen holds.
     */
    constructor(seen: Int, enable: Boolean?, regEx: String?) : this(enable, regEx)
}

@Serializable
data class MultiWindowSupport(val domains: List<DomainPattern>? = null, val reloadOnReturn: Boolean? = null)

@Serializable
data class DomainPattern(val pattern: String? = null)

@Serializable
data class OnboardingScreen(val data: OnBoardingData? = null)

/**
 * Bit i of seen marks field i as present: 0x1 is enable, 0x80 version, 0x100 showOnAppUpdate and
 * 0x200 onboardingShowInterval. With seen 0x1 and version 3, version becomes 1, because bit 0x80
 * is clear.
 */
@Serializable(with = OnBoardingDataSerializer::class)
data class OnBoardingData(
    val enable: Boolean? = false,
    val actionButtons: List<Tab>? = null,
    val bgColor: String? = null,
    val pageIndicator: PageIndicator? = null,
    val pages: MutableList<OnBoardingPage>? = null,
    val showAlways: Boolean? = null,
    val skipButton: SkipButton? = null,
    val version: Int? = 1,
    val showOnAppUpdate: Boolean? = false,
    val onboardingShowInterval: Int? = -1,
) {
    /** Absent fields (bit clear in [seen]) take the defaults above. */
    constructor(
        seen: Int, enable: Boolean?, actionButtons: List<Tab>?, bgColor: String?, pageIndicator: PageIndicator?,
        pages: MutableList<OnBoardingPage>?, showAlways: Boolean?, skipButton: SkipButton?, version: Int?,
        showOnAppUpdate: Boolean?, onboardingShowInterval: Int?,
    ) : this(
        if (seen and 0x1 == 0) false else enable, actionButtons, bgColor, pageIndicator, pages, showAlways,
        skipButton, if (seen and 0x80 == 0) 1 else version, if (seen and 0x100 == 0) false else showOnAppUpdate,
        if (seen and 0x200 == 0) -1 else onboardingShowInterval,
    )

    companion object {
        // Index 1 is actionButtons, a Tab list, and index 4 is pages, an OnBoardingPage list.
        private val lists: Array<Lazy<KSerializer<Nothing>>> = Array(10) {
            lazy { ListSerializer(if (it == 1) Tab.serializer() else OnBoardingPage.serializer()) as KSerializer<Nothing> }
        }

        // The same array is returned on every call.
        fun childSerializers() = lists
    }
}

@Serializable class PageIndicator
@Serializable class OnBoardingPage
@Serializable class SkipButton
/**
 * Every call is delegated to the generated serializer, so both share one descriptor.
 */
object PageIndicatorSerializer : KSerializer<PageIndicator> by PageIndicator.serializer()
object SkipButtonSerializer : KSerializer<SkipButton> by SkipButton.serializer()

@Serializable(with = TabSerializer::class)
data class Tab(val link: String? = null, val icon: String? = null, val label: String? = null) {
    /**
     * Values pass through as given, whatever seen holds.
     */
    constructor(seen: Int, link: String?, icon: String?, label: String?) : this(link, icon, label)
}

@Serializable(with = BluetoothPermissionDataSerializer::class)
data class BluetoothPermissionData(val data: BluetoothPermissionContent? = null) {
    constructor(seen: Int, data: BluetoothPermissionContent?) : this(data)
}

@Serializable class BluetoothPermissionContent
object BluetoothPermissionContentSerializer : KSerializer<BluetoothPermissionContent> by BluetoothPermissionContent.serializer()

@Serializable(with = CustomMediaPlayerAdonSerializer::class)
data class CustomMediaPlayerAdon(val data: CustomMediaPlayerData? = null)

@Serializable class CustomMediaPlayerData
object CustomMediaPlayerDataSerializer : KSerializer<CustomMediaPlayerData> by CustomMediaPlayerData.serializer()

/**
 * data is kept as raw JSON, so any shape decodes.
 */
@Serializable
data class AdmobAds(val data: JsonElement? = null)

@Serializable
data class NotificationPermissionOnLaunch(val enabled: Boolean? = null)

/** The `data` of an add-on that is read only for whether it is on. */
@Serializable
data class EnabledData(val enabled: Boolean? = null)

@Serializable data class BackgroundAppAsServiceData(val enabled: Boolean? = null)
@Serializable data class Intercom(val data: EnabledData? = null)
@Serializable data class Beacon(val data: EnabledData? = null)
@Serializable data class AppAutoLaunch(val data: EnabledData? = null)
@Serializable data class SendBird(val data: EnabledData? = null)
/**
 * deepLink is read apart from data, so each has its own enabled flag.
 */
@Serializable data class AppsFlyer(val data: EnabledData? = null, val deepLink: EnabledData? = null)
@Serializable data class InAppUpdate(val options: EnabledData? = null)
@Serializable data class ExtraOptions(val data: EnabledData? = null)
@Serializable data class OrufyConnect(val settings: EnabledData? = null)
@Serializable data class DownloadScreen(val settings: EnabledData? = null)

@Serializable
data class ExtraInfo(val data: EnabledData? = null, val restore: EnabledData? = null, val consent: Consent? = null)

@Serializable
data class Consent(val accepted: Boolean? = null)

@Serializable(with = InAppPurchaseDataSerializer::class)
data class InAppPurchaseData(val enable: Boolean? = null) {
    constructor(seen: Int, enable: Boolean?) : this(enable)
}

@Serializable
data class ConfigValues(val items: List<JsonElement>? = null)

/** The no-internet screen. */
@Serializable
data class SplashConfig2(
    val color: String? = null,
    val tabs: List<UrlGroup>? = null,
    val items: List<config.BannerItem>? = null,
)

@Serializable
data class UrlGroup(val urls: List<String>? = null, val count: Int? = null)

@Serializable(with = FloatingButtonFullDataSerializer::class)
data class FloatingButtonFullData(val data: List<FloatingButtonData>? = null)

@Serializable class FloatingButtonData

@Serializable(with = AppShortcutsDataSerializer::class)
data class AppShortcutsData(val data: List<Shortcuts>? = null) {
    constructor(seen: Int, data: List<Shortcuts>?) : this(data)

    companion object {
        // There is a single slot, index 0, for data.
        val childSerializers = arrayOf(lazy { ListSerializer(Shortcuts.serializer()) })
    }
}

@Serializable(with = ShortcutsSerializer::class)
data class Shortcuts(val url: String? = null, val fileName: String? = null, val label: String? = null) {
    constructor(seen: Int, url: String?, fileName: String?, label: String?) : this(url, fileName, label)
}

@Serializable(with = MetaAdsSerializer::class)
data class MetaAds(val data: MetaAdsData? = null) {
    constructor(seen: Int, data: MetaAdsData?) : this(data)
}

@Serializable
data class MetaAdsData(val enabled: Boolean? = null, val items: List<JsonElement>? = null)
object MetaAdsDataSerializer : KSerializer<MetaAdsData> by MetaAdsData.serializer()

@Serializable
data class InstallReferrer(val targetUrl: String? = null)

@Serializable(with = MultiPurposeModalMappingSerializer::class)
data class MultiPurposeModalMapping(val mapping: List<String>? = null, val regex: String? = null) {
    constructor(seen: Int, mapping: List<String>?, regex: String?) : this(mapping, regex)

    companion object {
        // Index 0 is mapping, the only list field.
        val childSerializers = arrayOf(lazy { ListSerializer(String.serializer()) })
    }
}

@Serializable(with = OverTheAirUpdateFullDataSerializer::class)
data class OverTheAirUpdateFullData(val data: OverTheAirUpdateData? = null) {
    constructor(seen: Int, data: OverTheAirUpdateData?) : this(data)
}
object OverTheAirUpdateDataSerializer : KSerializer<OverTheAirUpdateData> by OverTheAirUpdateData.serializer()

@Serializable(with = NativeDataStoreDataSerializer::class)
data class NativeDataStoreData(val enable: Boolean? = null)

@Serializable
data class DownloadButton(val data: DownloadButtonData? = null)

/**
 * visible is the only non-nullable field: when absent it is false, but an explicit JSON null fails
 * decoding unless coerceInputValues is on.
 */
@Serializable
data class DownloadButtonData(
    val visible: Boolean = false,
    val enabled: Boolean? = null,
    val label: String? = null,
    val cornerRadius: Int? = null,
    val labelColor: String? = null,
    val widthPercent: Int? = null,
    val backgroundColor: String? = null,
    val iconUrl: String? = null,
    val title: String? = null,
    val titleBarBgColor: String? = null,
    val titleBarContentColor: String? = null,
)

@Serializable
data class RequestHeader(val name: String? = null, val value: String? = null)

@Serializable
data class MenuItem(val title: String? = null, val iconUrl: String? = null, val iconAsset: String? = null, val url: String? = null)

@Serializable data class UrlConfig(val url: String? = null)
@Serializable data class SelectableOption(val value: String? = null)

// Types the config names whose keys nothing reads.
@Serializable class SidebarNavigation
@Serializable class AppIconTextData
@Serializable class Passcode
@Serializable class BarcodeScan
@Serializable class DynamicIcon
@Serializable class DownloadManager
@Serializable class FirebaseAnalytics
@Serializable class FirebaseNotification
@Serializable class StripeTapToPay
@Serializable class OfferCard
@Serializable class FloatingActionMenuType
@Serializable class SmartTvSupport
@Serializable class FacebookSocialLogin
@Serializable class Auth0
@Serializable class BiometricAuthData
@Serializable class BackgroundLocationAdonData
@Serializable class NativeContactsData
@Serializable class RevenueCatData
@Serializable class MultiPurposeModalItem
@Serializable class LivePreviewData
@Serializable class FacebookLoginData
@Serializable class GoogleLoginData
