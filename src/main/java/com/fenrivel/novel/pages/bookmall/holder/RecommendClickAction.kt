/*
 * Read-progress click callback that triggers a user-initiated recommendation expansion on the
 * card's data, with the holder receiving the tracker's results.
 */
package com.fenrivel.novel.pages.bookmall.holder

import lib.novel.biz.config.ABTestManager
import app.core.biz.settings.model.ConfigRecommendAbConfig

class RecommendClickAction(private val data: InfiniteBookData, private val holder: InfiniteBookHolder<*>) : () -> Unit {
    override fun invoke() {
        data.tryShowRecommend(holder, true, true)
        ABTestManager.getABValue("similar_book_recommend_config_v1", ConfigRecommendAbConfig())
    }
}
