/*
 * VersionedCaid is an immutable protobuf message pairing a version string (tag 1) with a caid
 * string (tag 2). It is built through its Builder or copied with newBuilder(), and unset fields
 * stay null. The nested adapter writes both strings and then any unrecognized bytes, and reads
 * them back the same way, keeping unknown tags. Equality and hashing include those unknown bytes.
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
 * 带版本的 caid
 */
public final class VersionedCaid extends Message<VersionedCaid, VersionedCaid.Builder> {
  /**
   * Every instance passes this adapter to Message, and messages that nest this one refer to it.
   */
  public static final ProtoAdapter<VersionedCaid> ADAPTER = new ProtoAdapter_VersionedCaid();

  public static final String DEFAULT_VERSION = "";

  public static final String DEFAULT_CAID = "";

  private static final long serialVersionUID = 0L;

  /**
   * 版本
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String version;

  /**
   * caid
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String caid;

  public VersionedCaid(String version, String caid) {
    // Empty unknown fields mean encoding writes only the two strings.
    this(version, caid, ByteString.EMPTY);
  }

  public VersionedCaid(String version, String caid, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.version = version;
    this.caid = caid;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.version = version;
    builder.caid = caid;
    // Carrying the unknown bytes over lets an edited copy re-encode them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof VersionedCaid)) return false;
    VersionedCaid o = (VersionedCaid) other;
    // Unknown bytes must also match, and Internal.equals counts two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(version, o.version)
        && Internal.equals(caid, o.caid);
  }

  @Override
  public int hashCode() {
    // The cached value 0 means not yet computed. A null string contributes 0 to the multiply-by-37
    // chain.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (version != null ? version.hashCode() : 0);
      result = result * 37 + (caid != null ? caid.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (version != null) builder.append(", version=").append(version);
    if (caid != null) builder.append(", caid=").append(caid);
    // Present fields are prefixed with ", ", and the replace swaps that prefix for the type name,
    // giving for example "VersionedCaid{version=1, caid=x}".
    return builder.replace(0, 2, "VersionedCaid{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<VersionedCaid, Builder> {
    public String version;

    public String caid;

    public Builder() {
    }

    /**
     * 版本
     */
    public Builder version(String version) {
      this.version = version;
      return this;
    }

    /**
     * caid
     */
    public Builder caid(String caid) {
      this.caid = caid;
      return this;
    }

    @Override
    public VersionedCaid build() {
      // Null fields stay null, and unknown bytes come from addUnknownFields.
      return new VersionedCaid(version, caid, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_VersionedCaid extends ProtoAdapter<VersionedCaid> {
    public ProtoAdapter_VersionedCaid() {
      // When nested, this message is written as a length-prefixed field.
      super(FieldEncoding.LENGTH_DELIMITED, VersionedCaid.class);
    }

    @Override
    public int encodedSize(VersionedCaid value) {
      // The size must agree with encode(). A version of "ab" costs 4 bytes: a tag byte, a length
      // byte and two UTF-8 bytes. A null string costs 0.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.version)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.caid)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, VersionedCaid value) throws IOException {
      // A null string is skipped. Unknown bytes are appended after tag 2.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.version);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.caid);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public VersionedCaid decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token marks where this message ends and is needed to collect its unknown fields.
      long token = reader.beginMessage();
      // The loop stops when nextTag returns -1. A duplicated tag keeps its last value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            builder.version(ProtoAdapter.STRING.decode(reader));
            break;
          }
          case 2: {
            builder.caid(ProtoAdapter.STRING.decode(reader));
            break;
          }
          default: {
            // Unrecognized tags are buffered so that re-encoding keeps them.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public VersionedCaid redact(VersionedCaid value) {
      // Both fields are plain strings, so their values are kept and only the unknown bytes are
      // removed.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
