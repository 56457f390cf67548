package app.config

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.serializer

// The serializers that the *Companion classes and LazySerializerProvider hand out. Types known only
// by those names have no fields: nothing in the app shows any.

/** Serializer of the app config, handed out by ConfigFactory. */
object ConfigFactorySerializer : KSerializer<AppConfig> by AppConfig.serializer()

/** Its own serializer, as WebViewClientStateCompanion hands it out. */
object WebViewClientState : KSerializer<Unit> by Unit.serializer()

/**
 * Every class here has no properties, so it encodes as {} and decodes back to an instance that
 * carries nothing. A JSON object with any key throws SerializationException unless the Json
 * instance ignores unknown keys.
 */
@Serializable class AccentColor
/**
 * Delegation forwards descriptor, serialize and deserialize to the generated serializer, so the
 * serial name stays app.config.AccentColor, not AccentColorSerializer. That name is what a
 * polymorphic type discriminator would carry, so renaming or moving the class changes it.
 */
object AccentColorSerializer : KSerializer<AccentColor> by AccentColor.serializer()
/**
 * These are plain classes, not data classes: equals is identity, so two decoded instances never
 * compare equal.
 */
@Serializable class AdNetwork
object AdNetworkSerializer : KSerializer<AdNetwork> by AdNetwork.serializer()
/**
 * A property added to one of these classes later must have a default value. Without one, the {}
 * already written fails to decode with a missing-field error.
 */
@Serializable class AdPlacement
object AdPlacementSerializer : KSerializer<AdPlacement> by AdPlacement.serializer()
/**
 * Each object is a singleton. The same serializer instance is returned on every access, and it is
 * created on first use.
 */
@Serializable class AppTheme
object AppThemeSerializer : KSerializer<AppTheme> by AppTheme.serializer()
object BackgroundAppAsServiceSerializer : KSerializer<BackgroundAppAsService> by BackgroundAppAsService.serializer()
@Serializable class BackgroundColor
object BackgroundColorSerializer : KSerializer<BackgroundColor> by BackgroundColor.serializer()
@Serializable class BannerAd
object BannerAdSerializer : KSerializer<BannerAd> by BannerAd.serializer()
@Serializable class BiometricLock
object BiometricLockSerializer : KSerializer<BiometricLock> by BiometricLock.serializer()
@Serializable class BorderStyle
object BorderStyleSerializer : KSerializer<BorderStyle> by BorderStyle.serializer()
@Serializable class BottomBarBadge
object BottomBarBadgeSerializer : KSerializer<BottomBarBadge> by BottomBarBadge.serializer()
@Serializable class BottomBarIcon
object BottomBarIconSerializer : KSerializer<BottomBarIcon> by BottomBarIcon.serializer()
@Serializable class BottomBarItem
object BottomBarItemSerializer : KSerializer<BottomBarItem> by BottomBarItem.serializer()
@Serializable class BottomBarStyle
object BottomBarStyleSerializer : KSerializer<BottomBarStyle> by BottomBarStyle.serializer()
@Serializable class CacheSettings
object CacheSettingsSerializer : KSerializer<CacheSettings> by CacheSettings.serializer()
@Serializable class ColorScheme
object ColorSchemeSerializer : KSerializer<ColorScheme> by ColorScheme.serializer()
object CookieDomainSerializer : KSerializer<CookieDomain> by CookieDomain.serializer()
@Serializable class CookieRule
object CookieRuleSerializer : KSerializer<CookieRule> by CookieRule.serializer()
@Serializable class CustomCssRule
object CustomCssRuleSerializer : KSerializer<CustomCssRule> by CustomCssRule.serializer()
@Serializable class CustomScriptRule
object CustomScriptRuleSerializer : KSerializer<CustomScriptRule> by CustomScriptRule.serializer()
@Serializable class DarkModeSettings
object DarkModeSettingsSerializer : KSerializer<DarkModeSettings> by DarkModeSettings.serializer()
@Serializable class DownloadSettings
object DownloadSettingsSerializer : KSerializer<DownloadSettings> by DownloadSettings.serializer()
@Serializable class DrawerFooter
object DrawerFooterSerializer : KSerializer<DrawerFooter> by DrawerFooter.serializer()
@Serializable class DrawerHeader
object DrawerHeaderSerializer : KSerializer<DrawerHeader> by DrawerHeader.serializer()
@Serializable class DrawerItem
object DrawerItemSerializer : KSerializer<DrawerItem> by DrawerItem.serializer()
@Serializable class DrawerStyle
object DrawerStyleSerializer : KSerializer<DrawerStyle> by DrawerStyle.serializer()
@Serializable class DrawerSubItem
object DrawerSubItemSerializer : KSerializer<DrawerSubItem> by DrawerSubItem.serializer()
/**
 * Element is declared outside this file. Its serial name follows its own package, not app.config.
 */
