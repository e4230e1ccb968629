package lib.novel.app.pages.common.model;

/** How a book is consumed: read as text, listened to, or watched as a series. Stored by value. */
public enum BookType {
    READ(0),
    LISTEN(1),
    SERIES(2);

    private final int value;

    BookType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** READ for an unknown value. */
    public static BookType findByValue(int value) {
        for (BookType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return READ;
    }
}
