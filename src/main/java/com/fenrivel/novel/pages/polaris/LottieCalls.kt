package com.fenrivel.novel.pages.polaris

import com.airbnb.lottie.LottieAnimationView

/** The loading animation calls under the short names the task page uses: start it. */
internal fun LottieAnimationView.i() = playAnimation()

/** Stop it. */
internal fun LottieAnimationView.h() = cancelAnimation()
