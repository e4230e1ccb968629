/*
 * In-memory holder in which setConfig(null) turns the experiment off. getConfig then returns a
 * fresh Config with both modes set to 0.
 */
package com.fenrivel.novel.ssconfig.settings.v502

/**
 * The bottom panels' layout experiment: how wide and how tall panels are laid out (modes 0:
 * screen width / content height). Off unless set.
 */
object DialogLayoutV502Model {
    class Config(val widthMode: Int = 0, val heightMode: Int = 0)

    @Volatile
    private var config: Config? = null

    fun isEnabled(): Boolean = config != null

    fun getConfig(newest: Boolean): Config = config ?: Config()

    fun setConfig(value: Config?) {
        config = value
    }

    /**
     * Both resolve methods return the mode fields unchanged.
     */
    fun resolveWidthMode(config: Config): Int = config.widthMode

    fun resolveHeightMode(config: Config): Int = config.heightMode
}
