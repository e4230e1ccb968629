/*
 * Source page codes from 1 to 6. Each @SerializedName string equals the constant's int value, so
 * Gson writes and reads the number. getValue gives the int and findByValue reverses it.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.annotation.RpcKeep;


@RpcKeep
public enum I18nSourcePageType {
    @SerializedName("1")
    BookMall(1),
    @SerializedName("2")
    BookTopicListPage(2),
    @SerializedName("3")
    NotificationMessage(3),
    @SerializedName("4")
    Reader(4),
    @SerializedName("5")
    Detail(5),
    @SerializedName("6")
    ChapterCommentList(6);

    private final int value;

    private I18nSourcePageType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Find the enum type by its integer value.
     *
     * @return null if the value is not found.
     */
    public static I18nSourcePageType findByValue(int value) {
        // Only 1 through 6 are mapped, so 0, negative values and anything from 7 upward return
        // null; a caller holding a raw int must null-check the lookup.
        switch (value) {
            case 1:
                return BookMall;
            case 2:
                return BookTopicListPage;
            case 3:
                return NotificationMessage;
            case 4:
                return Reader;
            case 5:
                return Detail;
            case 6:
                return ChapterCommentList;
            default:
                return null;
        }
    }
}
