// The SDK jar on the class path marks findViewById @Nullable; the views looked up here are in its layout.
@file:Suppress("UNSAFE_CALL", "TYPE_MISMATCH")
package com.fenrivel.novel.reader.widget

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.AbsListView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.belnevio.reader.lib.util.AbstractReceiver
import com.belnevio.reader.lib.widget.AbsReaderLayout
import com.facebook.drawee.view.SimpleDraweeView
import com.fenrivel.baselib.base.BaseApplication
import com.fenrivel.novel.reader.ReaderActivity
import com.fenrivel.novel.reader.menu.ReaderMenuDialog
import core.common.logging.lib.api.impl.wrapper.LogWrapper
import core.engine.reader.lib.ReaderClient
import core.engine.reader.lib.event.ClickEvent
import core.engine.reader.lib.marking.MarkingHelper
import core.engine.reader.lib.model.ChapterItem
import core.engine.reader.lib.model.RefreshArgs
import core.engine.reader.lib.page.turn.PageTurnConfig
import core.kit.base.util.common.CollectionUtils
import core.novel.app.navigation.ReaderNavigator
import core.novel.app.reader.adapter.CatalogAdapter
import core.novel.app.reader.adapter.ReaderCatalogAdapter
import core.novel.app.reader.catalog.CatalogItemClickListener
import core.novel.app.reader.catalog.CatalogLoadListener
import core.novel.app.reader.catalog.CatalogUpdateListener
import core.novel.app.reader.catalog.ChapterSortClickListener
import com.fenrivel.novel.reader.providers.AccountManager
import core.novel.app.reader.settings.BookDetail
import core.novel.app.reader.skin.ReaderSkin
import core.novel.app.reader.skin.ReaderSkinManager
import lib.novel.base.report.ReportArgs
import lib.novel.base.log.Logger
import core.novel.base.report.EventTracker
import e.books.reading.apps.R
import java.lang.reflect.Field

/**
 * Reader screen layout that pairs the reading view with a side drawer holding the chapter catalog.
 * initView wires the catalog's data, sorting and clicks. updateTheme recolors the drawer and title
 * for the current reader theme. A privilege-changed broadcast reloads the pages.
 */
class ReaderViewLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbsReaderLayout<ChapterItem>(context, attrs, defStyleAttr) {

    /**
     * Set once in initView. refreshTitle casts it to ReaderCatalogAdapter, and a cast of null
     * throws, so refreshTitle and updateTheme expect initView to have run first.
     */
    private var catalogAdapter: CatalogAdapter<ChapterItem>? = null
    private var menuDialog: ReaderMenuDialog? = null

    /**
     * A getter that is read on every access, so it always reflects the book the client holds at
     * that moment.
     */
    private val bookId: String get() = readerClient.bookInfoProvider.bookData.bookId
    class ReaderMarkingConfig : MarkingHelper.MarkingConfig(){

    }

    var customReceiver: AbstractReceiver? = null
    /**
     * Replacing this value only reaches the reading view if it is done before initView passes it
     * on.
     */
    var markingConfig: MarkingHelper.MarkingConfig = ReaderMarkingConfig()

