/*
 * Enum of search word type codes 1 to 11. Gson reads and writes the quoted numbers, and
 * findByValue maps an int code back to its constant.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

//搜索word的topic
public enum WordType {
    @SerializedName("1")
    Text(1),
    @SerializedName("2")
    Book(2),
    @SerializedName("3")
    Author(3),
    @SerializedName("4")
    Category(4),
    @SerializedName("5")
    Role(5),
    @SerializedName("6")
    History(6),
    @SerializedName("7")
    Bookshelf(7),
    @SerializedName("8")
    Topic(8),
    @SerializedName("9")
    CategoryAlias(9),
    @SerializedName("10")
    ComicWord(10),
    @SerializedName("11")
    CreationStatus(11),

    ;
    /**
     * Code sent over the wire. It starts at 1, so it never equals the constant's ordinal; for
     * example, Book has ordinal 1 but value 2.
     */
    public final int value;

    WordType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static WordType findByValue(int value) {
        switch(value) {
            case 1: return Text;
            case 2: return Book;
            case 3: return Author;
            case 4: return Category;
            case 5: return Role;
            case 6: return History;
            case 7: return Bookshelf;
            case 8: return Topic;
            case 9: return CategoryAlias;
            case 10: return ComicWord;
            case 11: return CreationStatus;
            // Zero, negatives and codes above 11 return null.
            default: return null;
        }
    }
}
