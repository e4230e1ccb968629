/*
 * The single shelf status, carried by AddBookShelfRequest.
 */
package core.novel.biz.detail.data.status;

/** How a book is put on the shelf: to read it. */
public enum ReadStatus {
    READ
}
