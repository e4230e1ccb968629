/*
 * Reads the infinite_interact_opt config, with a default InteractAbConfig as fallback.
 */
package com.fenrivel.novel.pages.bookmall.holder

import lib.novel.biz.config.ABTestManager
import app.core.biz.settings.model.InteractAbConfig

object InteractConfigProvider {
    fun get(): InteractAbConfig = ABTestManager.getConfigValue("infinite_interact_opt", InteractAbConfig())
}
