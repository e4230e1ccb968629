/*
 * Book-mall holder for an auto-scrolling banner. Each BannerItem becomes an inflated
 * SimpleDraweeView page that shows the item's image. A tap on a page opens the item's schema
 * through bindMoreAction with the holder's bound data. bindData hands the cell's items to the
 * pager. Paddings are applied only the first time the holder is bound.
 */
package com.fenrivel.novel.pages.bookmall.holder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.facebook.drawee.view.SimpleDraweeView
import com.fenrivel.baselib.widget.viewpager.AbsViewPagerAdapter
import com.fenrivel.baselib.widget.viewpager.AutoViewPager
import com.fenrivel.novel.R
import com.fenrivel.novel.rpc.model.CellViewData
import com.fenrivel.novel.rpc.model.NovelShowType
import app.core.novel.bookmall.model.cell.BookMallData
import lib.novel.biz.bookmall.ui.banner.data.BaseCellData
import lib.novel.biz.bookmall.ui.banner.item.BannerItem
import lib.novel.common.util.ImageUtils

class BannerHolder(parentView: ViewGroup) : BookMallHolder<BannerHolder.BannerData>(2131558805, parentView) {
    private val bannerPager: AutoViewPager<BannerItem>
    @Volatile
    private  var paddingsApplied = false

    init {
        // Asserted non-null, so the inflated layout must contain the banner pager id.
        this.bannerPager = itemView.findViewById(R.id.bannerViewPager)!!
        this.bannerPager.adapter = object :
            AbsViewPagerAdapter<BannerItem>() {
            override fun createItemView(
                context: Context,
                item: BannerItem?
            ): View {
                return View.inflate(context, 2131558863, null)
            }

            override fun bindItemView(
                view: View?,
                item: BannerItem?,
                pos: Int
            ) {
                item?.let {
                    ImageUtils.loadImage(view as SimpleDraweeView, it.imageUrl)
                    // boundData is read when each page is bound, so pages use the holder's current
                    // cell.
                    bindMoreAction(it.schema, boundData, view, "banner")
                }
            }
        }
    }

    override fun bindData(data: BannerData, position: Int) {
        super.bindData(data, position)
        // The flag limits applyPaddings to the first bind, even though the holder is reused for
        // later cells.
        if (!paddingsApplied) {
            applyPaddings()
            paddingsApplied = true
        }
        bannerPager.setData(data.bannerItems)
    }

    override fun getTopPadding(): Float {
        // Any exception during the lookup of the previous cell counts as not a ranking list; after
        // a ranking list the top padding is 22, otherwise 24.
        val isRank = runCatching {
            val lastPos = adapterPosition - 1
            recyclerClient?.getData(lastPos).let { it as? BookMallData }?.cellType == NovelShowType.WD_RANKLIST.value
        }.getOrDefault(false)
        return if (isRank) 22F else 24F
    }

    override fun getModuleType(): String = "banner"

    class BannerData(cell: CellViewData) : BaseCellData(cell)
}
