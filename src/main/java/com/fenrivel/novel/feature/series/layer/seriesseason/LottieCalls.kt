package com.fenrivel.novel.feature.series.layer.seriesseason

import a0.e_2
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.value.LottieValueCallback

/** Sets a property of the layers on the path (addValueCallback). */
internal fun <T> LottieAnimationView.h(path: e_2, property: T, callback: LottieValueCallback<T>) =
    addValueCallback(path.keyPath, property, callback)
