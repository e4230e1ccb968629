/*
 * UserNetworkStatus is an immutable protobuf message recording a change in network status: a
 * 64-bit timestamp plus the previous and current status as 32-bit integers, at tags 1 to 3. Values
 * go in through the Builder or newBuilder(), and any field left unset stays null in the built
 * message. The nested adapter sizes, writes and reads the three scalars, then appends or collects
 * unrecognized bytes, so those bytes survive a decode and encode round trip. Equality and hashing
 * include the unknown bytes.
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

public final class UserNetworkStatus extends Message<UserNetworkStatus, UserNetworkStatus.Builder> {
  /**
   * The adapter is shared by every instance through the Message constructor and by any message
   * that nests this one.
   */
  public static final ProtoAdapter<UserNetworkStatus> ADAPTER = new ProtoAdapter_UserNetworkStatus();

  public static final Long DEFAULT_TIMESTAMP = 0L;

  public static final Integer DEFAULT_PREVIOUS_STATUS = 0;

  public static final Integer DEFAULT_CURRENT_STATUS = 0;

  private static final long serialVersionUID = 0L;

  /**
   * 时间戳
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long timestamp;

  /**
   * 之前的网络状态
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer previous_status;

  /**
   * 当前网络状态
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer current_status;

  public UserNetworkStatus(Long timestamp, Integer previous_status,
      Integer current_status) {
    // With no unknown fields, encoding emits only the set scalars.
    this(timestamp, previous_status, current_status, ByteString.EMPTY);
  }

  public UserNetworkStatus(Long timestamp, Integer previous_status,
      Integer current_status, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.timestamp = timestamp;
    this.previous_status = previous_status;
    this.current_status = current_status;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.timestamp = timestamp;
    builder.previous_status = previous_status;
    builder.current_status = current_status;
    // Copying the unknown bytes keeps them through a newBuilder and build round trip.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserNetworkStatus)) return false;
    UserNetworkStatus o = (UserNetworkStatus) other;
    // Unknown bytes take part in equality, and Internal.equals lets two nulls match.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(timestamp, o.timestamp)
        && Internal.equals(previous_status, o.previous_status)
        && Internal.equals(current_status, o.current_status);
  }

  @Override
  public int hashCode() {
    // A zero in the cached hashCode means not computed yet. A genuine zero hash is recomputed each
    // call without harm.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Long.hashCode folds the high and low 32 bits together, so a timestamp of 5 contributes 5,
      // while a null field contributes 0.
      result = result * 37 + (timestamp != null ? timestamp.hashCode() : 0);
      result = result * 37 + (previous_status != null ? previous_status.hashCode() : 0);
      result = result * 37 + (current_status != null ? current_status.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (timestamp != null) builder.append(", timestamp=").append(timestamp);
    if (previous_status != null) builder.append(", previous_status=").append(previous_status);
    if (current_status != null) builder.append(", current_status=").append(current_status);
    // Each present field starts with ", ", which the replace swaps for the type name. With
    // statuses 1 and 2 set, the output is "UserNetworkStatus{previous_status=1,
    // current_status=2}".
    return builder.replace(0, 2, "UserNetworkStatus{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UserNetworkStatus, Builder> {
    public Long timestamp;

    public Integer previous_status;

    public Integer current_status;

    public Builder() {
    }

    /**
     * 时间戳
     */
    public Builder timestamp(Long timestamp) {
      this.timestamp = timestamp;
      return this;
    }

    /**
     * 之前的网络状态
     */
    public Builder previous_status(Integer previous_status) {
      this.previous_status = previous_status;
      return this;
    }

    /**
     * 当前网络状态
     */
    public Builder current_status(Integer current_status) {
      this.current_status = current_status;
      return this;
    }

    @Override
    public UserNetworkStatus build() {
      // Fields never set are passed as null; no default value is filled in here.
      return new UserNetworkStatus(timestamp, previous_status, current_status, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_UserNetworkStatus extends ProtoAdapter<UserNetworkStatus> {
    public ProtoAdapter_UserNetworkStatus() {
      // When nested, this message is written as a length-prefixed field.
      super(FieldEncoding.LENGTH_DELIMITED, UserNetworkStatus.class);
    }

    @Override
    public int encodedSize(UserNetworkStatus value) {
      // The size must match encode(). A timestamp of 1 costs 2 bytes: one tag byte and one varint
      // byte. A negative INT32 status takes 10 varint bytes under protobuf rules.
      return ProtoAdapter.INT64.encodedSizeWithTag(1, value.timestamp)
          + ProtoAdapter.INT32.encodedSizeWithTag(2, value.previous_status)
          + ProtoAdapter.INT32.encodedSizeWithTag(3, value.current_status)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UserNetworkStatus value) throws IOException {
      // Null scalars are skipped. Tags are written in ascending order, then the unknown bytes
      // follow raw.
      ProtoAdapter.INT64.encodeWithTag(writer, 1, value.timestamp);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.previous_status);
      ProtoAdapter.INT32.encodeWithTag(writer, 3, value.current_status);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserNetworkStatus decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token bounds this message and is required to finish decoding and to collect unknown
      // fields.
      long token = reader.beginMessage();
      // -1 signals the end of the message. A repeated tag keeps only its last value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            builder.timestamp(ProtoAdapter.INT64.decode(reader));
            break;
          }
          case 2: {
            builder.previous_status(ProtoAdapter.INT32.decode(reader));
            break;
          }
          case 3: {
            builder.current_status(ProtoAdapter.INT32.decode(reader));
            break;
          }
          default: {
            // Unrecognized tags are kept by the reader for re-encoding.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public UserNetworkStatus redact(UserNetworkStatus value) {
      // All three fields are plain scalars, so redaction keeps their values and removes only the
      // unknown bytes.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
