/*
 * Represents a response with a repeated list of location entries under tag 1 and an optional
 * ResidentLocateType under tag 2, serialized through the Wire runtime. The constructor stores an
 * immutable copy of the list. The Builder holds a mutable list, and decode appends one entry to it
 * for each tag-1 record. An enum number that ResidentLocateType does not define is kept as an
 * unknown varint field, so encoding the message again still writes it. Redact redacts each entry
 * through its own adapter and drops the unknown fields.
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

public final class GetResidentLocationRsp extends Message<GetResidentLocationRsp, GetResidentLocationRsp.Builder> {
  public static final ProtoAdapter<GetResidentLocationRsp> ADAPTER = new ProtoAdapter_GetResidentLocationRsp();

  private static final long serialVersionUID = 0L;

  /**
   * Decode does not apply this default, so an absent or unrecognised locate_type leaves the field
   * null.
   */
  public static final ResidentLocateType DEFAULT_LOCATE_TYPE = ResidentLocateType.ResidentLocateType_IP;

  @WireField(
      tag = 1,
      adapter = "com.fenrivel.novel.pbrpc.GetResidentLocationRsp_location_Entry#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<GetResidentLocationRsp_location_Entry> location;

  @WireField(
      tag = 2,
      adapter = "com.fenrivel.novel.pbrpc.ResidentLocateType#ADAPTER"
  )
  public final ResidentLocateType locate_type;

  public GetResidentLocationRsp(List<GetResidentLocationRsp_location_Entry> location, ResidentLocateType locate_type) {
    this(location, locate_type, ByteString.EMPTY);
  }

  public GetResidentLocationRsp(List<GetResidentLocationRsp_location_Entry> location, ResidentLocateType locate_type, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // immutableCopyOf copies the list, so later changes to the caller's list do not show in the
    // message.
    this.location = Internal.immutableCopyOf("location", location);
    this.locate_type = locate_type;
  }

  @Override
  public GetResidentLocationRsp.Builder newBuilder() {
    GetResidentLocationRsp.Builder builder = new GetResidentLocationRsp.Builder();
    // newBuilder gives the builder its own mutable copy, so editing builder.location leaves this
    // message unchanged.
    builder.location = Internal.copyOf(location);
    builder.locate_type = locate_type;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetResidentLocationRsp)) return false;
    GetResidentLocationRsp o = (GetResidentLocationRsp) other;
    // Lists compare element by element in order, so the same entries in a different order are not
    // equal.
    return unknownFields().equals(o.unknownFields())
        && location.equals(o.location)
        && Internal.equals(locate_type, o.locate_type);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // location is hashed without a null check because the constructor always stores a list.
      result = result * 37 + location.hashCode();
      result = result * 37 + (locate_type != null ? locate_type.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // An empty list is left out of the text, the same way a null single field is.
    if (!location.isEmpty()) builder.append(", location=").append(location);
    if (locate_type != null) builder.append(", locate_type=").append(locate_type);
    return FieldUtils.replaceAndClose(builder, 0, 2, "GetResidentLocationRsp{", '}');
  }

  public static final class Builder extends Message.Builder<GetResidentLocationRsp, GetResidentLocationRsp.Builder> {
    public List<GetResidentLocationRsp_location_Entry> location;

    public ResidentLocateType locate_type;

    public Builder() {
      // Starts with an empty mutable list, so decode can add entries one at a time without calling
      // the setter.
      location = Internal.newMutableList();
    }

    public GetResidentLocationRsp.Builder location(List<GetResidentLocationRsp_location_Entry> location) {
      // The setter checks the elements for null and then stores the caller's list itself, so later
      // changes to that list show up in this builder until build() copies it.
      Internal.checkElementsNotNull(location);
      this.location = location;
      return this;
    }

    public GetResidentLocationRsp.Builder locate_type(ResidentLocateType locate_type) {
      this.locate_type = locate_type;
      return this;
    }

    @Override
    public GetResidentLocationRsp build() {
      return new GetResidentLocationRsp(location, locate_type, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_GetResidentLocationRsp extends ProtoAdapter<GetResidentLocationRsp> {
    public ProtoAdapter_GetResidentLocationRsp() {
      super(FieldEncoding.LENGTH_DELIMITED, GetResidentLocationRsp.class);
    }

    @Override
    public int encodedSize(GetResidentLocationRsp value) {
      // asRepeated writes each entry as its own tag-1 record, so the size is summed per element.
      // Example: two entries of n encoded bytes each, with n under 128, take a one-byte key and a
      // one-byte length apiece, for 2*(n+2) bytes.
      return GetResidentLocationRsp_location_Entry.ADAPTER.asRepeated().encodedSizeWithTag(1, value.location)
          + ResidentLocateType.ADAPTER.encodedSizeWithTag(2, value.locate_type)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetResidentLocationRsp value) throws IOException {
      GetResidentLocationRsp_location_Entry.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.location);
      ResidentLocateType.ADAPTER.encodeWithTag(writer, 2, value.locate_type);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetResidentLocationRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-1 record adds one entry, so the entries keep the order they had on the wire.
          case 1: builder.location.add(GetResidentLocationRsp_location_Entry.ADAPTER.decode(reader)); break;
          case 2: {
            try {
              builder.locate_type(ResidentLocateType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // An unknown enum number is not dropped: it is stored as a varint under tag 2 among
              // the unknown fields, and locate_type keeps whatever value it had before.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetResidentLocationRsp redact(GetResidentLocationRsp value) {
      Builder builder = value.newBuilder();
      // redactElements replaces each entry in the builder's own copy with its redacted form, and
      // the original message's list is not touched.
      Internal.redactElements(builder.location, GetResidentLocationRsp_location_Entry.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
