/*
 * Names four scenes in which emoji are shown, numbered 1 to 4 on the wire, together with the
 * adapter that turns those numbers back into constants while decoding.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum EmojiSceneType implements WireEnum {
    /**
     * 搜索场景
     */
    EmojiSceneType_Search(1),

    /**
     * 推荐场景
     */
    EmojiSceneType_Recommend(2),

    /**
     * 笑脸展开
     */
    EmoticonExpand(3),

    /**
     * 收藏夹
     */
    Favourite(4);

    public static final ProtoAdapter<EmojiSceneType> ADAPTER = new ProtoAdapter_EmojiSceneType();

    private final int value;

    EmojiSceneType(int value) {
        this.value = value;
    }

    /**
     * Numbering starts at 1, so 0 gives null, as does any value above 4; the adapter's base class
     * reports that null as an unknown constant instead of a scene.
     */
    public static EmojiSceneType fromValue(int value) {
        switch(value) {
            case 1: return EmojiSceneType_Search;
            case 2: return EmojiSceneType_Recommend;
            case 3: return EmoticonExpand;
            case 4: return Favourite;
            default: return null;
        }
    }

    @Override
    public int getValue() {
        return this.value;
    }

    public static final class ProtoAdapter_EmojiSceneType extends EnumAdapter<EmojiSceneType> {
        public ProtoAdapter_EmojiSceneType() {
            super(EmojiSceneType.class);
        }

        @Override
        public EmojiSceneType fromValue(int value) {
            return EmojiSceneType.fromValue(value);
        }
    }
}
