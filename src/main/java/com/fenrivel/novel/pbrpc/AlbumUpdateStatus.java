/*
 * Maps the wire numbers 0, 1 and 2 to album update states: the adapter turns a decoded int32 into
 * a constant through fromValue and writes getValue back out.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * 专辑的更新状态
 */
public enum AlbumUpdateStatus implements WireEnum {
  /**
   * 专辑更新
   */
  AlbumUpdated(0),

  /**
   * 专辑未更新
   */
  AlbumNotUpdated(1),

  /**
   * 专辑停止更新
   */
  AlbumUpdateStop(2);

  public static final ProtoAdapter<AlbumUpdateStatus> ADAPTER = new ProtoAdapter_AlbumUpdateStatus();

  public static final class ProtoAdapter_AlbumUpdateStatus extends EnumAdapter<AlbumUpdateStatus> {
    public ProtoAdapter_AlbumUpdateStatus() {
      super(AlbumUpdateStatus.class);
    }

    @Override
    public AlbumUpdateStatus fromValue(int value) {
      return AlbumUpdateStatus.fromValue(value);
    }
  }

  /**
   * getValue returns this number, not ordinal(), so the encoding is fixed by the constructor
   * argument.
   */
  private final int value;

  AlbumUpdateStatus(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  /**
   * Any number outside 0 to 2 yields null rather than throwing, so callers must handle values from
   * a schema with more states.
   */
  public static AlbumUpdateStatus fromValue(int value) {
    switch (value) {
      case 0: return AlbumUpdated;
      case 1: return AlbumNotUpdated;
      case 2: return AlbumUpdateStop;
      default: return null;
    }
  }
}
