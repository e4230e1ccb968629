/*
 * Holds one optional string key as a Wire protocol buffer message under field tag 2, together with
 * any unknown fields read off the wire. The nested adapter turns the message into bytes and back.
 * Decode fills a Builder tag by tag and calls build, while encode and encodedSize walk the same
 * single field and then the raw unknown-field bytes. newBuilder copies an instance back into a
 * Builder, and redact uses that copy to drop the unknown fields.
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

public final class ComicContent extends Message<ComicContent, ComicContent.Builder> {
  /**
   * One shared codec, passed to the superclass by every constructor and used by callers to encode
   * or decode this type.
   */
  public static final ProtoAdapter<ComicContent> ADAPTER = new ProtoAdapter_ComicContent();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_KEY = "";

  /**
   * Tag 2 is the wire field number; input that carries tag 1 is not recognised here and ends up in
   * the unknown fields.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String key;

  public ComicContent(String key) {
    this(key, ByteString.EMPTY);
  }

  /**
   * The key may be null, which means the field is absent and is skipped when encoding.
   */
  public ComicContent(String key, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.key = key;
  }

  @Override
  public ComicContent.Builder newBuilder() {
    ComicContent.Builder builder = new ComicContent.Builder();
    builder.key = this.key;
    builder.addUnknownFields(this.unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) {
      return true;
    } else if (!(other instanceof ComicContent)) {
      return false;
    } else {
      ComicContent o = (ComicContent)other;
      // Unknown fields are compared first, so two messages with the same key but different unknown
      // bytes are not equal.
      return !this.unknownFields().equals(o.unknownFields()) ? false : Internal.equals(this.key, o.key);
    }
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited field, with zero meaning not yet computed; a result that
    // is itself zero is recomputed on each call.
    int result = this.hashCode;
    if (result == 0) {
      result = this.unknownFields().hashCode();
      result = result * 37 + (this.key != null ? this.key.hashCode() : 0);
      this.hashCode = result;
    }

    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (this.key != null) {
      builder.append(", key=");
      builder.append(this.key);
    }

    return FieldUtils.wrapFields(builder, 0, 2, "ComicContent{", '}');
  }

  public static final class ProtoAdapter_ComicContent extends ProtoAdapter<ComicContent> {
    public ProtoAdapter_ComicContent() {
      super(FieldEncoding.LENGTH_DELIMITED, ComicContent.class);
    }

    @Override
    public int encodedSize(ComicContent value) {
      // This must match what encode writes. For key "abc" it is one tag byte, one length byte and
      // three UTF-8 bytes, giving 5; a null key adds 0.
      return ProtoAdapter.STRING.encodedSizeWithTag(2, value.key) + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ComicContent value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.key);
      // Unknown fields are written after the known field, so they survive a decode and re-encode
      // unchanged.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ComicContent decode(ProtoReader reader) throws IOException {
      ComicContent.Builder builder = new ComicContent.Builder();
      long token = reader.beginMessage();

      while(true) {
        // -1 marks the end of this message's bytes. If tag 2 appears twice, the later value
        // overwrites the earlier one in the builder.
        int tag = reader.nextTag();
        if (tag == -1) {
          builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
          return builder.build();
        }

        switch(tag) {
          case 2:
            builder.key(ProtoAdapter.STRING.decode(reader));
            break;
          default:
            // The reader buffers unrecognised tags and returns them from
            // endMessageAndGetUnknownFields when the loop ends.
            reader.readUnknownField(tag);
        }
      }
    }

    /**
     * Only the unknown fields are removed; the key is kept as it is.
     */
    @Override
    public ComicContent redact(ComicContent value) {
      ComicContent.Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<ComicContent, ComicContent.Builder> {
    public String key;

    public Builder key(String key) {
      this.key = key;
      return this;
    }

    @Override
    public ComicContent build() {
      // No default is substituted, so an unset key stays null.
      return new ComicContent(this.key, super.buildUnknownFields());
    }
  }
}
