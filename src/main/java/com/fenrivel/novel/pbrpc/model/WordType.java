/*
 * Enumerates eleven word kinds, each with a fixed integer code from 1 to 11 that also appears as
 * the string in its annotation. findByValue turns a code back into its constant and getValue
 * returns it, so the two round-trip for every listed code.
 */
package com.fenrivel.novel.pbrpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import f.o.e.v.b;

@RpcKeep
public enum WordType {
    @b("1")
    Text(1),
    @b("2")
    Book(2),
    @b("3")
    Author(3),
    @b("4")
    Category(4),
    @b("5")
    Role(5),
    @b("6")
    History(6),
    @b("7")
    Bookshelf(7),
    @b("8")
    Topic(8),
    @b("9")
    CategoryAlias(9),
    @b("10")
    CreationStatus(10),
    @b("11")
    ComicWord(11);

    private final int value;
    private WordType(int value) {
        this.value = value;
    }

    /**
     * Looks up the constant with a switch; any code outside 1 to 11, such as 0 or 12, returns
     * null, so callers must check before use.
     */
    public static WordType findByValue(int value) { 
        switch (value) {
            case 1:
                return Text;
            case 2:
                return Book;
            case 3:
                return Author;
            case 4:
                return Category;
            case 5:
                return Role;
            case 6:
                return History;
            case 7:
                return Bookshelf;
            case 8:
                return Topic;
            case 9:
                return CategoryAlias;
            case 10:
                return CreationStatus;
            case 11:
                return ComicWord;
            default:
                return null;
        }
    }

    public int getValue() {
        return value;
    }
}
