/*
 * An immutable identifier that pairs a book id with a BookType. Equality and hashing use both
 * fields, so keys work in maps and sets. The string constructor turns a type value into a
 * BookType.
 */
package shared.app.biz.book.key;

import java.util.Objects;

import lib.novel.app.pages.common.model.BookType;

/** Names one book of one kind: a book read as text and the same book listened to are two keys. */
public class BookKey {
    public final String bookId;
    public final BookType bookType;

    public BookKey(String bookId, BookType bookType) {
        this.bookId = bookId;
        this.bookType = bookType;
    }

    /** A key from a book info's type value ("0" read, "1" listen, "2" series). */
    public BookKey(String bookId, String typeValue) {
        this(bookId, parseType(typeValue));
    }

    /**
     * Null or non-numeric text falls back to READ; a number goes to BookType.findByValue
     * unchanged.
     */
    static BookType parseType(String typeValue) {
        try {
            return BookType.findByValue(Integer.parseInt(typeValue));
        } catch (NumberFormatException e) {
            return BookType.READ;
        }
    }

    public String getBookId() {
        return bookId;
    }

    public BookType getBookType() {
        return bookType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BookKey)) {
            return false;
        }
        BookKey other = (BookKey) o;
        // Objects.equals lets two keys with null ids count as equal when their types match.
        return Objects.equals(bookId, other.bookId) && bookType == other.bookType;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal keys hash alike.
        return Objects.hash(bookId, bookType);
    }

    @Override
    public String toString() {
        return bookId + "/" + bookType;
    }
}
