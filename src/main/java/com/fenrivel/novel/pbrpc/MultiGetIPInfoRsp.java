/*
 * Carries a response that maps string keys to GetIPInfoRsp messages, as a Wire protobuf message
 * with a single map field at tag 1. The adapter encodes each map entry as its own tag-1 record
 * through a map adapter built once per adapter instance. decode merges those records into the
 * builder's map and then builds the message. Unknown tags are kept and written after the map, so
 * they survive re-encoding.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import support.helper.text.util.FieldUtils;

import okio.ByteString;

import java.io.IOException;
import java.util.Map;

public final class MultiGetIPInfoRsp extends Message<MultiGetIPInfoRsp, MultiGetIPInfoRsp.Builder> {
  public static final ProtoAdapter<MultiGetIPInfoRsp> ADAPTER = new ProtoAdapter_MultiGetIPInfoRsp();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.fenrivel.novel.pbrpc.GetIPInfoRsp#ADAPTER",
      keyAdapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final Map<String, GetIPInfoRsp> location_kv;

  public MultiGetIPInfoRsp(Map<String, GetIPInfoRsp> location_kv) {
    this(location_kv, ByteString.EMPTY);
  }

  public MultiGetIPInfoRsp(Map<String, GetIPInfoRsp> location_kv, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Stores an unmodifiable copy, so the builder's map can change afterwards without affecting
    // this message.
    this.location_kv = Internal.immutableCopyOf("location_kv", location_kv);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // The builder gets its own copy, so edits made there leave this message untouched.
    builder.location_kv = Internal.copyOf(this.location_kv);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof MultiGetIPInfoRsp)) return false;
    MultiGetIPInfoRsp o = (MultiGetIPInfoRsp) other;
    return unknownFields().equals(o.unknownFields())
        && location_kv.equals(o.location_kv);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // For example, with unknown-field hash h and map hash m, the cached value is h * 37 + m.
      // Zero is read as not yet computed.
      result = result * 37 + location_kv.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // An empty map adds no piece to the text passed to FieldUtils.
    if (!location_kv.isEmpty()) builder.append(", location_kv=").append(location_kv);
    return FieldUtils.replacePrefix(builder, 0, 2, "MultiGetIPInfoRsp{", '}');
  }

  public static final class ProtoAdapter_MultiGetIPInfoRsp extends ProtoAdapter<MultiGetIPInfoRsp> {
    /**
     * Built once per adapter from the string key adapter and GetIPInfoRsp.ADAPTER. Size, encode
     * and decode all share it.
     */
    private final ProtoAdapter<Map<String, GetIPInfoRsp>> location_kv = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING,  GetIPInfoRsp.ADAPTER);

    public ProtoAdapter_MultiGetIPInfoRsp() {
      super(FieldEncoding.LENGTH_DELIMITED, MultiGetIPInfoRsp.class);
    }

    @Override
    public int encodedSize(MultiGetIPInfoRsp value) {
      // Covers every map entry with its tag plus the retained unknown-field bytes, matching what
      // encode writes.
      return location_kv.encodedSizeWithTag(1, value.location_kv)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, MultiGetIPInfoRsp value) throws IOException {
      location_kv.encodeWithTag(writer, 1, value.location_kv);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public MultiGetIPInfoRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-1 record decodes to a single entry, and putAll merges it in, so a repeated
          // key keeps the last value seen.
          case 1: builder.location_kv.putAll(location_kv.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public MultiGetIPInfoRsp redact(MultiGetIPInfoRsp value) {
      Builder builder = value.newBuilder();
      // Replaces each map value with its redacted form, so redaction reaches the nested
      // GetIPInfoRsp messages and not just this level.
      Internal.redactElements(builder.location_kv, GetIPInfoRsp.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<MultiGetIPInfoRsp, Builder> {
    public Map<String, GetIPInfoRsp> location_kv;

    public Builder() {
      // Starts empty and mutable, so decode can putAll into it straight away.
      location_kv = Internal.newMutableMap();
    }

    public Builder location_kv(Map<String, GetIPInfoRsp> location_kv) {
      // Fails fast on a null map or null entries. The map is kept by reference until build copies
      // it.
      Internal.checkElementsNotNull(location_kv);
      this.location_kv = location_kv;
      return this;
    }

    @Override
    public MultiGetIPInfoRsp build() {
      return new MultiGetIPInfoRsp(location_kv, super.buildUnknownFields());
    }
  }
}