object ElementSerializer : KSerializer<Element> by Element.serializer()
@Serializable class ErrorPage
object ErrorPageSerializer : KSerializer<ErrorPage> by ErrorPage.serializer()
@Serializable class ExitDialog
object ExitDialogSerializer : KSerializer<ExitDialog> by ExitDialog.serializer()
@Serializable class ExternalLinkRule
object ExternalLinkRuleSerializer : KSerializer<ExternalLinkRule> by ExternalLinkRule.serializer()
object FacebookLoginDataSerializer : KSerializer<FacebookLoginData> by FacebookLoginData.serializer()
@Serializable class FileUploadSettings
object FileUploadSettingsSerializer : KSerializer<FileUploadSettings> by FileUploadSettings.serializer()
@Serializable class FontStyle
object FontStyleSerializer : KSerializer<FontStyle> by FontStyle.serializer()
@Serializable class FullscreenSettings
object FullscreenSettingsSerializer : KSerializer<FullscreenSettings> by FullscreenSettings.serializer()
@Serializable class GestureSettings
object GestureSettingsSerializer : KSerializer<GestureSettings> by GestureSettings.serializer()
object GoogleLoginDataSerializer : KSerializer<GoogleLoginData> by GoogleLoginData.serializer()
@Serializable class GradientStyle
object GradientStyleSerializer : KSerializer<GradientStyle> by GradientStyle.serializer()
@Serializable class HeaderLink
object HeaderLinkSerializer : KSerializer<HeaderLink> by HeaderLink.serializer()
@Serializable class HeaderStyle
object HeaderStyleSerializer : KSerializer<HeaderStyle> by HeaderStyle.serializer()
@Serializable class IconStyle
object IconStyleSerializer : KSerializer<IconStyle> by IconStyle.serializer()
@Serializable class InterstitialAd
object InterstitialAdSerializer : KSerializer<InterstitialAd> by InterstitialAd.serializer()
@Serializable class LanguageOption
object LanguageOptionSerializer : KSerializer<LanguageOption> by LanguageOption.serializer()
/**
 * LivePreviewData is declared outside this file. Its fields, if any, decide the JSON shape, not
 * this object.
 */
