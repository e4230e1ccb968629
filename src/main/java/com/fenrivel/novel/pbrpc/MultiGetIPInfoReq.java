/*
 * Carries a request listing IP address strings, with an optional language code and an optional
 * int64 locate_type, as an immutable Wire protobuf message. Messages are made through Builder,
 * which decode also fills tag by tag, and newBuilder copies a message back into a Builder for
 * edits. ADAPTER turns messages into bytes and back. Field 1 is written once per list element and
 * fields 2 and 3 only when set. Unknown fields kept from decoding are written last, so they
 * survive a round trip.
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
import java.util.List;

public final class MultiGetIPInfoReq extends Message<MultiGetIPInfoReq, MultiGetIPInfoReq.Builder> {
  /**
   * The one codec instance shared by encode, decode and size, and handed to Message through the
   * constructor.
   */
  public static final ProtoAdapter<MultiGetIPInfoReq> ADAPTER = new ProtoAdapter_MultiGetIPInfoReq();

  private static final long serialVersionUID = 0L;

  public static final Long DEFAULT_LOCATE_TYPE = 0L;

  public static final String DEFAULT_ISO_LANGUAGE = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> ip_list;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String iso_language;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long locate_type;

  /**
   * Builds a message with no unknown fields.
   */
  public MultiGetIPInfoReq(List<String> ip_list, String iso_language, Long locate_type) {
    this(ip_list, iso_language, locate_type, ByteString.EMPTY);
  }

  public MultiGetIPInfoReq(List<String> ip_list, String iso_language, Long locate_type,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Keeps an unmodifiable copy, so later changes to the builder's list do not reach this
    // message.
    this.ip_list = Internal.immutableCopyOf("ip_list", ip_list);
    this.iso_language = iso_language;
    this.locate_type = locate_type;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Internal.copyOf gives the builder a copy-on-write list, so adding to builder.ip_list leaves
    // this message's list unchanged.
    builder.ip_list = Internal.copyOf(this.ip_list);
    builder.iso_language = iso_language;
    builder.locate_type = locate_type;
    // Unknown fields carry over, so a message rebuilt from this builder re-encodes them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof MultiGetIPInfoReq)) return false;
    MultiGetIPInfoReq o = (MultiGetIPInfoReq) other;
    // Unknown fields count toward equality, so two messages with the same known fields but
    // different extra tags are not equal. Internal.equals treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && ip_list.equals(o.ip_list)
        && Internal.equals(iso_language, o.iso_language)
        && Internal.equals(locate_type, o.locate_type);
  }

  @Override
  public int hashCode() {
    // hashCode is a cached field inherited from Message, and zero means not yet computed. A
    // message whose hash really is zero therefore recomputes it on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode() * 37;
      result = FieldUtils.addHash(ip_list, result, 37);
      // A null optional field adds 0, so the hash stays defined when a field is unset.
      result = (result + (iso_language != null ? iso_language.hashCode() : 0)) * 37;
      result = result + (locate_type != null ? locate_type.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Only set or non-empty fields are added, each as a ", name=value" piece.
    if (!ip_list.isEmpty()) builder.append(", ip_list=").append(ip_list);
    if (iso_language != null) builder.append(", iso_language=").append(iso_language);
    if (locate_type != null) builder.append(", locate_type=").append(locate_type);
    return FieldUtils.wrapFields(builder, 0, 2, "MultiGetIPInfoReq{", '}');
  }

  public static final class ProtoAdapter_MultiGetIPInfoReq extends ProtoAdapter<MultiGetIPInfoReq> {
    public ProtoAdapter_MultiGetIPInfoReq() {
      super(FieldEncoding.LENGTH_DELIMITED, MultiGetIPInfoReq.class);
    }

    @Override
    public int encodedSize(MultiGetIPInfoReq value) {
      // Must add up to exactly the bytes encode writes. Null scalars and an empty list contribute
      // nothing.
      return ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.ip_list)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.iso_language)
          + ProtoAdapter.INT64.encodedSizeWithTag(3, value.locate_type)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, MultiGetIPInfoReq value) throws IOException {
      // The order of these calls fixes the byte layout, with unknown fields going last.
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.ip_list);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.iso_language);
      ProtoAdapter.INT64.encodeWithTag(writer, 3, value.locate_type);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public MultiGetIPInfoReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once this message's bytes are used up.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-1 occurrence appends one address, keeping duplicates and wire order. For tags
          // 2 and 3, a later occurrence overwrites an earlier one.
          case 1: builder.ip_list.add(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.iso_language(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.locate_type(ProtoAdapter.INT64.decode(reader)); break;
          default: {
            // Unrecognised tags are skipped here but buffered by the reader, which hands them back
            // through endMessageAndGetUnknownFields below.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public MultiGetIPInfoReq redact(MultiGetIPInfoReq value) {
      // No known field is redacted, so redaction only drops the unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<MultiGetIPInfoReq, Builder> {
    public List<String> ip_list;

    public String iso_language;

    public Long locate_type;

    public Builder() {
      // Starts with an empty mutable list, so decode can add elements directly without going
      // through the setter.
      ip_list = Internal.newMutableList();
    }

    public Builder iso_language(String iso_language) {
      this.iso_language = iso_language;
      return this;
    }

    public Builder locate_type(Long locate_type) {
      this.locate_type = locate_type;
      return this;
    }

    public Builder ip_list(List<String> ip_list) {
      // Rejects a null list or null elements up front. The list is kept by reference until build
      // makes its immutable copy.
      Internal.checkElementsNotNull(ip_list);
      this.ip_list = ip_list;
      return this;
    }

    @Override
    public MultiGetIPInfoReq build() {
      return new MultiGetIPInfoReq(ip_list, iso_language, locate_type, super.buildUnknownFields());
    }
  }
}
