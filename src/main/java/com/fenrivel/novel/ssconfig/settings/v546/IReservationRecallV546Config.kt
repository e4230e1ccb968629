/*
 * Declares the settings contract whose nullable model is read from storage under the
 * reservation_recall_v546 key.
 */
package com.fenrivel.novel.ssconfig.settings.v546

import com.bytedance.news.common.settings.api.annotation.ISettings
import settingsannotation.SettingsStorage

@SettingsStorage(storageKey = "reservation_recall_v546")
interface IReservationRecallV546Config : ISettings {

    fun getModel(): ReservationRecallV546Config?


}
