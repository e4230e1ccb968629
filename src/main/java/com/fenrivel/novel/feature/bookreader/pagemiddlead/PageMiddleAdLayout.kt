/*
 * Shows one native ad inside a reader page. Ads whose platform is ADMOB go into an AdMob native-ad
 * container, and every other platform goes into a second container. loadAd asks the reader
 * context's ad requester for an ad asynchronously. bindNativeAd stores the result, clears the
 * placeholders, renders it through renderAd, registers it with the requester and attaches a click
 * reporter. A rendered flag makes renderAd fill the views once per ad, until onAdDestroy clears
 * the ad and both flags. pageVisible decides whether a freshly rendered media view starts hidden,
 * and applyReaderConfig restyles the views only when the theme id changes.
 */
package com.fenrivel.novel.feature.bookreader.pagemiddlead

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import com.google.android.gms.ads.formats.MediaView
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.fenrivel.novel.component.adprovider.widget.PageMiddleAdInnerView
import app.reader.lib.client.ReaderClient
import app.reader.lib.client.config.ReaderConfig
import app.novel.base.util.DrawableTinter
import app.novel.base.util.ImageUtils
import lib.novel.base.log.Logger
import app.core.base.util.ScreenUtils
import app.novel.base.util.UIUtils
import app.novel.biz.activity.ActivityRecordManager
import app.novel.biz.ad.provider.AdPlatform
import app.novel.biz.ad.provider.model.NativeAd
import app.novel.biz.ad.provider.report.AdReporter
import app.novel.biz.ad.provider.listener.AdClickListener
import app.novel.biz.ad.provider.listener.EventParams
import app.novel.biz.ui.reader.theme.util.AdThemeUtils
import app.novel.biz.reader.ReaderContext
import app.novel.biz.reader.ad.api.AdManager
import app.novel.biz.reader.ad.api.AdRequester
import e.books.reading.apps.bookreader.R

/**
 * Implements EventParams through onAdDestroy; chapterId and bookId are passed to the requester's
 * bindAd and to every click report.
 */
