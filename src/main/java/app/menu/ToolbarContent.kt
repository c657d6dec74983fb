/*
 * A DSL for a screen's toolbar: toolbarContent runs the init block on a fresh builder and builds a
 * MenuItemConfig. Each part is kept as a lambda and only invoked in build, so values are read at
 * build time, not when set. Several names write the same slot, and the last write to a slot wins.
 */
package app.menu

import android.view.MenuItem
import android.view.View
import kotlin.experimental.ExperimentalTypeInference

/**
 * What a screen puts in the activity's toolbar: the navigation icon and its click, the logo, the
 * title, the options menu and its item handler, and whether the chain selector shows.
 */
typealias ToolbarContent = MenuItemConfig

/**
 * Builds the screen's toolbar content; each part is given as a lambda (called once, when the
 * content is built) and the parts left unset stay null.
 */
fun toolbarContent(init: ToolbarContentBuilder.() -> Unit): ToolbarContent =
    ToolbarContentBuilder().apply(init).build()

/**
 * The toolbar content's parts, under each name the screens give them: a part can be set by a call
 * (`iconRes { R.drawable.x }`) or by assigning its lambda (`iconRes = { R.drawable.x }`).
 */
@OptIn(ExperimentalTypeInference::class)
class ToolbarContentBuilder {

    /** The navigation icon (a drawable). */
    var iconRes: (() -> Int)? = null

    /** The logo shown in the toolbar (a drawable). */
    var titleRes: (() -> Int)? = null

    /** The options menu (a menu resource). */
    var summaryRes: (() -> Int)? = null

    /** The title text. */
    var text: (() -> String?)? = null

    /** Whether the chain selector shows in the toolbar. */
    var enabled: (() -> Boolean)? = null

    /** The navigation icon's click. */
    var clickListener: (() -> View.OnClickListener)? = null

    /** Handles the options menu's items; true when the item was handled. */
    var selectedListener: ((MenuItem) -> Boolean)? = null

    // toolbarIconProvider, toolbarTitle and toolbarAction have no storage of their own. They read
    // and write iconRes, text and clickListener.
    var toolbarIconProvider: (() -> Int)?
        get() = iconRes
        set(value) { iconRes = value }

    var toolbarTitle: (() -> String?)?
        get() = text
        set(value) { text = value }

    var toolbarAction: (() -> View.OnClickListener)?
        get() = clickListener
        set(value) { clickListener = value }

    fun iconRes(init: () -> Int) { iconRes = init }

    fun titleRes(init: () -> Int) { titleRes = init }

    // summaryRes, summary, menu and config all set the same options-menu slot.
    fun summaryRes(init: () -> Int) { summaryRes = init }

    fun summary(init: () -> Int) { summaryRes = init }

    fun menu(init: () -> Int) { summaryRes = init }

    fun config(init: () -> Int) { summaryRes = init }

    // Because of OverloadResolutionByLambdaReturnType, a lambda returning a String picks this
    // overload and one returning an Int picks the logo one. JvmName separates the two, which would
    // otherwise both erase to text(Function0).
    @OverloadResolutionByLambdaReturnType
    fun text(init: () -> String?) { text = init }

    /** A drawable given as the title is the logo. */
    @JvmName("textLogo")
    fun text(init: () -> Int) { titleRes = init }

    // textRes takes a String lambda and fills text, not a resource slot.
    fun textRes(init: () -> String?) { text = init }

    @OverloadResolutionByLambdaReturnType
    fun title(init: () -> String?) { text = init }

    /** A drawable given as the title is the logo. */
    @JvmName("titleLogo")
    fun title(init: () -> Int) { titleRes = init }

    // showTitle sets enabled, the chain-selector flag.
    fun showTitle(init: () -> Boolean) { enabled = init }

    fun clickListener(init: () -> View.OnClickListener) { clickListener = init }

    // Invokes each producer once. enabled falls back to false when unset. selectedListener is the
    // handler itself and is passed without being invoked. subItems always starts as a new empty
    // list.
    fun build(): ToolbarContent = MenuItemConfig(
        iconRes = iconRes?.invoke(),
        titleRes = titleRes?.invoke(),
        summaryRes = summaryRes?.invoke(),
        text = text?.invoke(),
        enabled = enabled?.invoke() ?: false,
        clickListener = clickListener?.invoke(),
        selectedListener = selectedListener,
        subItems = ArrayList()
    )
}
