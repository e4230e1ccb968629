/*
 * Enumerates the relation between two users with the protobuf numbers 1 to 4. fromValue maps a
 * wire number back to its constant and returns null for any other number, including 0. The nested
 * EnumAdapter uses that lookup when decoding.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * 用户关系
 */
public enum UserRelationType implements WireEnum {
  /**
   * 没有关系
   */
  UserRelationType_None(1),

  /**
   * 关注
   */
  UserRelationType_Follow(2),

  /**
   * 被关注
   */
  Followed(3),

  /**
   * 互相关注
   */
  MutualFollow(4);

  /**
   * Messages with a field of this type refer to this adapter.
   */
  public static final ProtoAdapter<UserRelationType> ADAPTER = new ProtoAdapter_UserRelationType();

  /**
   * This is the number written on the wire, not the ordinal: UserRelationType_None has ordinal 0
   * but value 1.
   */
  private final int value;

  UserRelationType(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  public static UserRelationType fromValue(int value) {
    switch (value) {
      case 1: return UserRelationType_None;
      case 2: return UserRelationType_Follow;
      case 3: return Followed;
      case 4: return MutualFollow;
      // Numbers outside 1 to 4, such as 0 or 5, have no constant.
      default: return null;
    }
  }

  public static final class ProtoAdapter_UserRelationType extends EnumAdapter<UserRelationType> {
    public ProtoAdapter_UserRelationType() {
      super(UserRelationType.class);
    }

    @Override
    public UserRelationType fromValue(int value) {
      // Decoding delegates to the static lookup, so both paths always map numbers the same way.
      return UserRelationType.fromValue(value);
    }
  }
}
