/*
 * Defines a Wire protocol-buffer message with two optional string fields, book_id at tag 1 and
 * book_name at tag 2, plus any unknown fields carried over from decoding. The nested adapter
 * decodes bytes into a Builder and builds the message from it, and it encodes a message back to
 * bytes. newBuilder copies a message into a Builder so it can be changed and rebuilt. equals and
 * hashCode compare the unknown fields as well as both strings, while toString leaves out any null
 * field.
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

public final class ActorRankBookInfo extends Message<ActorRankBookInfo, ActorRankBookInfo.Builder> {
  /**
   * Shared adapter that the constructors pass to Message and that Wire uses to size, encode,
   * decode and redact this type.
   */
  public static final ProtoAdapter<ActorRankBookInfo> ADAPTER = new ProtoAdapter_ActorRankBookInfo();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_BOOK_ID = "";

  public static final String DEFAULT_BOOK_NAME = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String book_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String book_name;

  /**
   * Creates a message with both fields null and no unknown fields.
   */
  public ActorRankBookInfo() {
    super(ADAPTER, ByteString.EMPTY);
  }

  public ActorRankBookInfo(String book_id, String book_name) {
    this(book_id, book_name, ByteString.EMPTY);
  }

  public ActorRankBookInfo(String book_id, String book_name, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.book_id = book_id;
    this.book_name = book_name;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ActorRankBookInfo)) return false;
    ActorRankBookInfo o = (ActorRankBookInfo) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(book_id, o.book_id)
        && Internal.equals(book_name, o.book_name);
  }

  @Override
  public int hashCode() {
    // Computes the hash once and caches it in the inherited hashCode field, with 0 meaning not yet
    // computed. Each step multiplies by 37 and adds the next part, and a null field adds 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (book_id != null ? book_id.hashCode() : 0);
      result = result * 37 + (book_name != null ? book_name.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.book_id = book_id;
    builder.book_name = book_name;
    // Copies the unknown fields too, so a message rebuilt from this builder keeps them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (book_id != null) builder.append(", book_id=").append(book_id);
    if (book_name != null) builder.append(", book_name=").append(book_name);
    // Each present field is appended after a leading ", ", and replace(0, 2, ...) swaps the first
    // separator for the type name. For example, book_id "7" alone gives
    // ActorRankBookInfo{book_id=7}, and with both fields null the result is ActorRankBookInfo{}.
    return builder.replace(0, 2, "ActorRankBookInfo{").append('}').toString();
  }

  public static final class Builder extends com.squareup.wire.Message.Builder<ActorRankBookInfo, Builder> {
    public String book_id;

    public String book_name;

    public Builder() {
    }

    public Builder book_id(String book_id) {
      this.book_id = book_id;
      return this;
    }

    public Builder book_name(String book_name) {
      this.book_name = book_name;
      return this;
    }

    @Override
    public ActorRankBookInfo build() {
      // Passes on any unknown fields added to the builder, such as those gathered by decode, as
      // the new message's unknown fields.
      return new ActorRankBookInfo(book_id, book_name, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_ActorRankBookInfo extends ProtoAdapter<ActorRankBookInfo> {
    public ProtoAdapter_ActorRankBookInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, ActorRankBookInfo.class);
    }

    @Override
    public int encodedSize(ActorRankBookInfo value) {
      // The size is the tagged sizes of the two strings plus the raw unknown-field bytes; Wire
      // gives 0 for a null value, so an absent field adds nothing.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.book_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.book_name)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ActorRankBookInfo value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.book_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.book_name);
      // Unknown fields are written after the known tags, so tags this adapter does not recognise
      // survive a decode-then-encode round trip.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ActorRankBookInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage returns a token that endMessageAndGetUnknownFields needs, so the two calls
      // must pair around the tag loop.
      final long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. If a tag appears twice, the later value
      // overwrites the builder field, so the last one read wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.book_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.book_name(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Any other tag is kept rather than dropped, and its bytes come back as unknown fields
            // when the message ends.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ActorRankBookInfo redact(ActorRankBookInfo value) {
      // Redaction copies the message and strips only its unknown fields; both string fields are
      // kept unchanged.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
