@file:JvmName("VungleViewIds")

package com.bytedance.msdk.adapter.vungle.ad

import com.fenrivel.novel.R

/** The tag key under which the Vungle native adapter marks the views it moved into its layout. */
fun getVungleViewId(): Int = R.id.tt_vungle_native_view_tag
