/*
 * Defines an immutable Wire protobuf message with one optional int64 field, hit_ab, under tag 1.
 * Values go in through the Builder or the constructors, and the ADAPTER turns messages to and from
 * bytes. Tags the decoder does not know are kept as unknown-field bytes, written back on encode
 * and counted in equality and hashing.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import common.text.builder.util.FieldUtils;

import okio.ByteString;

import java.io.IOException;

public final class ABParams extends Message<ABParams, ABParams.Builder> {
  public static final ProtoAdapter<ABParams> ADAPTER = new ProtoAdapter_ABParams();

  private static final long serialVersionUID = 0L;

  public static final Long DEFAULT_HIT_AB = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long hit_ab;

  public ABParams(Long hit_ab) {
    // Uses ByteString.EMPTY as the unknown-fields value, so a message built here carries none.
    this(hit_ab, ByteString.EMPTY);
  }

  public ABParams(Long hit_ab, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.hit_ab = hit_ab;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.hit_ab = hit_ab;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ABParams)) return false;
    ABParams o = (ABParams) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(hit_ab, o.hit_ab);
  }

  @Override
  public int hashCode() {
    // hashCode is the cached field inherited from Message, and 0 means not yet computed, so a hash
    // that truly equals 0 is recomputed on every call. Example: hit_ab 5 with no unknown fields
    // gives ByteString.EMPTY.hashCode() * 37 + 5.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (hit_ab != null ? hit_ab.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each present field adds a leading ", ", so a null hit_ab leaves the builder empty.
    if (hit_ab != null) builder.append(", hit_ab=").append(hit_ab);
    return FieldUtils.wrapFields(builder, 0, 2, "ABParams{", '}');
  }

  public static final class Builder extends Message.Builder<ABParams, Builder> {
    public Long hit_ab;

    public Builder() {
    }

    public Builder hit_ab(Long hit_ab) {
      this.hit_ab = hit_ab;
      return this;
    }

    @Override
    public ABParams build() {
      return new ABParams(hit_ab, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_ABParams extends ProtoAdapter<ABParams> {
    public ProtoAdapter_ABParams() {
      super(FieldEncoding.LENGTH_DELIMITED, ABParams.class);
    }

    @Override
    public int encodedSize(ABParams value) {
      // A null hit_ab sizes to 0 and encode skips it, so an unset field stays unset after a round
      // trip. hit_ab 5 costs 2 bytes: one for the tag-1 key and one for the varint.
      return ProtoAdapter.INT64.encodedSizeWithTag(1, value.hit_ab)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ABParams value) throws IOException {
      ProtoAdapter.INT64.encodeWithTag(writer, 1, value.hit_ab);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ABParams decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes. If tag 1 appears twice, the later
      // value overwrites the earlier one.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.hit_ab(ProtoAdapter.INT64.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Tags skipped in the default branch are buffered by the reader and collected here against
      // the token from beginMessage, so re-encoding writes them back.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ABParams redact(ABParams value) {
      // hit_ab is not marked redacted, so redaction keeps it and drops only the unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
