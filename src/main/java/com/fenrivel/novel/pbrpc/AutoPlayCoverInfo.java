/*
 * Wire protobuf message holding one optional string, episode_vid, under tag 1. The Builder
 * collects it along with any unknown bytes, and build() passes both to the full constructor. The
 * nested adapter writes the field and then the unknown bytes verbatim, and it decodes by reading
 * tags into a fresh Builder. equals and hashCode include the unknown bytes, but toString does not.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

import java.io.IOException;

/**
 * 自动播放封面信息
 */
public final class AutoPlayCoverInfo extends Message<AutoPlayCoverInfo, AutoPlayCoverInfo.Builder> {
  /**
   * Single adapter instance handed to the superclass by every constructor.
   */
  public static final ProtoAdapter<AutoPlayCoverInfo> ADAPTER = new ProtoAdapter_AutoPlayCoverInfo();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_EPISODE_VID = "";

  /**
   * 剧集 Vid
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String episode_vid;

  /**
   * Leaves episode_vid null, with no unknown bytes.
   */
  public AutoPlayCoverInfo() {
    super(ADAPTER, ByteString.EMPTY);
  }

  public AutoPlayCoverInfo(String episode_vid) {
    // Convenience form with no unknown bytes.
    this(episode_vid, ByteString.EMPTY);
  }

  public AutoPlayCoverInfo(String episode_vid, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.episode_vid = episode_vid;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AutoPlayCoverInfo)) return false;
    AutoPlayCoverInfo o = (AutoPlayCoverInfo) other;
    // Unknown bytes must match as well, and Internal.equals treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(episode_vid, o.episode_vid);
  }

  @Override
  public int hashCode() {
    // The inherited cache uses zero for not yet computed, so a real hash of 0 is recomputed on
    // each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (episode_vid != null ? episode_vid.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.episode_vid = episode_vid;
    // Carrying the unknown bytes over keeps them through a rebuild.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (episode_vid != null) builder.append(", episode_vid=").append(episode_vid);
    // The leading ", " is replaced by the class name, so episode_vid "v1" gives
    // "AutoPlayCoverInfo{episode_vid=v1}"; with it null, the result is "AutoPlayCoverInfo{}".
    return builder.replace(0, 2, "AutoPlayCoverInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<AutoPlayCoverInfo, Builder> {
    public String episode_vid;

    public Builder() {
    }

    public Builder episode_vid(String episode_vid) {
      this.episode_vid = episode_vid;
      return this;
    }

    @Override
    public AutoPlayCoverInfo build() {
      // buildUnknownFields supplies bytes gathered through addUnknownFields, so fields this schema
      // does not know survive.
      return new AutoPlayCoverInfo(episode_vid, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_AutoPlayCoverInfo extends ProtoAdapter<AutoPlayCoverInfo> {
    public ProtoAdapter_AutoPlayCoverInfo() {
      // LENGTH_DELIMITED because a nested message is written as a length prefix followed by its
      // bytes.
      super(FieldEncoding.LENGTH_DELIMITED, AutoPlayCoverInfo.class);
    }

    @Override
    public int encodedSize(AutoPlayCoverInfo value) {
      // A null episode_vid counts 0 bytes; unknown bytes count at raw length because encode writes
      // them verbatim.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.episode_vid)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AutoPlayCoverInfo value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.episode_vid);
      // Unknown bytes go after the known field, unchanged.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AutoPlayCoverInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage is needed by endMessageAndGetUnknownFields to close this
      // message and return skipped fields.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If tag 1 repeats, the last value wins.
          case 1: builder.episode_vid(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // The reader consumes the unrecognised field and retains it for
            // endMessageAndGetUnknownFields.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public AutoPlayCoverInfo redact(AutoPlayCoverInfo value) {
      Builder builder = value.newBuilder();
      // Only unknown bytes are removed; episode_vid passes through unredacted.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
