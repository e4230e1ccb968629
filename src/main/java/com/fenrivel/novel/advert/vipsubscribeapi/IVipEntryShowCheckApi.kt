/*
 * Service contract extending IService whose five methods take no arguments and each return a
 * DiagnosisReport for a separate checked scene, so each implementation gathers its own input.
 */
package com.fenrivel.novel.advert.vipsubscribeapi

import com.bytedance.news.common.service.manager.IService
import vipdiagnose.DiagnosisReport

interface IVipEntryShowCheckApi : IService {
    fun diagnoseSeriesBeforeAd(): DiagnosisReport

    fun diagnoseSeriesAfterAd(): DiagnosisReport

    fun diagnoseSeriesInterstitialFullScreen(): DiagnosisReport

    fun diagnoseFizzoMe(): DiagnosisReport

    fun diagnoseDramaMe(): DiagnosisReport
}
