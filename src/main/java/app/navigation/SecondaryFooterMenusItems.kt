package app.navigation

import app.config.SecondaryNavigation
import com.web2native.MainActivity
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * State of the secondary footer menu: the menus of the config's SECONDARY_NAVIGATION, whether the bar shows, whether the
 * sheet of all items is open, and the bottom inset the bar keeps clear of.
 */
class SecondaryFooterMenusItems {
    val menuData = MutableStateFlow<SecondaryNavigation?>(null)
    val isMenuVisible = MutableStateFlow(false)
    val isSheetVisible = MutableStateFlow(false)
    val bottomInset = MutableStateFlow(0f)

    // The bar shows only when the config has menus.
    fun loadMenus(activity: MainActivity) {
        val navigation = activity.webScreen.appConfig.SECONDARY_NAVIGATION
        menuData.value = navigation
        // A null navigation, null items or an empty menu list all hide the bar, while menuData
        // still takes the value, null included.
        isMenuVisible.value = !navigation?.items?.menus.isNullOrEmpty()
    }

    fun showBottomSheet() {
        isSheetVisible.value = true
    }

    fun hideBottomSheet() {
        isSheetVisible.value = false
    }
}
