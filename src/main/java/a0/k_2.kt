package a0

import android.graphics.ColorFilter
import com.airbnb.lottie.LottieProperty

/** The Lottie properties the app sets: b is the colour filter. */
object k_2 {
    @JvmField
    val b: ColorFilter = LottieProperty.COLOR_FILTER
}
