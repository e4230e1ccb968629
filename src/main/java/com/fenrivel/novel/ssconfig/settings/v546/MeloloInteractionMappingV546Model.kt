/*
 * Holds an enable flag for the interaction mapping setting, but getEnableConfig returns false for
 * either isExpose value without reading any setting.
 */
package com.fenrivel.novel.ssconfig.settings.v546

import com.google.gson.annotations.SerializedName

class MeloloInteractionMappingV546Model(
    @SerializedName("enable")
    private val enable: Boolean = false
) {

    companion object{

        // 直接返回false
        fun getEnableConfig(isExpose: Boolean): Boolean {
            return false;
        }


    }

}
