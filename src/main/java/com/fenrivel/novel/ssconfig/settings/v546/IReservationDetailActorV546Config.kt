/*
 * Declares the settings contract whose nullable model is read from storage under the
 * series_reservation_actor_v546 key.
 */
package com.fenrivel.novel.ssconfig.settings.v546

import com.bytedance.news.common.settings.api.annotation.ISettings
import settingsannotation.SettingsStorage

@SettingsStorage(storageKey = "series_reservation_actor_v546")
interface IReservationDetailActorV546Config : ISettings {

    val model: ReservationDetailActorV546Config?

}
