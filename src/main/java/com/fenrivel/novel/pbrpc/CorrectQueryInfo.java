/*
 * Defines an immutable Wire protobuf message holding a boolean (tag 1), two strings (tags 2 and 3)
 * and one nested SearchHighlightItem (tag 4), all optional. Messages are assembled through
 * Builder.build(), turned back into a Builder by newBuilder, and read or written by
 * ProtoAdapter_CorrectQueryInfo, whose encode and encodedSize visit the tags in the same order.
 * The nested item is encoded, decoded and redacted by SearchHighlightItem.ADAPTER, so its own
 * rules apply inside tag 4.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import common.text.builder.support.FieldUtils;

import okio.ByteString;

import java.io.IOException;

public final class CorrectQueryInfo extends Message<CorrectQueryInfo, CorrectQueryInfo.Builder> {
  /**
   * The single adapter shared by all instances and passed to Message in each constructor.
   */
  public static final ProtoAdapter<CorrectQueryInfo> ADAPTER = new ProtoAdapter_CorrectQueryInfo();

  private static final long serialVersionUID = 0L;

  /**
   * These defaults are not applied by the constructors, the Builder or decode; a field missing
   * from the input stays null.
   */
  public static final Boolean DEFAULT_CORRECTED = false;

  public static final String DEFAULT_ORIGIN_QUERY = "";

  public static final String DEFAULT_CORRECTED_QUERY = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean corrected;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String origin_query;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String corrected_query;

  /**
   * Nested message field whose bytes come from SearchHighlightItem.ADAPTER; it stays null when tag
   * 4 is absent.
   */
  @WireField(
      tag = 4,
      adapter = "com.fenrivel.novel.pbrpc.SearchHighlightItem#ADAPTER"
  )
  public final SearchHighlightItem search_high_light;

  public CorrectQueryInfo(Boolean corrected, String origin_query, String corrected_query,
      SearchHighlightItem search_high_light) {
    this(corrected, origin_query, corrected_query, search_high_light, ByteString.EMPTY);
  }

  public CorrectQueryInfo(Boolean corrected, String origin_query, String corrected_query,
      SearchHighlightItem search_high_light, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.corrected = corrected;
    this.origin_query = origin_query;
    this.corrected_query = corrected_query;
    // The nested item is stored by reference, so the message and the Builder that built it point
    // to the same SearchHighlightItem.
    this.search_high_light = search_high_light;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.corrected = corrected;
    builder.origin_query = origin_query;
    builder.corrected_query = corrected_query;
    builder.search_high_light = search_high_light;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof CorrectQueryInfo)) {
      return false;
    }
    CorrectQueryInfo o = (CorrectQueryInfo) other;
    // Unknown fields take part in equality, and the nested item is compared through its own
    // equals, with two nulls counted as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(corrected, o.corrected)
        && Internal.equals(origin_query, o.origin_query)
        && Internal.equals(corrected_query, o.corrected_query)
        && Internal.equals(search_high_light, o.search_high_light);
  }

  @Override
  public int hashCode() {
    // Reuses the hash cached in Message's hashCode field; 0 means not computed yet, so a hash that
    // works out to 0 is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (corrected != null ? corrected.hashCode() : 0);
      result = result * 37 + (origin_query != null ? origin_query.hashCode() : 0);
      result = result * 37 + (corrected_query != null ? corrected_query.hashCode() : 0);
      result = result * 37 + (search_high_light != null ? search_high_light.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Null fields are left out; a set nested item is printed through its own toString.
    if (corrected != null) {
      builder.append(", corrected=");
      builder.append(corrected);
    }
    if (origin_query != null) {
      builder.append(", origin_query=");
      builder.append(origin_query);
    }
    if (corrected_query != null) {
      builder.append(", corrected_query=");
      builder.append(corrected_query);
    }
    if (search_high_light != null) {
      builder.append(", search_high_light=");
      builder.append(search_high_light);
    }
    return FieldUtils.wrapFields(builder, 0, 2, "CorrectQueryInfo{", '}');
  }

  public static final class Builder extends Message.Builder<CorrectQueryInfo, Builder> {
    public Boolean corrected;

    public String origin_query;

    public String corrected_query;

    public SearchHighlightItem search_high_light;

    /**
     * Every field starts null, since this message has no repeated field needing an empty list.
     */
    public Builder() {
    }

    public Builder corrected(Boolean corrected) {
      this.corrected = corrected;
      return this;
    }

    public Builder origin_query(String origin_query) {
      this.origin_query = origin_query;
      return this;
    }

    public Builder corrected_query(String corrected_query) {
      this.corrected_query = corrected_query;
      return this;
    }

    public Builder search_high_light(SearchHighlightItem search_high_light) {
      this.search_high_light = search_high_light;
      return this;
    }

    @Override
    public CorrectQueryInfo build() {
      // No field is required, so an empty Builder builds a message with every field null.
      return new CorrectQueryInfo(corrected, origin_query, corrected_query, search_high_light, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_CorrectQueryInfo extends ProtoAdapter<CorrectQueryInfo> {
    public ProtoAdapter_CorrectQueryInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, CorrectQueryInfo.class);
    }

    @Override
    public int encodedSize(CorrectQueryInfo value) {
      // Must match the bytes encode writes; a null field, including a missing nested item, adds 0,
      // and the nested item's size comes from its own adapter.
      return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.corrected)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.origin_query)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.corrected_query)
          + SearchHighlightItem.ADAPTER.encodedSizeWithTag(4, value.search_high_light)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CorrectQueryInfo value) throws IOException {
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.corrected);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.origin_query);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.corrected_query);
      SearchHighlightItem.ADAPTER.encodeWithTag(writer, 4, value.search_high_light);
      // Unknown fields are appended unchanged so bytes this schema does not define survive a round
      // trip.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CorrectQueryInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.corrected(ProtoAdapter.BOOL.decode(reader)); break;
          case 2: builder.origin_query(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.corrected_query(ProtoAdapter.STRING.decode(reader)); break;
          // If tag 4 occurs twice, the second decoded item replaces the first instead of being
          // combined with it.
          case 4: builder.search_high_light(SearchHighlightItem.ADAPTER.decode(reader)); break;
          default: {
            // Skipped tags are collected by the reader and attached as unknown fields after the
            // loop.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CorrectQueryInfo redact(CorrectQueryInfo value) {
      Builder builder = value.newBuilder();
      // The null check keeps an absent tag 4 absent; the three scalar fields are kept unchanged.
      if (builder.search_high_light != null) builder.search_high_light = SearchHighlightItem.ADAPTER.redact(builder.search_high_light);
      // Unknown fields are dropped from the redacted copy.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
