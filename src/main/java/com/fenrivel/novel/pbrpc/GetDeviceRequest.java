/*
 * Immutable protobuf message with a required 64-bit did at tag 1 and an optional 32-bit app_id at
 * tag 3. Instances are created through the nested Builder and read or written by the nested
 * adapter held in ADAPTER. Decoding fills a Builder and finishes with build(), so wire input and
 * hand-built instances pass the same required-field check. Tags it does not know, tag 2 included,
 * are kept as unknown fields and written back after the known ones.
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

public final class GetDeviceRequest extends Message<GetDeviceRequest, GetDeviceRequest.Builder> {
  public static final ProtoAdapter<GetDeviceRequest> ADAPTER = new ProtoAdapter_GetDeviceRequest();

  private static final long serialVersionUID = 0L;

  public static final Long DEFAULT_DID = 0L;

  public static final Integer DEFAULT_APP_ID = 0;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.REQUIRED
  )
  public final Long did;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer app_id;

  public GetDeviceRequest(Long did, Integer app_id) {
    this(did, app_id, ByteString.EMPTY);
  }

  public GetDeviceRequest(Long did, Integer app_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.did = did;
    this.app_id = app_id;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.did = did;
    builder.app_id = app_id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }


  @Override
  public int hashCode() {
    // hashCode is the cache inherited from Message, and 0 means not yet computed, so a hash that
    // really is 0 is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Fields are folded in tag order with factor 37: with unknown-field hash u, did 5 and app_id
      // 7, the result is u*1369 + 5*37 + 7 = u*1369 + 192.
      result = result * 37 + did.hashCode();
      result = result * 37 + (app_id != null ? app_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", did=").append(did);
    if (app_id != null) builder.append(", app_id=").append(app_id);
    // did is always appended first and every fragment begins with a comma and space, so replacing
    // those two characters gives e.g. GetDeviceRequest{did=5, app_id=7}.
    return builder.replace(0, 2, "GetDeviceRequest{").append('}').toString();
  }


  public static final class Builder extends Message.Builder<GetDeviceRequest, Builder> {
    public Long did;

    public Integer app_id;

    public Builder did(Long did) {
      this.did = did;
      return this;
    }

    public Builder app_id(Integer app_id) {
      this.app_id = app_id;
      return this;
    }

    @Override
    public GetDeviceRequest build() {
      // Only did is enforced; an unset app_id stays null, and DEFAULT_APP_ID is not filled in.
      if (did == null) {
        throw Internal.missingRequiredFields(did, "did");
      }
      return new GetDeviceRequest(did, app_id, super.buildUnknownFields());
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof GetDeviceRequest)) return false;
    GetDeviceRequest o1 = (GetDeviceRequest) o;
    return unknownFields().equals(o1.unknownFields()) && did.equals(o1.did) && Internal.equals(app_id, o1.app_id);
  }

  public static final class ProtoAdapter_GetDeviceRequest extends ProtoAdapter<GetDeviceRequest> {
    public ProtoAdapter_GetDeviceRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, GetDeviceRequest.class);
    }

    @Override
    public int encodedSize(GetDeviceRequest value) {
      // Must match the bytes encode writes. did=5 and app_id=7 cost one key byte and one varint
      // byte each, 4 bytes in all; a negative value needs 10 varint bytes, and a null app_id adds
      // 0.
      return ProtoAdapter.INT64.encodedSizeWithTag(1, value.did)
          + ProtoAdapter.INT32.encodedSizeWithTag(3, value.app_id)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetDeviceRequest value) throws IOException {
      ProtoAdapter.INT64.encodeWithTag(writer, 1, value.did);
      ProtoAdapter.INT32.encodeWithTag(writer, 3, value.app_id);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetDeviceRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message, and a repeated tag keeps the last value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.did(ProtoAdapter.INT64.decode(reader)); break;
          case 3: builder.app_id(ProtoAdapter.INT32.decode(reader)); break;
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetDeviceRequest redact(GetDeviceRequest value) {
      // No field is marked redacted, so only the unknown fields are dropped.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
