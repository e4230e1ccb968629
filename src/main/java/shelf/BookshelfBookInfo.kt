package shelf

/** A series to put on (or take off) the bookshelf, and where the request came from. */
class BookshelfBookInfo(val seriesId: String, val source: String?)
