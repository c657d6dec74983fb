/*
 * Builds a MenuItemConfig from a configuration block that is run against a fresh Builder.
 */
package app.menu

fun createMenuItem(init: MenuItemConfig.Builder.() -> Unit): MenuItemConfig {
    val builder = MenuItemConfig.Builder()
    // Must run before the fields are read, or every value stays at its default.
    builder.init()
    return MenuItemConfig(
        iconRes = builder.iconRes,
        titleRes = builder.titleRes,
        summaryRes = builder.summaryRes,
        text = builder.text,
        enabled = builder.enabled,
        clickListener = builder.clickListener,
        selectedListener = builder.selectedListener,
        subItems = builder.subItems
    )
}
