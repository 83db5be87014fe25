/*
 * Shapes that settings.json is read into: the top-level settings, tab and side menu entries, and
 * custom action-bar menus.
 */
package app.greencart.android.network.response.settingsResponse

/**
 * Tab or menu entry. HomeActivity shows it as a tab only when status is 1 and picks its screen by
 * item_type.
 */
data class BottomMenuItem(
    val item_title: String = "",
    val item_type: String = "",
    val status: Int = 1,
    val open_in_external_browser: Boolean? = false,
    val web_view_url: String = "",
)

/**
 * Action-bar entry, a BottomMenuItem without status. HomeActivity.toBottomMenuItem turns it into
 * one with status 1.
 */
data class CustomProMenus(
    val item_title: String = "",
    val item_type: String = "",
    val open_in_external_browser: Boolean? = false,
    val web_view_url: String = "",
)

/** src/main/assets/settings.json */
data class SettingsResponse(
    val base_url: String = "",
    val backend_purchase_sync: Boolean = false,
    val premium_product: String = "",
    val font_size: Float = 16f,
    val bottom_menu_items: List<BottomMenuItem> = emptyList(),
    val menu_items: List<BottomMenuItem> = emptyList(),
    val custom_menus: List<CustomProMenus> = emptyList(),
)
