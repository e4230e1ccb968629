/*
 * Gson-serializable model carrying an optional close-button display delay in seconds, null when
 * the field is absent.
 */
package com.bytedance.ies.ugc.aweme.rich.model.commercialize.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

internal data class RewardCloseButtonConfigModel(
    @SerializedName("display_delay_seconds")
    val displayDelaySeconds: Long? = null
) : Serializable
