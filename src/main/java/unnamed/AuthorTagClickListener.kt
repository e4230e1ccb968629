/*
 * Reports which tag of a book's description page was tapped, through the fragment's reporter.
 */
package unnamed

import android.view.View
import com.fenrivel.novel.pages.detail.widget.BookDescriptionFragment
import com.fenrivel.novel.rpc.model.ApiBookInfo

/** A tap on the author (0, 2) or the category (1, 3) of a book's description page is reported. */
class AuthorTagClickListener(
    private val index: Int,
    private val fragment: BookDescriptionFragment,
    private val bookInfo: ApiBookInfo
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Only the index's parity matters: 2 gives author and 3 gives category.
        val clicked = if (index % 2 == 0) "author" else "category"
        // A null reporter reports nothing, and a null book id falls back to the fragment's bookId.
        fragment.reporter?.reportClick(
            bookInfo.id ?: fragment.bookId,
            BookDescriptionFragment.isBookSwitchable(fragment),
            clicked
        )
    }
}
