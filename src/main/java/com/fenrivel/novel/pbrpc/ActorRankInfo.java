/*
 * Wire protobuf message for one entry in an actor ranking: six optional scalar fields under tags 1
 * to 6 and a repeated ActorRankBookInfo list under tag 7. The nested Builder collects values and
 * build() hands them to the full constructor, which stores an unmodifiable copy of the book list.
 * The nested adapter writes fields by tag and then appends the unknown bytes kept from decoding.
 * It decodes by feeding each tag into a fresh Builder, so fields outside this schema survive a
 * round trip. equals and hashCode fold in every field plus those unknown bytes.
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
import java.util.Collections;
import java.util.List;

public final class ActorRankInfo extends Message<ActorRankInfo, ActorRankInfo.Builder> {
  /**
   * Single adapter instance handed to the superclass by every constructor, so each message encodes
   * and decodes through ProtoAdapter_ActorRankInfo.
   */
  public static final ProtoAdapter<ActorRankInfo> ADAPTER = new ProtoAdapter_ActorRankInfo();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_RANK = 0;

  public static final String DEFAULT_CELEBRITY_ID = "";

  public static final String DEFAULT_ENCRYPTED_CELEBRITY_ID = "";

  public static final String DEFAULT_CELEBRITY_NAME = "";

  public static final Integer DEFAULT_GENDER = 0;

  public static final String DEFAULT_CELEBRITY_AVATAR = "";

  /**
   * 排名
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public Integer rank;

  /**
   * 演员id
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String celebrity_id;

  /**
   * 加密演员id
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String encrypted_celebrity_id;

  /**
   * 演员姓名
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String celebrity_name;

  /**
   * 性别
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public Integer gender;

  /**
   * 头像
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String celebrity_avatar;

  /**
   * 排名靠前的书籍列表
   */
  @WireField(
      tag = 7,
      adapter = "com.fenrivel.novel.pbrpc.ActorRankBookInfo#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public List<ActorRankBookInfo> top_books;

  /**
   * Every scalar stays null and top_books starts as an empty immutable list, so the list is never
   * null even without the Builder.
   */
  public ActorRankInfo() {
    super(ADAPTER, ByteString.EMPTY);
    this.top_books = Collections.emptyList();
  }

  /**
   * Convenience form with no unknown bytes; it delegates to the full constructor.
   */
  public ActorRankInfo(Integer rank, String celebrity_id, String encrypted_celebrity_id,
      String celebrity_name, Integer gender, String celebrity_avatar,
      List<ActorRankBookInfo> top_books) {
    this(rank, celebrity_id, encrypted_celebrity_id, celebrity_name, gender, celebrity_avatar, top_books, ByteString.EMPTY);
  }

  public ActorRankInfo(Integer rank, String celebrity_id, String encrypted_celebrity_id,
      String celebrity_name, Integer gender, String celebrity_avatar,
      List<ActorRankBookInfo> top_books,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.rank = rank;
    this.celebrity_id = celebrity_id;
    this.encrypted_celebrity_id = encrypted_celebrity_id;
    this.celebrity_name = celebrity_name;
    this.gender = gender;
    this.celebrity_avatar = celebrity_avatar;
    // Internal.immutableCopyOf stores an unmodifiable copy, so later edits to the Builder's list
    // do not reach this message; the field name is passed for its error message.
    this.top_books = Internal.immutableCopyOf("top_books", top_books);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ActorRankInfo)) return false;
    ActorRankInfo o = (ActorRankInfo) other;
    // Unknown bytes are compared first, so messages with equal known fields still differ if they
    // carried different unrecognised data; Internal.equals treats two nulls as equal, and
    // top_books needs no null check because every constructor sets it.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(rank, o.rank)
        && Internal.equals(celebrity_id, o.celebrity_id)
        && Internal.equals(encrypted_celebrity_id, o.encrypted_celebrity_id)
        && Internal.equals(celebrity_name, o.celebrity_name)
        && Internal.equals(gender, o.gender)
        && Internal.equals(celebrity_avatar, o.celebrity_avatar)
        && top_books.equals(o.top_books);
  }

  @Override
  public int hashCode() {
    // hashCode is the cache field inherited from Message, and zero means not yet computed, so a
    // message whose real hash is 0 is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the next field's hash, with a null field adding 0, so
      // field order changes the result.
      result = result * 37 + (rank != null ? rank.hashCode() : 0);
      result = result * 37 + (celebrity_id != null ? celebrity_id.hashCode() : 0);
      result = result * 37 + (encrypted_celebrity_id != null ? encrypted_celebrity_id.hashCode() : 0);
      result = result * 37 + (celebrity_name != null ? celebrity_name.hashCode() : 0);
      result = result * 37 + (gender != null ? gender.hashCode() : 0);
      result = result * 37 + (celebrity_avatar != null ? celebrity_avatar.hashCode() : 0);
      result = result * 37 + top_books.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.rank = rank;
    builder.celebrity_id = celebrity_id;
    builder.encrypted_celebrity_id = encrypted_celebrity_id;
    builder.celebrity_name = celebrity_name;
    builder.gender = gender;
    builder.celebrity_avatar = celebrity_avatar;
    // Internal.copyOf gives the Builder its own mutable list, so adding books to it leaves this
    // message's list untouched.
    builder.top_books = Internal.copyOf(top_books);
    // Unknown bytes are carried over so they survive a rebuild.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each present field is prefixed with ", "; unknown bytes and an empty book list are left out.
    if (rank != null) builder.append(", rank=").append(rank);
    if (celebrity_id != null) builder.append(", celebrity_id=").append(celebrity_id);
    if (encrypted_celebrity_id != null) builder.append(", encrypted_celebrity_id=").append(encrypted_celebrity_id);
    if (celebrity_name != null) builder.append(", celebrity_name=").append(celebrity_name);
    if (gender != null) builder.append(", gender=").append(gender);
    if (celebrity_avatar != null) builder.append(", celebrity_avatar=").append(celebrity_avatar);
    if (!top_books.isEmpty()) builder.append(", top_books=").append(top_books);
    // The leading ", " is replaced by the class name, so rank=3 alone gives
    // "ActorRankInfo{rank=3}"; with nothing set, replace inserts at position 0 and gives
    // "ActorRankInfo{}".
    return builder.replace(0, 2, "ActorRankInfo{").append('}').toString();
  }

  /**
   * Mutable accumulator whose setters return this for chaining; scalars left unset stay null in
   * the built message.
   */
  public static final class Builder extends Message.Builder<ActorRankInfo, Builder> {
    public Integer rank;

    public String celebrity_id;

    public String encrypted_celebrity_id;

    public String celebrity_name;

    public Integer gender;

    public String celebrity_avatar;

    public List<ActorRankBookInfo> top_books;

    public Builder() {
      // Starts with a mutable list so decode can append repeated books one at a time.
      top_books = Internal.newMutableList();
    }

    public Builder rank(Integer rank) {
      this.rank = rank;
      return this;
    }

    public Builder celebrity_id(String celebrity_id) {
      this.celebrity_id = celebrity_id;
      return this;
    }

    public Builder encrypted_celebrity_id(String encrypted_celebrity_id) {
      this.encrypted_celebrity_id = encrypted_celebrity_id;
      return this;
    }

    public Builder celebrity_name(String celebrity_name) {
      this.celebrity_name = celebrity_name;
      return this;
    }

    public Builder gender(Integer gender) {
      this.gender = gender;
      return this;
    }

    public Builder celebrity_avatar(String celebrity_avatar) {
      this.celebrity_avatar = celebrity_avatar;
      return this;
    }

    public Builder top_books(List<ActorRankBookInfo> top_books) {
      // Checks that no element is null before the list replaces the current one; it is stored as
      // given, and the copy is made later in build().
      Internal.checkElementsNotNull(top_books);
      this.top_books = top_books;
      return this;
    }

    @Override
    public ActorRankInfo build() {
      // buildUnknownFields supplies the bytes gathered through addUnknownFields, so fields this
      // schema does not know are kept.
      return new ActorRankInfo(rank, celebrity_id, encrypted_celebrity_id, celebrity_name, gender, celebrity_avatar, top_books, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_ActorRankInfo extends ProtoAdapter<ActorRankInfo> {
    public ProtoAdapter_ActorRankInfo() {
      // LENGTH_DELIMITED because a nested message is written as a length prefix followed by its
      // bytes.
      super(FieldEncoding.LENGTH_DELIMITED, ActorRankInfo.class);
    }

    @Override
    public int encodedSize(ActorRankInfo value) {
      // Sums each field's tagged size, where a null value counts 0 and the repeated adapter counts
      // one tagged entry per book; unknown bytes are counted at raw length because encode writes
      // them verbatim.
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.rank)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.celebrity_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.encrypted_celebrity_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.celebrity_name)
          + ProtoAdapter.INT32.encodedSizeWithTag(5, value.gender)
          + ProtoAdapter.STRING.encodedSizeWithTag(6, value.celebrity_avatar)
          + ActorRankBookInfo.ADAPTER.asRepeated().encodedSizeWithTag(7, value.top_books)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ActorRankInfo value) throws IOException {
      // Writes in ascending tag order and skips nulls; the bytes written must match encodedSize,
      // so a field added here must be added there too.
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.rank);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.celebrity_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.encrypted_celebrity_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.celebrity_name);
      ProtoAdapter.INT32.encodeWithTag(writer, 5, value.gender);
      ProtoAdapter.STRING.encodeWithTag(writer, 6, value.celebrity_avatar);
      ActorRankBookInfo.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.top_books);
      // Unknown bytes go last, unchanged.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ActorRankInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage is needed by endMessageAndGetUnknownFields to close this
      // nested message and return the fields it skipped.
      long token = reader.beginMessage();
      // nextTag returns -1 once this message's bytes are used up.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A scalar tag that repeats overwrites the earlier value, so the last occurrence wins.
          case 1: builder.rank(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.celebrity_id(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.encrypted_celebrity_id(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.celebrity_name(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.gender(ProtoAdapter.INT32.decode(reader)); break;
          case 6: builder.celebrity_avatar(ProtoAdapter.STRING.decode(reader)); break;
          // Each tag 7 occurrence is one book, appended in arrival order.
          case 7: builder.top_books.add(ActorRankBookInfo.ADAPTER.decode(reader)); break;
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
    public ActorRankInfo redact(ActorRankInfo value) {
      // Each book is redacted through its own adapter and unknown bytes are dropped; the scalar
      // fields are kept as they are.
      Builder builder = value.newBuilder();
      Internal.redactElements(builder.top_books, ActorRankBookInfo.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
