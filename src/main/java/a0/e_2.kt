package a0

import com.airbnb.lottie.model.KeyPath

/** A path to layers of a Lottie animation ("**" matches all of them). */
class e_2(vararg keys: String) {
    val keyPath = KeyPath(*keys)
}
