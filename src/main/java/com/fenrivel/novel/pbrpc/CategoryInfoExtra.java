/*
 * Defines an immutable protobuf message with three optional string fields (tags 1 to 3) and no
 * required field, plus a fluent Builder and a Wire ProtoAdapter. Decoding fills a Builder tag by
 * tag and builds it, so any subset of fields, including none, yields a valid message. Encoding
 * writes the non-null fields in tag order and then the retained unknown bytes. newBuilder and
 * redact both work through the Builder, and equality and the cached hash include the unknown
 * bytes.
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

public final class CategoryInfoExtra extends Message<CategoryInfoExtra, CategoryInfoExtra.Builder> {
  public static final ProtoAdapter<CategoryInfoExtra> ADAPTER = new ProtoAdapter_CategoryInfoExtra();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_ICON = "";

  public static final String DEFAULT_BACK_IMAGE = "";

  public static final String DEFAULT_LARGE_ICON = "";

  /**
   * Null means absent: the field is not encoded, counts as 0 bytes, and is left out of toString.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String icon;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String back_image;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String large_icon;

  /**
   * This constructor is for messages built in code, which have no unrecognised data, so it passes
   * ByteString.EMPTY.
   */
  public CategoryInfoExtra(String icon, String back_image, String large_icon) {
    this(icon, back_image, large_icon, ByteString.EMPTY);
  }

  public CategoryInfoExtra(String icon, String back_image, String large_icon,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.icon = icon;
    this.back_image = back_image;
    this.large_icon = large_icon;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.icon = icon;
    builder.back_image = back_image;
    builder.large_icon = large_icon;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CategoryInfoExtra)) return false;
    CategoryInfoExtra o = (CategoryInfoExtra) other;
    // Unknown bytes take part in equality, and the strings are compared null-safely, with two
    // nulls counting as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(icon, o.icon)
        && Internal.equals(back_image, o.back_image)
        && Internal.equals(large_icon, o.large_icon);
  }

  @Override
  public int hashCode() {
    // A cached value of 0 means not yet computed; for example, with all three strings null the
    // hash is u*37*37*37, that is u*50653, where u is the unknown bytes' hash.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (icon != null ? icon.hashCode() : 0);
      result = result * 37 + (back_image != null ? back_image.hashCode() : 0);
      result = result * 37 + (large_icon != null ? large_icon.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each present field adds ", name=value" in tag order, and offsets 0 and 2 given to wrapFields
    // span the separator at the front of the first piece.
    StringBuilder builder = new StringBuilder();
    if (icon != null) builder.append(", icon=").append(icon);
    if (back_image != null) builder.append(", back_image=").append(back_image);
    if (large_icon != null) builder.append(", large_icon=").append(large_icon);
    return FieldUtils.wrapFields(builder, 0, 2, "CategoryInfoExtra{", '}');
  }

  public static final class Builder extends Message.Builder<CategoryInfoExtra, Builder> {
    public String icon;

    public String back_image;

    public String large_icon;

    public Builder() {
    }

    public Builder icon(String icon) {
      this.icon = icon;
      return this;
    }

    public Builder back_image(String back_image) {
      this.back_image = back_image;
      return this;
    }

    public Builder large_icon(String large_icon) {
      this.large_icon = large_icon;
      return this;
    }

    /**
     * With no required field, build never throws, and a message with all fields null is valid.
     */
    @Override
    public CategoryInfoExtra build() {
      return new CategoryInfoExtra(icon, back_image, large_icon, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_CategoryInfoExtra extends ProtoAdapter<CategoryInfoExtra> {
    public ProtoAdapter_CategoryInfoExtra() {
      super(FieldEncoding.LENGTH_DELIMITED, CategoryInfoExtra.class);
    }

    @Override
    public int encodedSize(CategoryInfoExtra value) {
      // This total must agree with encode, since Wire uses it to write the length prefix when the
      // message is nested.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.icon)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.back_image)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.large_icon)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CategoryInfoExtra value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.icon);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.back_image);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.large_icon);
      // The unknown bytes go last and unchanged, so data from fields this schema does not know
      // survives a re-encode.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CategoryInfoExtra decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // nextTag returns -1 at the end of this message, and a repeated tag overwrites the earlier
      // value.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.icon(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.back_image(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.large_icon(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // An unrecognised tag is consumed so the reader stays aligned, and its bytes are
            // collected for the built message.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CategoryInfoExtra redact(CategoryInfoExtra value) {
      // No field is marked for redaction, so the copy differs from the input only by dropping its
      // unknown bytes.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
