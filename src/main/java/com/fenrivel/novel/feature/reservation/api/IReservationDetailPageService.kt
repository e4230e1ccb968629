/*
 * Declares a pluggable IService that builds a reservation bottom bar and opens a reservation
 * detail page.
 */
package com.fenrivel.novel.feature.reservation.api

import android.content.Context
import android.view.ViewGroup
import com.bytedance.news.common.service.manager.IService
import reservation.ActorApi
import reservation.ActorPageResult

interface IReservationDetailPageService : IService {

    /**
     * Inflates the bar into parent for the given book and returns its ActorApi handle;
     * onButtonClick receives a Boolean on each button press.
     */
    fun createBottomView(
        parent: ViewGroup,
        bookId: String,
        bookName: String,
        coverUrl: String,
        compactVoiceCoverStyle: Boolean,
        onButtonClick: (Boolean) -> Unit,
    ): ActorApi

    fun openReservationDetailPage(activity: Context, page: ActorPageResult)

}
