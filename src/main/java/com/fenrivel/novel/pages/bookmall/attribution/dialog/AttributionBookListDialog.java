/*
 * Shows a bottom-sheet dialog with a horizontal row of books, a title line with a highlighted tag,
 * and an add-to-shelf button. The constructor inflates the layout, binds the views, then sets up
 * the list and the click handlers. Callers then supply books through setBooks, the title through
 * showPopupTitle, and the listeners, and they drive the button through updateState.
 * addShelfEnabled is the shared state: updateState writes it and the add-shelf click handler reads
 * it, so taps are dropped while a book is loading or after it has been added. Every handled tap is
 * reported through EventLogger, and tapping a book opens it through ShareHelper.
 */
package com.fenrivel.novel.pages.bookmall.attribution.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.baselib.adapter.recycler.RecyclerHeaderFooterAdapter;
import com.fenrivel.baselib.widget.decoration.DividerItemDecorationFixed;
import com.fenrivel.baselib.widget.recycler.RecyclerViewItemClickListener;
import com.fenrivel.novel.pages.bookmall.attribution.adapter.UgBookListAdapter;

import lib.novel.base.event.EventParams;
import shared.novel.base.ui.dialog.BaseDialog;
import lib.app.biz.mall.attribution.helper.EventLogger;
import lib.app.biz.mall.attribution.helper.shelf.model.AddShelfState;
import lib.app.biz.mall.model.book.BookItem;
import lib.app.biz.route.ShareHelper;
import lib.app.biz.track.book.BookTracker;
import shared.lib.util.common.TextUtils2;
import lib.image.view.drawable.RotatingDrawable;

import java.util.List;

public final class AttributionBookListDialog extends BaseDialog {

    public UgBookListAdapter adapter;

    /**
     * Gate for the add-shelf button. updateState clears it in the LOADING and ADDED states and
     * sets it in every other case, and the click handler forwards taps only while it is true.
     */
    public boolean addShelfEnabled;

    /**
     * Optional; while it is null, add-shelf taps are neither forwarded nor reported.
     */
    public AddShelfListener addShelfListener;

    /**
     * Optional; a close tap is still reported when no listener is set.
     */
    public CloseListener closeListener;

    public final ImageView closeButton;
    public final TextView descView;
    public final RecyclerView bookList;

    public final ConstraintLayout addShelfLayout;
    public final ImageView loadingView;
    public final TextView addShelfText;

    public AttributionBookListDialog(Context context) {
        super(context, 2131689714);

        // Starts enabled so the button works before any updateState call.
        this.addShelfEnabled = true;

        // The content view has to be set before the findViewById calls below, which look up views
        // in this layout.
        setContentView(2131427506);

        View view = this.findViewById(2131232002);
        this.descView = (TextView) view;
        view = this.findViewById(2131230944);
        this.closeButton = (ImageView) view;
        view = this.findViewById(2131231527);
        this.bookList = (RecyclerView) view;
        view = this.findViewById(2131230823);
        this.addShelfLayout = (ConstraintLayout) view;
        view = this.findViewById(2131231196);
        this.loadingView = (ImageView) view;
        view = this.findViewById(2131231925);
        this.addShelfText = (TextView) view;
        this.setupRecyclerView();
        this.setupClickListeners();
    }

    public final void setupRecyclerView() {
        // Orientation 0 is horizontal, so the books scroll sideways in a single row.
        this.bookList.setLayoutManager(new LinearLayoutManager(this.getContext(), 0, false));
        this.bookList.addItemDecoration(this.createItemDecoration());
        this.adapter = new UgBookListAdapter();
        this.bookList.setAdapter(this.adapter);
    }

    /**
     * Maps an add-shelf state to the button's look and whether it can be tapped. LOADING shows a
     * spinning icon over the add label at 0.24 alpha. ADDED hides the icon and switches to the
     * added label at 0.4 alpha. A null state or any other state falls through to the enabled,
     * fully opaque add label with the icon hidden.
     */
    public final void updateState(AddShelfState state) {
        if (state != null) {
            switch (state) {
                case LOADING:
                    this.addShelfEnabled = false;
                    Drawable drawable = ContextCompat.getDrawable(this.getContext(), 2131165867);
                    if (drawable != null) {
                        // Wraps the icon so that it rotates. If the drawable cannot be loaded, the
                        // loading view keeps whatever image it already had but is still made
                        // visible.
                        RotatingDrawable rotating = new RotatingDrawable(drawable, 1000);
                        this.loadingView.setImageDrawable(rotating);
                    }

                    this.loadingView.setVisibility(0);
                    this.addShelfText.setText(2131624007);
                    this.addShelfLayout.setAlpha(0.24F);
                    return;
                case ADDED:
                    this.addShelfEnabled = false;
                    this.loadingView.setVisibility(8);
                    this.addShelfText.setText(2131624025);
                    this.addShelfLayout.setAlpha(0.4F);
                    return;
                default:
                    break;
            }
        }

        this.addShelfEnabled = true;
        this.loadingView.setVisibility(8);
        this.addShelfText.setText(2131624007);
        this.addShelfLayout.setAlpha(1.0F);
    }

