/*
 * Defines an immutable Wire protobuf message carrying an address string (tag 1), two repeated POI
 * lists (tags 2 and 3), a repeated BusinessArea list (tag 4) and a name string (tag 5). Instances
 * come from the Builder or the constructors. The nested adapter turns them into wire bytes and
 * back, decoding each tag into a fresh Builder and finishing with build. Tags it does not
 * recognise are kept as unknown-field bytes. Those bytes travel through newBuilder, equals,
 * hashCode, encoding and size calculation, and only redact drops them.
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

public final class RspPlace extends Message<RspPlace, RspPlace.Builder> {
  public static final ProtoAdapter<RspPlace> ADAPTER = new ProtoAdapter_RspPlace();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_ADDRESS = "";

  public static final String DEFAULT_NAME = "";

  /**
   * The tag numbers in these annotations must match the numbers used in encodedSize, encode and
   * decode; changing one without the others breaks a round trip through bytes.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String address;

  @WireField(
      tag = 2,
      adapter = "com.fenrivel.novel.pbrpc.POI#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<POI> aoi;

  @WireField(
      tag = 3,
      adapter = "com.fenrivel.novel.pbrpc.POI#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<POI> poi;

  @WireField(
      tag = 4,
      adapter = "com.fenrivel.novel.pbrpc.BusinessArea#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<BusinessArea> businessarea;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  public RspPlace(String address, List<POI> aoi, List<POI> poi, List<BusinessArea> businessarea,
      String name) {
    this(address, aoi, poi, businessarea, name, ByteString.EMPTY);
  }

  /**
   * Each list is passed through Internal.immutableCopyOf together with its field name. Later,
   * equals, hashCode and toString call methods on the lists with no null check, whereas address
   * and name may stay null and are guarded everywhere.
   */
  public RspPlace(String address, List<POI> aoi, List<POI> poi, List<BusinessArea> businessarea,
                  String name, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.address = address;
    this.aoi = Internal.immutableCopyOf("aoi", aoi);
    this.poi = Internal.immutableCopyOf("poi", poi);
    this.businessarea = Internal.immutableCopyOf("businessarea", businessarea);
    this.name = name;
  }

  /**
   * Carries every field and the unknown-field bytes over, so newBuilder().build() yields a message
   * equal to this one; redact starts from this same copy.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.address = address;
    builder.aoi = Internal.copyOf(aoi);
    builder.poi = Internal.copyOf(poi);
    builder.businessarea = Internal.copyOf(businessarea);
    builder.name = name;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RspPlace)) return false;
    RspPlace o = (RspPlace) other;
    // Unknown fields are compared first, so two messages with identical known fields but different
    // unrecognised bytes are not equal. Internal.equals handles the nullable strings, while the
    // lists are compared directly.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(address, o.address)
        && aoi.equals(o.aoi)
        && poi.equals(o.poi)
        && businessarea.equals(o.businessarea)
        && Internal.equals(name, o.name);
  }

  @Override
  public int hashCode() {
    // The result is cached in the inherited hashCode field, where 0 means not yet computed, so a
    // message whose hash really is 0 is recomputed on each call. Each field folds in as result*37
    // + h: a running value of 1 and an address hash of 5 give 42.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (address != null ? address.hashCode() : 0);
      result = result * 37 + aoi.hashCode();
      result = result * 37 + poi.hashCode();
      result = result * 37 + businessarea.hashCode();
      result = result * 37 + (name != null ? name.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (address != null) builder.append(", address=").append(address);
    if (!aoi.isEmpty()) builder.append(", aoi=").append(aoi);
    if (!poi.isEmpty()) builder.append(", poi=").append(poi);
    if (!businessarea.isEmpty()) builder.append(", businessarea=").append(businessarea);
    if (name != null) builder.append(", name=").append(name);
    // Every appended part starts with ", ", so replacing the first two characters swaps that
    // separator for the prefix; an address of "x" alone gives "RspPlace{address=x}". With nothing
    // appended the builder is empty, the end index is clamped to 0, and the result is
    // "RspPlace{}".
    return builder.replace(0, 2, "RspPlace{").append('}').toString();
  }

  public static final class ProtoAdapter_RspPlace extends ProtoAdapter<RspPlace> {


    public ProtoAdapter_RspPlace() {
      super(FieldEncoding.LENGTH_DELIMITED, RspPlace.class);
    }

    @Override
    public int encodedSize(RspPlace value) {
      // Must add up the same fields under the same tags that encode writes, plus the raw
      // unknown-field bytes, since this size becomes the length prefix when the message is nested
      // in another.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.address)
          + POI.ADAPTER.asRepeated().encodedSizeWithTag(2, value.aoi)
          + POI.ADAPTER.asRepeated().encodedSizeWithTag(3, value.poi)
          + BusinessArea.ADAPTER.asRepeated().encodedSizeWithTag(4, value.businessarea)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.name)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, RspPlace value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.address);
      POI.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.aoi);
      POI.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.poi);
      BusinessArea.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.businessarea);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.name);
      // Unknown fields are appended raw after the known ones, so tags this adapter does not know
      // survive a decode followed by an encode.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public RspPlace decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be handed back to endMessageAndGetUnknownFields. nextTag
      // returns -1 once this message's bytes are used up.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.address(ProtoAdapter.STRING.decode(reader)); break;
          // Repeated tags append one element per occurrence, so elements keep their wire order.
          // The string cases call setters instead, so if tag 1 or 5 appears twice, the last value
          // wins.
          case 2: builder.aoi.add(POI.ADAPTER.decode(reader)); break;
          case 3: builder.poi.add(POI.ADAPTER.decode(reader)); break;
          case 4: builder.businessarea.add(BusinessArea.ADAPTER.decode(reader)); break;
          case 5: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unrecognised tags are read into the reader's buffer rather than thrown away, and are
            // collected as unknown fields after the loop ends.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public RspPlace redact(RspPlace value) {
      // Starting from newBuilder leaves address and name unchanged. Only the nested POI and
      // BusinessArea elements go through their own adapters' redaction, and the unknown-field
      // bytes are removed.
      Builder builder = value.newBuilder();
      Internal.redactElements(builder.aoi, POI.ADAPTER);
      Internal.redactElements(builder.poi, POI.ADAPTER);
      Internal.redactElements(builder.businessarea, BusinessArea.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<RspPlace, Builder> {
    public String address;

    public List<POI> aoi;

    public List<POI> poi;

    public List<BusinessArea> businessarea;

    public String name;

    /**
     * Lists start empty and mutable so decode can add elements straight into them without going
     * through the setters.
     */
    public Builder() {
      aoi = Internal.newMutableList();
      poi = Internal.newMutableList();
      businessarea = Internal.newMutableList();
    }

    public Builder address(String address) {
      this.address = address;
      return this;
    }

    /**
     * After the element check, the caller's list object itself is stored, so changes to that list
     * made before build still reach the built message.
     */
    public Builder aoi(List<POI> aoi) {
      Internal.checkElementsNotNull(aoi);
      this.aoi = aoi;
      return this;
    }

    public Builder poi(List<POI> poi) {
      Internal.checkElementsNotNull(poi);
      this.poi = poi;
      return this;
    }

    public Builder businessarea(List<BusinessArea> businessarea) {
      Internal.checkElementsNotNull(businessarea);
      this.businessarea = businessarea;
      return this;
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    @Override
    public RspPlace build() {
      // Lists and unknown fields gathered by decode or the setters reach a message only here,
      // through the constructor that also takes unknown fields.
      return new RspPlace(address, aoi, poi, businessarea, name, super.buildUnknownFields());
    }
  }
}