object LivePreviewDataSerializer : KSerializer<LivePreviewData> by LivePreviewData.serializer()
@Serializable class LoadingIndicator
object LoadingIndicatorSerializer : KSerializer<LoadingIndicator> by LoadingIndicator.serializer()
@Serializable class LocalizedText
object LocalizedTextSerializer : KSerializer<LocalizedText> by LocalizedText.serializer()
@Serializable class LocationSettings
object LocationSettingsSerializer : KSerializer<LocationSettings> by LocationSettings.serializer()
@Serializable class LoginButton
object LoginButtonSerializer : KSerializer<LoginButton> by LoginButton.serializer()
@Serializable class LoginProvider
object LoginProviderSerializer : KSerializer<LoginProvider> by LoginProvider.serializer()
@Serializable class LoginScreen
object LoginScreenSerializer : KSerializer<LoginScreen> by LoginScreen.serializer()
@Serializable class MenuEntry
object MenuEntrySerializer : KSerializer<MenuEntry> by MenuEntry.serializer()
@Serializable class MenuIcon
object MenuIconSerializer : KSerializer<MenuIcon> by MenuIcon.serializer()
@Serializable class MenuSection
object MenuSectionSerializer : KSerializer<MenuSection> by MenuSection.serializer()
@Serializable class ModalButton
object ModalButtonSerializer : KSerializer<ModalButton> by ModalButton.serializer()
@Serializable class ModalContent
object ModalContentSerializer : KSerializer<ModalContent> by ModalContent.serializer()
@Serializable class ModalTrigger
object ModalTriggerSerializer : KSerializer<ModalTrigger> by ModalTrigger.serializer()
object NativeContactsFullDataSerializer : KSerializer<NativeContactsFullData> by NativeContactsFullData.serializer()
@Serializable class NavigationBarStyle
object NavigationBarStyleSerializer : KSerializer<NavigationBarStyle> by NavigationBarStyle.serializer()
@Serializable class NavigationItem
object NavigationItemSerializer : KSerializer<NavigationItem> by NavigationItem.serializer()
@Serializable class OfflinePage
object OfflinePageSerializer : KSerializer<OfflinePage> by OfflinePage.serializer()
@Serializable class OrientationSettings
object OrientationSettingsSerializer : KSerializer<OrientationSettings> by OrientationSettings.serializer()
@Serializable class PaddingStyle
object PaddingStyleSerializer : KSerializer<PaddingStyle> by PaddingStyle.serializer()
@Serializable class PaywallOption
object PaywallOptionSerializer : KSerializer<PaywallOption> by PaywallOption.serializer()
@Serializable class PermissionRequest
object PermissionRequestSerializer : KSerializer<PermissionRequest> by PermissionRequest.serializer()
@Serializable class PopupAction
object PopupActionSerializer : KSerializer<PopupAction> by PopupAction.serializer()
@Serializable class PopupContent
object PopupContentSerializer : KSerializer<PopupContent> by PopupContent.serializer()
@Serializable class PopupStyle
object PopupStyleSerializer : KSerializer<PopupStyle> by PopupStyle.serializer()
@Serializable class ProductOffer
object ProductOfferSerializer : KSerializer<ProductOffer> by ProductOffer.serializer()
@Serializable class ProgressBarStyle
object ProgressBarStyleSerializer : KSerializer<ProgressBarStyle> by ProgressBarStyle.serializer()
@Serializable class PullToRefreshSettings
object PullToRefreshSettingsSerializer : KSerializer<PullToRefreshSettings> by PullToRefreshSettings.serializer()
@Serializable class PushNotificationData
object PushNotificationDataSerializer : KSerializer<PushNotificationData> by PushNotificationData.serializer()
@Serializable class RatingPrompt
object RatingPromptSerializer : KSerializer<RatingPrompt> by RatingPrompt.serializer()
object RevenueCatFullDataSerializer : KSerializer<RevenueCatFullData> by RevenueCatFullData.serializer()
@Serializable class RewardedAd
object RewardedAdSerializer : KSerializer<RewardedAd> by RewardedAd.serializer()
@Serializable class SearchBar
object SearchBarSerializer : KSerializer<SearchBar> by SearchBar.serializer()
@Serializable class SearchSuggestion
object SearchSuggestionSerializer : KSerializer<SearchSuggestion> by SearchSuggestion.serializer()
@Serializable class SessionData
object SessionDataSerializer : KSerializer<SessionData> by SessionData.serializer()
@Serializable class SettingsPage
object SettingsPageSerializer : KSerializer<SettingsPage> by SettingsPage.serializer()
@Serializable class ShadowStyle
object ShadowStyleSerializer : KSerializer<ShadowStyle> by ShadowStyle.serializer()
@Serializable class ShareSettings
object ShareSettingsSerializer : KSerializer<ShareSettings> by ShareSettings.serializer()
@Serializable class ShortcutItem
object ShortcutItemSerializer : KSerializer<ShortcutItem> by ShortcutItem.serializer()
@Serializable class SplashAnimation
object SplashAnimationSerializer : KSerializer<SplashAnimation> by SplashAnimation.serializer()
@Serializable class SplashBackground
object SplashBackgroundSerializer : KSerializer<SplashBackground> by SplashBackground.serializer()
@Serializable class SplashLogo
object SplashLogoSerializer : KSerializer<SplashLogo> by SplashLogo.serializer()
@Serializable class StatusBarStyle
object StatusBarStyleSerializer : KSerializer<StatusBarStyle> by StatusBarStyle.serializer()
object SubMenuItemSerializer : KSerializer<SubMenuItem> by SubMenuItem.serializer()
@Serializable class SubscriptionPlan
object SubscriptionPlanSerializer : KSerializer<SubscriptionPlan> by SubscriptionPlan.serializer()
@Serializable class TabBadge
object TabBadgeSerializer : KSerializer<TabBadge> by TabBadge.serializer()
@Serializable class TabBarStyle
object TabBarStyleSerializer : KSerializer<TabBarStyle> by TabBarStyle.serializer()
@Serializable class TabIcon
object TabIconSerializer : KSerializer<TabIcon> by TabIcon.serializer()
@Serializable class TabLink
object TabLinkSerializer : KSerializer<TabLink> by TabLink.serializer()
@Serializable class TabTitle
object TabTitleSerializer : KSerializer<TabTitle> by TabTitle.serializer()
@Serializable class ToolbarAction
object ToolbarActionSerializer : KSerializer<ToolbarAction> by ToolbarAction.serializer()
@Serializable class ToolbarButton
object ToolbarButtonSerializer : KSerializer<ToolbarButton> by ToolbarButton.serializer()
@Serializable class ToolbarTitle
object ToolbarTitleSerializer : KSerializer<ToolbarTitle> by ToolbarTitle.serializer()
@Serializable class UpdatePrompt
object UpdatePromptSerializer : KSerializer<UpdatePrompt> by UpdatePrompt.serializer()
@Serializable class UserAgentSettings
object UserAgentSettingsSerializer : KSerializer<UserAgentSettings> by UserAgentSettings.serializer()
@Serializable class UserProfileField
object UserProfileFieldSerializer : KSerializer<UserProfileField> by UserProfileField.serializer()
@Serializable class ZoomSettings
object ZoomSettingsSerializer : KSerializer<ZoomSettings> by ZoomSettings.serializer()
@Serializable class ScreenSection
object ScreenSectionSerializer : KSerializer<ScreenSection> by ScreenSection.serializer()