    /**
     * Chooses the fast-scroll thumb tint from the reader theme number. Themes 0 and 1 share one
     * color, 2 through 5 each have their own, and any other value falls back to the 0/1 color, so
     * theme 7 is tinted like theme 1. SRC_ATOP keeps the drawable's shape and changes only its
     * color.
     */
    private fun getCatalogFastScrollDrawable(): Drawable? {
        val mode = AccountManager.getInstance().getReaderTheme()
        val context = BaseApplication.getAppContext()
        val color = when (mode) {
            0, 1 -> {
                ContextCompat.getColor(context, 2131034532)
            }

            2 -> {
                ContextCompat.getColor(context, 2131034540)
            }

            3 -> {
                ContextCompat.getColor(context, 2131034501)
            }

            4 -> {
                ContextCompat.getColor(context, 2131034492)
            }

            5 -> {
                ContextCompat.getColor(context, 2131034483)
            }

            else -> {
                ContextCompat.getColor(context, 2131034532)
            }
        }
        // If ContextCompat.getDrawable returns null, no tint is applied and null is returned to
        // the caller.
        val drawable = ContextCompat.getDrawable(
            BaseApplication.getAppContext(), 2131165525
        )
        drawable?.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)  //设置颜色
        return drawable
    }

    /**
     * Uses the skin's line color for the current theme, the same color refreshTitle gives the sort
     * icon and the bottom divider.
     */
    private fun getRightArrowDrawable(): Drawable? {
        val color = ReaderSkinManager.getLineColor(AccountManager.getInstance().getReaderTheme())
        val drawable = ContextCompat.getDrawable(
            BaseApplication.getAppContext(), 2131165675
        )
        drawable?.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        return drawable
    }

    override fun initView() {
        /*处理每次侧滑时设置可滑动和手势区域,避免截断reader里面的控制器*/
        findViewById<DrawerLayout>(R.id.drawer_layout).let {drawer ->
            drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            // The drawer stays LOCKED_CLOSED, so edge swipes never open it and only openCatalog
            // does. Once open it is unlocked so the user can swipe it shut, and closing it locks
            // it again.
            drawer.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
                override fun onDrawerClosed(drawerView: View) {
                    super.onDrawerClosed(drawerView)
                    drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                }
                override fun onDrawerOpened(drawerView: View) {
                    super.onDrawerOpened(drawerView)
                    drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
                }
            })
        }

        // The adapter is filled at once with the catalog, the sort order and the completion flag.
        // refreshTitle later refills it with the same three values.
        val adapter = ReaderCatalogAdapter(
            readerClient.indexProvider, readerClient.readerConfig
        )
        catalogAdapter = adapter

        adapter.setData(
            readerClient.indexProvider.getCatalogList(),
            readerClient.readerConfig.isCatalogDesc(),
            isBookEnd(readerClient)
        )

        findViewById<ListView>(R.id.catalog_list_view).adapter = catalogAdapter
        // 目录点击事件
        findViewById<ListView>(R.id.catalog_list_view).onItemClickListener = CatalogItemClickListener(this)
        // The shared CatalogLoadListener.INSTANCE is added here, while CatalogUpdateListener is
        // bound to this layout instance.
        readerClient.indexProvider.addListener(CatalogLoadListener.INSTANCE)
        // 设置目录排序变化
        findViewById<ImageView>(R.id.title_chapter_sort).setOnClickListener(ChapterSortClickListener(this, readerClient))

        readerClient.indexProvider.addListener(CatalogUpdateListener(this))
        // 处理划线配置
        readerView.setMarkingConfig(markingConfig)
        // The parent's initView runs last, after the adapter, listeners and marking config are in
        // place.
        super.initView()
    }

    /**
     * The cast requires bookInfoProvider to be a BookDetail and throws ClassCastException
     * otherwise.
     */
    private fun isBookEnd(readerClient: ReaderClient): Boolean = CollectionUtils.isCompleted((readerClient.bookInfoProvider as BookDetail).bookInfo?.creationStatus)

    // 打开目录抽屉
    fun openCatalog() {
        // The drawer's lock mode only blocks user gestures, so this programmatic open works while
        // it is LOCKED_CLOSED. START resolves to left or right according to layout direction.
        findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START)
    }

    /**
     * The receiver is created once and reused, but register runs on every call, so a second call
     * registers the same receiver again. It is unregistered when the layout leaves the window.
     */
    override fun onViewCreated() {
        super.onViewCreated()
        if(customReceiver == null) {
            customReceiver = object :AbstractReceiver(context) {
                override fun onReceive(context: Context, intent: Intent, action: String) {
                    // Only the privilege-changed action is handled and any other action is
                    // ignored. The reload uses fresh RefreshArgs and reads the reader and
                    // page-turn modes from AccountManager when the broadcast arrives, so mode
                    // changes made in the meantime are applied.
                    when(action) {
                        "reader_action_user_privilege_changed" -> {
                            readerClient.frameController.reload(
                                RefreshArgs(),
                                PageTurnConfig(
                                    AccountManager.getInstance().getReaderMode(),
                                    AccountManager.getInstance().getPageTurnMode()
                                )
                            )
                        }
                    }
                }
            }
        }
        customReceiver?.register("reader_action_user_privilege_changed")
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The safe call does nothing if onViewCreated never created a receiver.
        customReceiver?.unregister()
    }

    override fun updateTheme() {
        super.updateTheme()
        // 切换换肤组件的皮肤
        val proSkin = ReaderSkinManager.mProSkin
        // Theme 1, and every value outside 2 through 5 including 0, maps to the WHITE skin.
        val skin = when (AccountManager.getInstance().getReaderTheme()) {
            1 -> ReaderSkin.WHITE.skin
            2 -> ReaderSkin.YELLOW.skin
            3 -> ReaderSkin.GREEN.skin
            4 -> ReaderSkin.BLUE.skin
            5 -> ReaderSkin.BLACK.skin
            else -> ReaderSkin.WHITE.skin
        }
        proSkin.changeSkin(skin)
        // 设置阅读页背景
        setBackgroundColor(ReaderSkinManager.getBackgroundColor(AccountManager.getInstance().getReaderTheme(), 1.0f))
        // refreshTitle recolors the title, refills the catalog and depends on the catalogAdapter
        // that initView set.
        refreshTitle()
        // 设置目录背景
        findViewById<LinearLayout>(R.id.drawer_content).setBackgroundColor(AccountManager.getInstance().getBackgroundColor())
        // 设置可拖动部分颜色
        val catalogFastScrollDrawable = getCatalogFastScrollDrawable()
        val catalogList = findViewById<ListView>(R.id.catalog_list_view)
        // The fast-scroll thumb is an ImageView inside a private AbsListView field. That field is
        // named mFastScroll from Lollipop on and mFastScroller before it, and mThumbImage is read
        // from the field's type. If a field is missing, fast scrolling has not created the
        // scroller object (the get on a null target throws), or the cast fails, the exception is
        // logged and the thumb keeps its current look.
        try {
            // 1.获取mFastScroller字段
            val mFastScrollerField: Field
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mFastScrollerField = AbsListView::class.java.getDeclaredField("mFastScroll")
            } else {
                mFastScrollerField = AbsListView::class.java.getDeclaredField("mFastScroller")
            }
            mFastScrollerField.isAccessible = true

            // 2.获取mFastScroller属性实例
            val faskScrollerObj = mFastScrollerField.get(catalogList)
            // 3.拿到自己set的drawable变量，赋值给它固有的drawable变量(修改它固有的drawable)
            val mThumbImageField = mFastScrollerField.type.getDeclaredField("mThumbImage")
            mThumbImageField.isAccessible = true
            val thumbImage = mThumbImageField.get(faskScrollerObj) as ImageView

            thumbImage.setImageDrawable(
                catalogFastScrollDrawable
            )
        } catch (e: Exception) {
            LogWrapper.error("fail to change scrollbar style ,error = $e")
        }
    }


    /**
     * Used as the Logger tag in refreshTitle.
     */
    private val tag = "ReaderViewLayout"
    /**
     * The book name color depends on readerConfig.getTheme() being 5, while the other tints come
     * from AccountManager's theme. When bookInfo is null only the name from bookData is shown, and
     * the sort icon, chapter count, catalog data, cover and click handler keep their previous
     * state.
     */
    fun refreshTitle() {
        val bookInfo = (readerClient.bookInfoProvider as BookDetail).bookInfo
        val readerConfig = readerClient.readerConfig
        if (readerConfig.getTheme() == 5) {
            findViewById<TextView>(R.id.title_book_name).setTextColor(
                ContextCompat.getColor(
                    context,
                    2131034228
                )
            )
        } else{
            findViewById<TextView>(R.id.title_book_name).setTextColor(
                ContextCompat.getColor(
                    context,
                    2131034197
                )
            )
        }
        if (bookInfo == null) {
            Logger.e(tag, "BookInfoProvider bookInfo为空")
            findViewById<TextView>(R.id.title_book_name).text =
                readerClient.bookInfoProvider.bookData.bookName
            return
        }
        val isOrderDesc = readerConfig.isCatalogDesc()
        // Two drawable resources are used, one for descending order and one otherwise, tinted with
        // the line color just as the right arrow is.
        findViewById<ImageView>(R.id.title_chapter_sort).also {
            val color = ReaderSkinManager.getLineColor(AccountManager.getInstance().getReaderTheme())
            val drawable = ContextCompat.getDrawable(
                BaseApplication.getAppContext(),
                if (isOrderDesc) 2131165701 else 2131165700
            )
            drawable?.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)  //设置颜色
            it.setImageDrawable(drawable)

        }
        val isBookEnd= CollectionUtils.isCompleted(bookInfo.creationStatus)
        // Completed and ongoing books use different string templates, and either one is formatted
        // with indexProvider.getSize(). For a 120-chapter book, 120 is filled into whichever
        // template applies.
        val templateId = if (isBookEnd) 2131624400 else 2131624401
        findViewById<TextView>(R.id.title_total_chapters).text =
            resources.getString(templateId, readerClient.indexProvider.getSize())

        (catalogAdapter as ReaderCatalogAdapter).setData(
            readerClient.indexProvider.getCatalogList(),
            readerClient.readerConfig.isCatalogDesc(),
            isBookEnd
        )

        findViewById<SimpleDraweeView>(R.id.title_origin_book_cover).setImageURI(
            bookInfo.thumbUrl
        )
        findViewById<TextView>(R.id.title_book_name).text = bookInfo.name
        findViewById<TextView>(R.id.title_book_author).text = bookInfo.author
        findViewById<ImageView>(R.id.title_right_arrow).setImageDrawable(getRightArrowDrawable())

        findViewById<View>(R.id.title_bottom_line).setBackgroundColor(
            ReaderSkinManager.getLineColor(AccountManager.getInstance().getReaderTheme())
        )
        // Each refreshTitle call replaces this listener and captures the current bookInfo. The
        // detail page opens for bookInfo.id, while the reported book_id comes from bookData
        // through bookId.
        findViewById<ConstraintLayout>(R.id.title_hotspot_area).setOnClickListener {
            val pageRecorder = CollectionUtils.getPageRecorder(this@ReaderViewLayout.context)
            ReaderNavigator.openBookDetail(this@ReaderViewLayout.context, bookInfo.id, pageRecorder, null, null)
            val args = ReportArgs()
            args.put("book_id", bookId)
            args.put("clicked_content", "page")
            args.put("enter_type", "click_reader")
            EventTracker.onEvent("click_catalogue", args)
        }
    }

    /**
     * Every id this class looks up with findViewById must exist in the layout returned here.
     */
    override fun getLayoutId(): Int {
        return 2131427512
    }

    override fun onExitClick(event: ClickEvent) {
        // The cast requires the host activity to be a ReaderActivity and throws ClassCastException
        // before the parent handles the click.
        val activity = activity as ReaderActivity
        super.onExitClick(event)
        // The exit event is reported after the parent has handled the click, with the bookId read
        // at that moment.
        val args = ReportArgs()
        args.put("book_id", bookId)
        args.put("clicked_content", "out")
        EventTracker.onEvent("click_reader", args)
    }
}
