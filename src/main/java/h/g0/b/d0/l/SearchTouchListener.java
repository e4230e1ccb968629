/*
 * Touch listener on the list; when a touch starts, it clears the input's focus and hides the
 * keyboard.
 */
package h.g0.b.d0.l;

import android.view.MotionEvent;
import android.view.View;

import com.fenrivel.novel.pages.search.SearchFragment;

import app.common.view.ext.ViewUtils;
import e.books.reading.apps.databinding.FragmentBooksearchBinding;

/** A touch on the list takes the focus from the search input and puts the keyboard away. */
public final class SearchTouchListener implements View.OnTouchListener {
    public final SearchFragment fragment;
    public final FragmentBooksearchBinding binding;

    public SearchTouchListener(SearchFragment fragment, FragmentBooksearchBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // It acts only on ACTION_DOWN while the input has focus, so the moves of a drag and
        // touches made with the keyboard already away are ignored.
        if (event.getAction() == MotionEvent.ACTION_DOWN && binding.searchInput.hasFocus()) {
            binding.searchInput.clearFocus();
            ViewUtils.hideKeyboard(fragment.getActivity());
        }
        // Returning false leaves the touch unconsumed, so the list still scrolls and rows still
        // get their clicks.
        return false;
    }
}
