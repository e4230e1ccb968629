/*
 * Names where the app offered a home-screen widget, and turns a name back into its scene.
 */
package com.fenrivel.novel.desktopwidget

/** Where the app offered to add a home-screen widget. */
enum class WidgetAddPopScene {
    DEFAULT;

    /**
     * parse matches names exactly and by case: "DEFAULT" gives DEFAULT, while "default", "" or
     * null give null.
     */
    companion object {
        /** The scene of this name, or null for an unknown or absent name. */
        @JvmStatic
        fun parse(name: String?): WidgetAddPopScene? = values().firstOrNull { it.name == name }
    }
}
