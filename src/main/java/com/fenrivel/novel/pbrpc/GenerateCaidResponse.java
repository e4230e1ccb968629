/*
 * Defines an immutable Wire protobuf message with two optional strings, latest_version_caid (tag
 * 1) and previous_version_caid (tag 2), plus a repeated list of VersionedCaid messages under tag
 * 3. Decoding fills a Builder whose list starts empty and gains one element per tag-3 record, then
 * build passes that list to the constructor. equals, hashCode and toString call methods on the
 * list without a null check, so the list field is expected to be set on every instance.
 * Unrecognised tags are kept in unknownFields and written out after the known fields.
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

public final class GenerateCaidResponse extends Message<GenerateCaidResponse, GenerateCaidResponse.Builder> {
  public static final ProtoAdapter<GenerateCaidResponse> ADAPTER = new ProtoAdapter_GenerateCaidResponse();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_LATEST_VERSION_CAID = "";

  public static final String DEFAULT_PREVIOUS_VERSION_CAID = "";

  /**
   * 当前（最新版本）caid
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String latest_version_caid;

  /**
   * 老版本caid
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String previous_version_caid;

  /**
   * 带版本号的caid
   */
  @WireField(
      tag = 3,
      adapter = "com.fenrivel.novel.pbrpc.VersionedCaid#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<VersionedCaid> versioned_caids;

  public GenerateCaidResponse(String latest_version_caid, String previous_version_caid,
      List<VersionedCaid> versioned_caids) {
    this(latest_version_caid, previous_version_caid, versioned_caids, ByteString.EMPTY);
  }

  public GenerateCaidResponse(String latest_version_caid, String previous_version_caid,
      List<VersionedCaid> versioned_caids, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.latest_version_caid = latest_version_caid;
    this.previous_version_caid = previous_version_caid;
    // Unlike the two strings, the list is not stored as passed; it goes through
    // Internal.immutableCopyOf.
    this.versioned_caids = Internal.immutableCopyOf("versioned_caids", versioned_caids);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.latest_version_caid = latest_version_caid;
    builder.previous_version_caid = previous_version_caid;
    // redact edits builder.versioned_caids in place, which is why the builder gets Internal.copyOf
    // of the list rather than the message's own field.
    builder.versioned_caids = Internal.copyOf(versioned_caids);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GenerateCaidResponse)) return false;
    GenerateCaidResponse o = (GenerateCaidResponse) other;
    // The list comparison is ordered, so the same VersionedCaid records in a different order make
    // the messages unequal. Internal.equals treats two null strings as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(latest_version_caid, o.latest_version_caid)
        && Internal.equals(previous_version_caid, o.previous_version_caid)
        && versioned_caids.equals(o.versioned_caids);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (latest_version_caid != null ? latest_version_caid.hashCode() : 0);
      result = result * 37 + (previous_version_caid != null ? previous_version_caid.hashCode() : 0);
      // List hashing is order-sensitive as well. Each step multiplies by 37 before adding the next
      // field, so moving a value between fields changes the result.
      result = result * 37 + versioned_caids.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (latest_version_caid != null) builder.append(", latest_version_caid=").append(latest_version_caid);
    if (previous_version_caid != null) builder.append(", previous_version_caid=").append(previous_version_caid);
    // An empty list is left out of the text, in the same way that null strings are.
    if (!versioned_caids.isEmpty()) builder.append(", versioned_caids=").append(versioned_caids);
    return FieldUtils.wrapFields(builder, 0, 2, "GenerateCaidResponse{", '}');
  }

  public static final class Builder extends Message.Builder<GenerateCaidResponse, Builder> {
    public String latest_version_caid;

    public String previous_version_caid;

    public List<VersionedCaid> versioned_caids;

    public Builder() {
      // Starting with an empty mutable list lets decode call add for each tag-3 record without a
      // null check.
      versioned_caids = Internal.newMutableList();
    }

    /**
     * 当前（最新版本）caid
     */
    public Builder latest_version_caid(String latest_version_caid) {
      this.latest_version_caid = latest_version_caid;
      return this;
    }

    /**
     * 老版本caid
     */
    public Builder previous_version_caid(String previous_version_caid) {
      this.previous_version_caid = previous_version_caid;
      return this;
    }

    /**
     * 带版本号的caid
     */
    public Builder versioned_caids(List<VersionedCaid> versioned_caids) {
      // Rejects a list that holds a null element. An accepted list is kept by reference, so any
      // edits the caller makes to it before build show up in the built message.
      Internal.checkElementsNotNull(versioned_caids);
      this.versioned_caids = versioned_caids;
      return this;
    }

    @Override
    public GenerateCaidResponse build() {
      return new GenerateCaidResponse(latest_version_caid, previous_version_caid, versioned_caids, buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_GenerateCaidResponse extends ProtoAdapter<GenerateCaidResponse> {
    public ProtoAdapter_GenerateCaidResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, GenerateCaidResponse.class);
    }

    @Override
    public int encodedSize(GenerateCaidResponse value) {
      // Example: with only latest_version_caid set to "ab", the size is 1 key byte + 1 length byte
      // + 2 = 4 bytes. Each list element adds its own key, length prefix and body, because
      // asRepeated writes tag 3 once per element.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.latest_version_caid)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.previous_version_caid)
          + VersionedCaid.ADAPTER.asRepeated().encodedSizeWithTag(3, value.versioned_caids)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GenerateCaidResponse value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.latest_version_caid);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.previous_version_caid);
      VersionedCaid.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.versioned_caids);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GenerateCaidResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.latest_version_caid(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.previous_version_caid(ProtoAdapter.STRING.decode(reader)); break;
          // Each tag-3 record appends one element in the order it arrives. A repeated tag 1 or 2
          // keeps only the last value.
          case 3: builder.versioned_caids.add(VersionedCaid.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GenerateCaidResponse redact(GenerateCaidResponse value) {
      Builder builder = value.newBuilder();
      // Each VersionedCaid is replaced by its own adapter's redacted form, then this level's
      // unknown fields are dropped. Both strings are kept as they are.
      Internal.redactElements(builder.versioned_caids, VersionedCaid.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
