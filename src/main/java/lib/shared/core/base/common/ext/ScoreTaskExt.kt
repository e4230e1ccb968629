package lib.shared.core.base.common.ext

import lib.novel.app.settings.model.ScoreTaskABModel

/** Whether the server turned the offer wall of the reward tasks on. */
fun ScoreTaskABModel.enableOfferWall(): Boolean = enableOfferWall
