package i0

import android.graphics.ColorFilter
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.value.LottieValueCallback

/** A Lottie value that paints a layer in one colour. */
fun c(color: Int): LottieValueCallback<ColorFilter> = LottieValueCallback(SimpleColorFilter(color))
