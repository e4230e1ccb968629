/*
 * Defines an immutable Wire protobuf message holding repeated strings at tag 1, an optional 64-bit
 * integer at tag 2, an optional NovelContentSelectType at tag 3 and repeated SearchInfo entries at
 * tag 4. The nested adapter sizes, writes and reads these tags. It decodes into a Builder whose
 * lists start empty and finishes with build. Tags it does not know, and order numbers with no
 * matching constant, are kept as unknown-field bytes. newBuilder copies every field back into a
 * Builder, and redact starts from that copy.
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
import java.util.List;

public final class SearchScrollItem extends Message<SearchScrollItem, SearchScrollItem.Builder> {
  public static final ProtoAdapter<SearchScrollItem> ADAPTER = new ProtoAdapter_SearchScrollItem();

  private static final long serialVersionUID = 0L;

  public static final Long DEFAULT_SCROLL_INTERVAL = 0L;

  public static final NovelContentSelectType DEFAULT_SCROLL_ORDER = NovelContentSelectType.RANDOM;

  /**
   * Tag numbers in these annotations must match those used in encodedSize, encode and decode.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> scroll_words;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long scroll_interval;

  @WireField(
      tag = 3,
      adapter = "com.fenrivel.novel.pbrpc.NovelContentSelectType#ADAPTER"
  )
  public final NovelContentSelectType scroll_order;

  @WireField(
      tag = 4,
      adapter = "com.fenrivel.novel.pbrpc.SearchInfo#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<SearchInfo> search_infos;

  public SearchScrollItem(List<String> scroll_words, Long scroll_interval,
      NovelContentSelectType scroll_order, List<SearchInfo> search_infos) {
    this(scroll_words, scroll_interval, scroll_order, search_infos, ByteString.EMPTY);
  }

  /**
   * Both lists go through Internal.immutableCopyOf with their field names and are later used with
   * no null check. scroll_interval and scroll_order are stored as given and may be null, which
   * equals, hashCode and toString allow for.
   */
  public SearchScrollItem(List<String> scroll_words, Long scroll_interval,
                          NovelContentSelectType scroll_order, List<SearchInfo> search_infos,
                          ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.scroll_words = Internal.immutableCopyOf("scroll_words", scroll_words);
    this.scroll_interval = scroll_interval;
    this.scroll_order = scroll_order;
    this.search_infos = Internal.immutableCopyOf("search_infos", search_infos);
  }

  @Override
  public Builder newBuilder() {
    // Every field and the unknown-field bytes are carried over, so newBuilder().build() gives a
    // message equal to this one.
    Builder builder = new Builder();
    builder.scroll_words = Internal.copyOf(scroll_words);
    builder.scroll_interval = scroll_interval;
    builder.scroll_order = scroll_order;
    builder.search_infos = Internal.copyOf(search_infos);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SearchScrollItem)) return false;
    SearchScrollItem o = (SearchScrollItem) other;
    // Unknown fields are compared first, so differing unrecognised bytes make messages unequal.
    // Internal.equals compares the boxed Long by value, so two separately boxed intervals of 5
    // still match.
    return unknownFields().equals(o.unknownFields())
        && scroll_words.equals(o.scroll_words)
        && Internal.equals(scroll_interval, o.scroll_interval)
        && Internal.equals(scroll_order, o.scroll_order)
        && search_infos.equals(o.search_infos);
  }

  @Override
  public int hashCode() {
    // The value is cached in the inherited hashCode field, where 0 means not yet computed. Each
    // field folds in as result*37 + h, with 0 standing in for a null interval or order.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + scroll_words.hashCode();
      result = result * 37 + (scroll_interval != null ? scroll_interval.hashCode() : 0);
      result = result * 37 + (scroll_order != null ? scroll_order.hashCode() : 0);
      result = result * 37 + search_infos.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (!scroll_words.isEmpty()) builder.append(", scroll_words=").append(scroll_words);
    if (scroll_interval != null) builder.append(", scroll_interval=").append(scroll_interval);
    if (scroll_order != null) builder.append(", scroll_order=").append(scroll_order);
    if (!search_infos.isEmpty()) builder.append(", search_infos=").append(search_infos);
    // Each part begins with ", ", which the replace swaps for the prefix; an interval of 3 alone
    // gives "SearchScrollItem{scroll_interval=3}", and no fields give "SearchScrollItem{}".
    return builder.replace(0, 2, "SearchScrollItem{").append('}').toString();
  }

  public static final class ProtoAdapter_SearchScrollItem extends ProtoAdapter<SearchScrollItem> {


    public ProtoAdapter_SearchScrollItem() {
      super(FieldEncoding.LENGTH_DELIMITED, SearchScrollItem.class);
    }

    @Override
    public int encodedSize(SearchScrollItem value) {
      // Must count exactly what encode writes, including the raw unknown-field bytes, because this
      // size is the length prefix when the message is nested.
      return ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.scroll_words)
          + ProtoAdapter.INT64.encodedSizeWithTag(2, value.scroll_interval)
          + NovelContentSelectType.ADAPTER.encodedSizeWithTag(3, value.scroll_order)
          + SearchInfo.ADAPTER.asRepeated().encodedSizeWithTag(4, value.search_infos)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SearchScrollItem value) throws IOException {
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.scroll_words);
      ProtoAdapter.INT64.encodeWithTag(writer, 2, value.scroll_interval);
      NovelContentSelectType.ADAPTER.encodeWithTag(writer, 3, value.scroll_order);
      SearchInfo.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.search_infos);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SearchScrollItem decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Each occurrence of tag 1 or tag 4 appends one element in wire order, while a repeated tag
      // 2 or 3 overwrites through its setter, so the last value wins. Other tags are buffered and
      // collected as unknown fields once nextTag returns -1.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.scroll_words.add(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.scroll_interval(ProtoAdapter.INT64.decode(reader)); break;
          case 3: {
            // An order number with no matching constant makes the adapter throw. It is then saved
            // as a varint unknown field under tag 3, so scroll_order stays unset but the number is
            // written out again on encode.
            try {
              builder.scroll_order(NovelContentSelectType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 4: builder.search_infos.add(SearchInfo.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public SearchScrollItem redact(SearchScrollItem value) {
      Builder builder = value.newBuilder();
      // Only the SearchInfo elements go through their adapter's redaction. scroll_words,
      // scroll_interval and scroll_order pass through unchanged, and the unknown-field bytes are
      // removed.
      Internal.redactElements(builder.search_infos, SearchInfo.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<SearchScrollItem, Builder> {
    public List<String> scroll_words;

    public Long scroll_interval;

    public NovelContentSelectType scroll_order;

    public List<SearchInfo> search_infos;

    /**
     * Both lists start empty and mutable so decode can add to them directly. The scalar fields
     * start null.
     */
    public Builder() {
      scroll_words = Internal.newMutableList();
      search_infos = Internal.newMutableList();
    }

    /**
     * After the element check, the caller's list object itself is stored, so changes to it before
     * build reach the built message.
     */
    public Builder scroll_words(List<String> scroll_words) {
      Internal.checkElementsNotNull(scroll_words);
      this.scroll_words = scroll_words;
      return this;
    }

    public Builder scroll_interval(Long scroll_interval) {
      this.scroll_interval = scroll_interval;
      return this;
    }

    public Builder scroll_order(NovelContentSelectType scroll_order) {
      this.scroll_order = scroll_order;
      return this;
    }

    public Builder search_infos(List<SearchInfo> search_infos) {
      Internal.checkElementsNotNull(search_infos);
      this.search_infos = search_infos;
      return this;
    }

    @Override
    public SearchScrollItem build() {
      // Values collected by decode or the setters, together with the unknown fields, become a
      // message only here.
      return new SearchScrollItem(scroll_words, scroll_interval, scroll_order, search_infos, super.buildUnknownFields());
    }
  }
}