class PageMiddleAdLayout(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val readerContext: ReaderContext,
    private val stateListener: AdStateListener? = null,
    private val chapterId: String,
    private val bookId: String,
) : FrameLayout(context, attrs, defStyleAttr), EventParams {
    /**
     * Holds the ad content views. attachInnerView moves it between the two platform containers, so
     * only one of them parents it at a time.
     */
    private val innerView: PageMiddleAdInnerView
    private val itemView: FrameLayout
    private lateinit var loadingPb: ProgressBar
    private lateinit var adEmptyLayout: View
    private lateinit var adErrorImageView: ImageView

    private lateinit var adMobContiner: UnifiedNativeAdView // AdMob 容器
    private lateinit var adPangleContainer: ViewGroup
    /**
     * Media view created for the current ad, kept so the page-turn, visibility and theme code can
     * hide or reshow it; onAdDestroy does not clear it.
     */
    private var adMediaView: View? = null

    private var nativeAd: NativeAd? = null
    /**
     * True while a request is in flight, so repeated loadAd calls do not start a second request.
     */
    private var loadingAd = false
    /**
     * Set once renderAd has filled the views; renderAd returns early while it is true.
     */
    private var rendered = false
    /**
     * Last applied theme id; 0 means none yet, so the first applyReaderConfig skips the media view
     * refresh.
     */
    private var readerTheme = 0
    private var pageVisible = false

    init {
        val horizontalMargin = UIUtils.dpToPx(context, 24.0f)
        val topMargin = UIUtils.dpToPx(context, 43.0f)
        val bottomMargin = UIUtils.dpToPx(context, 53.0f)
        // Screen width minus both side margins; e.g. with a 1080 px screen and 72 px returned for
        // 24 dp, this gives 1080 - 144 = 936 px.
        val innerWidth = ScreenUtils.getScreenWidth(context) - horizontalMargin * 2
        innerView = PageMiddleAdInnerView(context, innerWidth)
        itemView = FrameLayout.inflate(context, R.layout.layout_reader_middle_ad, null) as FrameLayout

        // The item's height comes from the inner view's expected height for that width, and the
        // margins inset it from the page edges.
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, innerView.expectHeight)
        params.marginStart = horizontalMargin
        params.marginEnd = horizontalMargin
        params.topMargin = topMargin
        params.bottomMargin = bottomMargin
        addView(itemView, params)
        adEmptyLayout = itemView.findViewById<View>(R.id.ad_empty_view)
        adErrorImageView = itemView.findViewById<ImageView>(R.id.iv_ad_error_view)
        // Cast so the AdMob-specific setters used in renderAd are reachable; the layout must
        // declare this id with that class.
        adMobContiner = itemView.findViewById<View>(R.id.ad_mob_continer) as UnifiedNativeAdView
        adPangleContainer = itemView.findViewById(R.id.ad_pangle_container)
        loadingPb = itemView.findViewById(R.id.pb_loading)
    }

    // 检查是否有已加载且带媒体视图的广告
    fun hasRenderableAd(): Boolean {
        // Needs both a loaded ad and media; an image-only ad returns false, so the visibility
        // toggles leave it alone.
        return this.nativeAd != null && this.nativeAd!!.hasMedia()
    }

    // 翻页模式为 2 时临时隐藏媒体视图
    fun hideMediaOnPageTurn() {
        pageVisible = false
        val readerConfig: ReaderConfig? = readerContext.readerClient()?.readerConfig
        val readerConfig1 = readerConfig
        // Returns unless a reader config exists, the page turn mode equals 2 and a media ad is
        // present; pageVisible is already cleared either way.
        if (readerConfig1 == null || readerConfig1.getPageTurnMode() != 2 || !this.hasRenderableAd()) {
            return
        }

        if (this.adMediaView == null) return
        this.adMediaView!!.setVisibility(INVISIBLE)
    }


    // 页面完全可见后重新显示视图
    fun onPageVisible() {
        // Set before the posted runnable, so a bindNativeAd call in between leaves the media
        // visible.
        pageVisible = true
        // 在页面完全可见后，重新显示广告视图
        if (hasRenderableAd()) {
            // Posting defers rendering and reshowing to a later run on the UI thread; renderAd
            // does nothing there if the ad was already rendered.
            adMobContiner.post(Runnable {
                renderAd()
                // 确保视图可见
                if (adMediaView != null && (adMediaView!!.getVisibility() != VISIBLE)) {
                    adMediaView!!.setVisibility(VISIBLE)
                }
            })
        }
    }

    fun renderAd() {
        // Keeps a second call from adding another media view to the media container.
        if (rendered) {
            return
        }

        if (this.nativeAd != null) {
            val nativeAd: NativeAd = this.nativeAd!!
            Logger.d("AD-Module", "PageMiddleAdLayout render has ad " + this.nativeAd + ",layout:" + this)
            // Drops any earlier media view before one is added for this ad.
            innerView.adMediaContainer.removeAllViews()

            var adView: View?
            val adType: String
            // Every platform except ADMOB takes this branch, which attaches the inner view to the
            // second container and hands the views to the ad's bindViews.
            if (nativeAd.platform() != AdPlatform.ADMOB) {
                // 绑定 innerView 中的视图到 Pangle SDK
                attachInnerView(adPangleContainer)
                adView = innerView.adImageView
                // A media ad gets a created media view in place of the image view. An image-only
                // ad hides the media container and loads its URL into the image view. With
                // neither, adView stays the plain image view.
                if (nativeAd.hasMedia()) {
                    adView = nativeAd.createMediaView(getContext())
                    adMediaView = adView
                    innerView.adMediaContainer.addView(adMediaView)
                } else if (!nativeAd.imageUrl().isNullOrEmpty()) {
                    innerView.adMediaContainer.setVisibility(GONE)
                    innerView.adImageView.setVisibility(VISIBLE)
                    ImageUtils.loadUrl(innerView.adImageView, nativeAd.imageUrl())
                }
                // The advertiser, headline, icon and call-to-action views are passed alongside the
                // inner view and the main ad view.
                nativeAd.bindViews(
                    innerView,
                    adView,
                    mutableListOf<View?>(
                        innerView.advertiserView,
                        innerView.headlineView,
                        innerView.iconView,
                        innerView.callToActionView
                    )
                )

                adType = "Pangle"
            } else {
                // 绑定 innerView 中的视图到 AdMob
                attachInnerView(adMobContiner)
                adMobContiner.setHeadlineView(innerView.getHeadlineView()) // 标题
                // This branch creates a media view even when hasMedia is false, and the cast below
                // requires createMediaView to return a MediaView for AdMob ads.
                adMediaView = nativeAd.createMediaView(getContext())
                innerView.adMediaContainer.addView(adMediaView)

                adMobContiner.setMediaView(adMediaView as MediaView) // 媒体
                adMobContiner.getMediaView().setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                adMobContiner.setIconView(innerView.iconView) // 图标视图
                adMobContiner.setAdvertiserView(innerView.getAdvertiserView()) // 广告来源
                adMobContiner.setCallToActionView(innerView.getCallToActionView()) // 行动号召
                adType = "AdMob"

            }

            // 更新 innerView 中的视图
            innerView.debugTagView.setText(adType)
            innerView.headlineView.setText(nativeAd.title())
            val toCall: String? = nativeAd.callToAction()
            // Null or empty text hides the button with INVISIBLE, which keeps its space in the
            // layout.
            if (toCall == null || toCall.length == 0) {
                innerView.callToActionView.setVisibility(INVISIBLE)
            } else {
                innerView.callToActionView.setVisibility(VISIBLE)
                innerView.callToActionView.setText(toCall)
            }

            val iconUrl = nativeAd.iconUrl()
            // The icon is shown when there is a drawable or a non-empty URL, and the drawable
            // wins. A null URL with a drawable still shows the drawable; when both are missing the
            // icon is GONE.
            if (!(iconUrl == null) && iconUrl.length != 0 || nativeAd.iconDrawable() != null) {
                if (nativeAd.iconDrawable() != null) {
                    innerView.iconView.setImageDrawable(nativeAd.iconDrawable())
                } else if (!(iconUrl == null) && iconUrl.length != 0) {
                    ImageUtils.loadUrl(innerView.iconView, iconUrl)
                }
                innerView.iconView.setVisibility(VISIBLE)
            } else {
                innerView.iconView.setVisibility(GONE)
            }

            val advertiser = nativeAd.advertiser()
            // The advertiser row follows the same null-or-empty rule as the call-to-action button.
            if ((advertiser == null) || advertiser.length == 0) {
                innerView.getAdvertiserView().setVisibility(INVISIBLE)
            } else {
                innerView.getAdvertiserView().setText(advertiser)
                innerView.getAdvertiserView().setVisibility(VISIBLE)
            }

            innerView.contentView.setVisibility(View.VISIBLE)
            // The raw ad object is handed to the AdMob container only after all of its child views
            // have been registered above.
            if (nativeAd.platform() === AdPlatform.ADMOB) {
                val ad = nativeAd.nativeAdObject() as d.i.b.c.a.w.g?
                adMobContiner.setNativeAd(ad)
            }

            // Marked before the listener is notified, so a renderAd call from the listener returns
            // at once.
            this.rendered = true
            if (this.stateListener != null) {
                this.stateListener.onAdRendered(nativeAd)
            }
        } else {
            // With no ad, the inner view still gets a parent once, so it has a place in the layout
            // before any ad arrives.
            if (innerView.parent == null) {
                // 如果从来没渲染过，就默认挂载在pangle下
                attachInnerView(adPangleContainer)
            }
        }

    }

    /**
     * Both placeholder methods reach the UI thread through the current activity; with no current
     * activity, the change is dropped.
     */
    fun hidePlaceholders() {
        val activityRecordManager: ActivityRecordManager = ActivityRecordManager.inst()
        val activity = activityRecordManager.currentActivity()
        if (activity == null) {
            return
        }
        activity.runOnUiThread(Runnable {
            loadingPb.setVisibility(View.GONE)
            adEmptyLayout.setVisibility(View.GONE)
        })
    }


    /**
     * Error state: the empty layout and error image are shown, the spinner is hidden, and the ad
     * content becomes invisible.
     */
    fun showErrorPlaceholder() {
        val activityRecordManager: ActivityRecordManager = ActivityRecordManager.inst()
        val activity = activityRecordManager.currentActivity()
        if (activity == null) {
            return
        }

        activity.runOnUiThread(Runnable {
            adEmptyLayout.setVisibility(View.VISIBLE)
            loadingPb.setVisibility(View.GONE)
            adErrorImageView.setVisibility(View.VISIBLE)
            innerView.contentView.setVisibility(View.INVISIBLE)
        })
    }

    fun updateLoadingDrawable() {
        // Keeps the old drawable's bounds so the replacement spinner drawable occupies the same
        // area.
        val bounds: Rect = loadingPb.getIndeterminateDrawable().getBounds()
        // Theme 5 picks one drawable resource, and every other theme picks the second.
        val loadingDrawable = if (readerTheme == 5) 2131165863
        else 2131165862
        loadingPb.setIndeterminateDrawable(ContextCompat.getDrawable(getContext(), loadingDrawable))
        loadingPb.getIndeterminateDrawable()?.setBounds(bounds)

        // A visible spinner is set GONE and then back to VISIBLE, so it ends visible; a hidden
        // spinner stays hidden.
        if (loadingPb.getVisibility() == View.VISIBLE) {
            loadingPb.setVisibility(View.GONE)
            loadingPb.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Three cases: with no ad and no request in flight, a request starts; with an existing ad, it
     * is rendered again; with a request in flight, nothing happens here. Every case then applies
     * the reader config.
     */
    fun loadAd(readerClient: ReaderClient) {
        // 如果广告已经加载过，直接绑定，不需要重新加载
        if (nativeAd == null && (!loadingAd)) {
            // Set before the request chain, so a concurrent call sees a request in flight.
            this.loadingAd = true
            Logger.d("AD-Module", "doloading mNativeAd:" + this.nativeAd + ",loadingAd:" + this.loadingAd + "," + this)

            val adManager: AdManager? = readerContext.adManager()
            if (adManager == null) {
                return
            }

            val adPageApi: AdRequester? = adManager.requester()
            if (adPageApi == null) {
                return
            }

            // The callbacks chained below work as follows: run clears loadingAd, the first accept
            // binds the delivered ad, and the second accept handles errors.
            adPageApi.takeNativeAdAsync()
                .b(f.a.d0.a.b())
                .a(f.a.w.b.a.a())
                .a(object : f.a.z.a {
                    override fun run() {
                        loadingAd = false
                        Logger.d("AD-Module", "doFinally loadingAd:" + loadingAd)
                    }
                })
                .a(object : f.a.z.e<NativeAd?> {
                    override fun accept(ad: NativeAd?) {
                        Logger.d("AD-Module", "takeNativeAdAsync ad:" + ad)
                        bindNativeAd(ad!!)
                    }
                }, object : f.a.z.e<Throwable?> {
                    override fun accept(throwable: Throwable?) {
                        Logger.d(
                            "AD-Module",
                            "takeNativeAdAsync ad error:" + throwable + "," + throwable!!.message
                        )
                        // On failure, the requester's cached ad is bound instead; only when there
                        // is none is the error placeholder shown.
                        val ad: NativeAd? = adPageApi.cachedAd()
                        if (ad != null) {
                            bindNativeAd(ad)
                        } else {
                            showErrorPlaceholder()
                        }
                        loadingAd = false
                    }
                })
        } else if (nativeAd != null) {
            renderAd()
            // An ad rendered while the page is not visible starts with its media hidden, until
            // onPageVisible shows it again.
            if (hasRenderableAd() && !pageVisible) {
                // 页面不可见时先隐藏
                if (adMediaView != null) {
                    adMediaView!!.setVisibility(INVISIBLE)
                }
            }
        }
        // Runs in every branch, including while a request is still in flight.
        applyReaderConfig(readerClient.readerConfig)
    }


    /**
     * The ad is stored before renderAd runs, because renderAd and hasRenderableAd read the field.
     */
    fun bindNativeAd(ad: NativeAd) {
        this.nativeAd = ad
        hidePlaceholders()
        renderAd()

        if (hasRenderableAd() && (!pageVisible)) {
            // 如果广告已加载但页面不可见，则临时隐藏视图
            if (adMediaView != null) {
                adMediaView!!.setVisibility(INVISIBLE)
            }
        }

        // 建立view和广告数据的绑定
        val adManager = readerContext.adManager()
        if (adManager != null) {
            val adRequester = adManager.requester()
            if (adRequester != null) {
                // Registers this layout with the requester, together with the chapter and book
                // ids.
                adRequester.bindAd(ad, this, this.chapterId, this.bookId)
            }
        }

        // Each click is reported as a "click" event with position "center", the ad's data, and the
        // book and chapter ids.
        ad.setClickListener(object : AdClickListener {
            override fun onAdClick(view: View) {
                Logger.d("AdLoadReport", "onclick, chapterId:" + chapterId)
                AdReporter.report(
                    "click",
                    AdReporter.toParams(ad.adData()),
                    "center",
                    this@PageMiddleAdLayout.bookId,
                    this@PageMiddleAdLayout.chapterId
                )
            }
        })
    }

    /**
     * Detaches the inner view only when its parent differs from the target. A call with the same
     * parent returns unchanged, since addView rejects a child that already has a parent.
     */
    private fun attachInnerView(target: ViewGroup) {
        if (innerView.parent != null) {
            // 如果 innerView 已经被附加到其他布局中，先移除
            if (innerView.parent == target) return
            (innerView.parent as ViewGroup).removeView(innerView)
        }
        target.addView(innerView)
    }

    fun applyReaderConfig(readerConfig: ReaderConfig) {
        val newReaderTheme = readerConfig.getThemeId()
        // An unchanged theme id skips all restyling, so the call that ends every loadAd is cheap.
        if (readerTheme == newReaderTheme) {
            return
        }
        // Only a real switch, not the first change away from 0, hides and then reshows the media
        // view.
        if (readerTheme != 0) {
            // 切换主题时，让媒体视图隐藏后重新显示
            if (adMediaView != null) {
                adMediaView!!.setVisibility(INVISIBLE)
                adMediaView!!.setVisibility(VISIBLE)
            }
        }

        readerTheme = newReaderTheme
        // Both platform containers get the same themed background, so whichever one hosts the
        // inner view matches the theme.
        val adLayoutBg = AdThemeUtils.backgroundRes(readerTheme)
        adMobContiner.setBackgroundResource(adLayoutBg)
        adPangleContainer.setBackgroundResource(adLayoutBg)
        innerView.headlineView.setTextColor(readerConfig.getTitleTextColor())
        adEmptyLayout.setBackgroundColor(AdThemeUtils.backgroundColor(readerTheme))

        val alpha: Float
        // Theme 5 uses overlay alpha 0.24 and a half-transparent icon; every other theme uses 0.08
        // and a fully opaque icon.
        if (readerTheme == 5) {
            alpha = 0.24f
            innerView.callToActionView.setTextColor(getResources().getColor(2131034233))
            if (innerView.iconView != null) {
                innerView.iconView.setAlpha(0.5f)
            }
        } else {
            alpha = 0.08f // 其他主题alpha
            innerView.callToActionView.setTextColor(getResources().getColor(2131034269))
            if (innerView.iconView != null) {
                innerView.iconView.setAlpha(1.0f)
            }
        }

        val imageBg: Drawable = getResources().getDrawable(2131165597)
        // The error image is tinted with the theme's overlay color at that alpha, for example 0.24
        // under theme 5.
        val tintedBg = DrawableTinter.tint(imageBg, AdThemeUtils.overlayColor(readerTheme, alpha))
        adErrorImageView.setImageDrawable(tintedBg)
        innerView.getAdvertiserView().setTextColor(AdThemeUtils.textColor(readerTheme))

        // 更新loading drawable
        updateLoadingDrawable()
    }

    /**
     * Clears the ad and both flags, so the next loadAd starts a new request and renderAd runs
     * again; the listener is told afterwards.
     */
    override fun onAdDestroy() {
        Logger.d("AD-Module", "onAdDestroy! mNativeAd=" + this.nativeAd)
        this.nativeAd = null
        this.rendered = false
        this.loadingAd = false
        if (this.stateListener != null) {
            this.stateListener.onDestroy()
        }
    }


    /**
     * Owner callbacks: onAdRendered fires after each completed render, and onDestroy fires after
     * onAdDestroy resets the state.
     */
    interface AdStateListener {
        fun onDestroy()
        fun onAdRendered(ad: NativeAd)
    }
}