    /**
     * Lays the window out full width (-1), at content height (-2) and pinned to the bottom
     * (gravity 80). It is dimmed by half and closes on a tap outside it. The dialog is shown only
     * when a window exists; with no window, super.showDialog is never called.
     */
    @Override
    public void showDialog() {
        Window window = this.getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = -1;
            attributes.height = -2;
            attributes.gravity = 80;
            window.setAttributes(attributes);
            window.setWindowAnimations(2131690247);
            window.setDimAmount(0.5F);
            this.setCanceledOnTouchOutside(true);

            super.showDialog();
        }
    }

    /**
     * Wires three handlers; each passes the view to ClickAgent first, then does its own work.
     */
    public final void setupClickListeners() {
        this.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ClickAgent.onClick(view);
                CloseListener listener = closeListener;
                if (listener != null) {
                    listener.onCloseClick(view);
                }
                EventLogger.logger.reportClick("close");
            }
        });
        this.addShelfLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ClickAgent.onClick(view);
                // A tap needs both a listener and the enabled flag; otherwise it does nothing, and
                // nothing is reported either.
                if (addShelfListener != null) {
                    if (addShelfEnabled) {
                        AddShelfListener listener = addShelfListener;
                        if (listener != null) {
                            listener.onAddShelfClick(view);
                        }
                        EventLogger.logger.reportClick("add_bookshelf");
                    }
                }
            }
        });
        RecyclerView recyclerView = this.bookList;
        recyclerView.addOnItemTouchListener(new RecyclerViewItemClickListener(recyclerView) {
            @Override
            public void onItemClick(View view, int pos) {
                // Finds the tapped book by its position in the adapter's current data list. If the
                // adapter or the list is null, item stays null, so no book is opened but the
                // generic "book" tap is still reported.
                BookItem item;
                RecyclerHeaderFooterAdapter currentAdapter = AttributionBookListDialog.this.adapter;
                List books = currentAdapter != null ? currentAdapter.getDataList() : null;
                if (books != null) {
                    item = (BookItem) books.get(pos);
                } else {
                    item = null;
                }

                // Both parameters are sent with the open-book call as fixed module context.
                EventParams params = new EventParams();
                params.put("module_name", "first_launch");
                params.put("is_inter_feed", "0");
                if (item != null) {
                    ShareHelper router = ShareHelper.smartRouter;
                    Context context = AttributionBookListDialog.this.getContext();
                    String bookId = item.getBookId();
                    BookTracker tracker = BookTracker.INSTANCE.getTracker();
                    RecyclerHeaderFooterAdapter listAdapter = AttributionBookListDialog.this.adapter;
                    // The source and genre type come from the tracker and are based on the whole
                    // list shown, not only on the tapped book.
                    String from = tracker.getFrom(listAdapter != null ? listAdapter.getDataList() : null);
                    tracker = BookTracker.INSTANCE.getTracker();
                    listAdapter = AttributionBookListDialog.this.adapter;
                    String genreType = tracker.getGenreType(listAdapter != null ? listAdapter.getDataList() : null);
                    ShareHelper.openBook(router, context, bookId, params, from, genreType, "ug", 0, 0, false, 448, (Object) null);
                    EventLogger.logger.reportBookClick(item.getBookId());
                }

                // Reported on every item tap, after the book-specific report whenever a book was
                // found.
                EventLogger.logger.reportClick("book");
            }
        });
    }

    /**
     * Builds a horizontal divider decoration (orientation 0). It draws one drawable between items
     * and a second drawable before the first item and after the last.
     */
    public final DividerItemDecorationFixed createItemDecoration() {
        DividerItemDecorationFixed decoration = new DividerItemDecorationFixed(this.getContext(), 0);
        decoration.setDrawable(ContextCompat.getDrawable(this.getContext(), 2131165552));
        decoration.setStartDrawable(ContextCompat.getDrawable(this.getContext(), 2131165553));
        decoration.setEndDrawable(ContextCompat.getDrawable(this.getContext(), 2131165553));
        return decoration;
    }

    /**
     * Sets the description to a formatted title with the tag shown in a highlight color. An empty
     * tag is replaced by a default string resource before formatting.
     */
    public final void showPopupTitle(String tag) {
        String actualTag = tag;
        if (TextUtils2.isEmpty(tag)) {
            actualTag = this.getContext().getString(2131624010);
        }

        String title = this.getContext().getString(2131624009, new Object[]{actualTag});
        int length = title.length();
        int index = 0;

        // The highlighted part starts at the '#' marker and covers the tag after it.
        int hashIndex;
        // Scans for the first '#' in the formatted title; hashIndex stays -1 when the title has
        // none.
        while (true) {
            if (index >= length) {
                hashIndex = -1;
                break;
            }

            boolean isHash;
            if (title.charAt(index) == '#') {
                isHash = true;
            } else {
                isHash = false;
            }

            if (isHash) {
                hashIndex = index;
                break;
            }

            ++index;
        }

        // The span runs from '#' through the end of the tag, so the tag length plus one covers the
        // marker as well. If the title came out as "Books for #Romance", hashIndex is 10 and end
        // is 10 + 7 + 1 = 18, which covers the 8 characters of "#Romance".
        int end = hashIndex;
        if (actualTag != null) {
            end += actualTag.length() + 1;
        }

        SpannableString spannable = new SpannableString(title);
        ForegroundColorSpan color = new ForegroundColorSpan(ContextCompat.getColor(this.getContext(), 2131034297));
        // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge of the span is not
        // colored.
        spannable.setSpan(color, hashIndex, end, 33);
        this.descView.setText(spannable);
    }

    /**
     * Replaces the list's data; does nothing if the adapter has not been created yet.
     */
    public final void setBooks(List<? extends BookItem> list) {
        RecyclerHeaderFooterAdapter currentAdapter = this.adapter;
        if (currentAdapter != null) {
            currentAdapter.setDataList(list);
        }
    }

    public final void setCloseListener(CloseListener listener) {
        this.closeListener = listener;
    }

    public final void setAddShelfListener(AddShelfListener listener) {
        this.addShelfListener = listener;
    }

    /**
     * Callback for the close button.
     */
    public interface CloseListener {
        void onCloseClick(View view);
    }

    /**
     * Callback for the add-shelf button, invoked only while the button is enabled.
     */
    public interface AddShelfListener {
        void onAddShelfClick(View view);
    }
}
