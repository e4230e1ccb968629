/*
 * A protobuf request message holding an Installation at tag 1, a
 * NonIsolatedInstallationTransactionMetaData at tag 2 and a boolean at tag 3, plus unknown wire
 * bytes. Instances are immutable; callers fill a Builder and call build, or start from newBuilder
 * to change a copy. The nested adapter encodes the fields in tag order followed by the unknown
 * bytes, and decodes by looping over tags into a Builder. Its redact passes both nested messages
 * through their own adapters and drops the unknown bytes.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import common.util.text.format.FieldUtils;

import okio.ByteString;

import java.io.IOException;

public final class CreateNonIsolatedInstallationRequest extends Message<CreateNonIsolatedInstallationRequest, CreateNonIsolatedInstallationRequest.Builder> {
  /**
   * Shared codec handed to the superclass by the full constructor, so encoding any instance routes
   * through this adapter.
   */
  public static final ProtoAdapter<CreateNonIsolatedInstallationRequest> ADAPTER = new ProtoAdapter_CreateNonIsolatedInstallationRequest();

  private static final long serialVersionUID = 0L;

  /**
   * Value an absent is_replaced_register stands for; the constructors and decode leave the field
   * null instead of setting this, so code reading the field has to apply it.
   */
  public static final Boolean DEFAULT_IS_REPLACED_REGISTER = false;

  @WireField(
      tag = 1,
      adapter = "com.fenrivel.novel.pbrpc.Installation#ADAPTER"
  )
  public final Installation installation;

  @WireField(
      tag = 2,
      adapter = "com.fenrivel.novel.pbrpc.NonIsolatedInstallationTransactionMetaData#ADAPTER"
  )
  public final NonIsolatedInstallationTransactionMetaData installation_transaction_meta_data;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean is_replaced_register;

  public CreateNonIsolatedInstallationRequest(Installation installation,
      NonIsolatedInstallationTransactionMetaData installation_transaction_meta_data,
      Boolean is_replaced_register) {
    // Convenience constructor with no extra wire data, using ByteString.EMPTY as the unknown fields.
    this(installation, installation_transaction_meta_data, is_replaced_register, ByteString.EMPTY);
  }

  /**
   * Full constructor, reached from build() and therefore from decode; unknownFields keeps bytes
   * for tags other than 1 to 3 so re-encoding writes them back out.
   */
  public CreateNonIsolatedInstallationRequest(Installation installation,
      NonIsolatedInstallationTransactionMetaData installation_transaction_meta_data,
      Boolean is_replaced_register, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.installation = installation;
    this.installation_transaction_meta_data = installation_transaction_meta_data;
    this.is_replaced_register = is_replaced_register;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.installation = installation;
    builder.installation_transaction_meta_data = installation_transaction_meta_data;
    builder.is_replaced_register = is_replaced_register;
    // Carrying over the unknown fields keeps newBuilder().build() equal to this message, because
    // equals compares them as well.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CreateNonIsolatedInstallationRequest)) return false;
    CreateNonIsolatedInstallationRequest o = (CreateNonIsolatedInstallationRequest) other;
    // Equality covers the unknown bytes and all three fields; a null field equals only a null
    // field, so an unset flag is not equal to an explicit false.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(installation, o.installation)
        && Internal.equals(installation_transaction_meta_data, o.installation_transaction_meta_data)
        && Internal.equals(is_replaced_register, o.is_replaced_register);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Zero in the inherited cache means not computed yet. Example with only is_replaced_register
    // set to false: result goes u*37+0, then (u*37)*37+0, then that times 37 plus 1237, where u is
    // the unknown-fields hash.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (installation != null ? installation.hashCode() : 0);
      result = result * 37 + (installation_transaction_meta_data != null ? installation_transaction_meta_data.hashCode() : 0);
      result = result * 37 + (is_replaced_register != null ? is_replaced_register.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (installation != null) builder.append(", installation=").append(installation);
    if (installation_transaction_meta_data != null) builder.append(", installation_transaction_meta_data=").append(installation_transaction_meta_data);
    if (is_replaced_register != null) builder.append(", is_replaced_register=").append(is_replaced_register);
    // Each field that is present adds a leading ", " of two characters; 0 and 2 are passed along
    // with the class-name prefix and the closing brace.
    return FieldUtils.replaceAndAppend(builder, 0, 2, "CreateNonIsolatedInstallationRequest{", '}');
  }

  /**
   * Mutable staging area whose setters return the same Builder for chaining; build() copies the
   * current field values and unknown bytes into a new immutable message.
   */
  public static final class Builder extends Message.Builder<CreateNonIsolatedInstallationRequest, Builder> {
    public Installation installation;

    public NonIsolatedInstallationTransactionMetaData installation_transaction_meta_data;

    public Boolean is_replaced_register;

    public Builder() {
    }

    public Builder installation(Installation installation) {
      this.installation = installation;
      return this;
    }

    public Builder installation_transaction_meta_data(NonIsolatedInstallationTransactionMetaData installation_transaction_meta_data) {
      this.installation_transaction_meta_data = installation_transaction_meta_data;
      return this;
    }

    public Builder is_replaced_register(Boolean is_replaced_register) {
      this.is_replaced_register = is_replaced_register;
      return this;
    }

    @Override
    public CreateNonIsolatedInstallationRequest build() {
      // buildUnknownFields collects whatever unknown bytes were added via newBuilder or during
      // decode.
      return new CreateNonIsolatedInstallationRequest(installation, installation_transaction_meta_data, is_replaced_register, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_CreateNonIsolatedInstallationRequest extends ProtoAdapter<CreateNonIsolatedInstallationRequest> {
    public ProtoAdapter_CreateNonIsolatedInstallationRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, CreateNonIsolatedInstallationRequest.class);
    }

    @Override
    public int encodedSize(CreateNonIsolatedInstallationRequest value) {
      // Has to match encode byte for byte; each WithTag helper returns 0 for a null value, so a
      // message with no fields set sizes to just its unknown bytes.
      return Installation.ADAPTER.encodedSizeWithTag(1, value.installation)
          + NonIsolatedInstallationTransactionMetaData.ADAPTER.encodedSizeWithTag(2, value.installation_transaction_meta_data)
          + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.is_replaced_register)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CreateNonIsolatedInstallationRequest value) throws IOException {
      // Fields go out in ascending tag order, with the unknown bytes written last, the same layout
      // that encodedSize counts.
      Installation.ADAPTER.encodeWithTag(writer, 1, value.installation);
      NonIsolatedInstallationTransactionMetaData.ADAPTER.encodeWithTag(writer, 2, value.installation_transaction_meta_data);
      ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.is_replaced_register);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CreateNonIsolatedInstallationRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Loops until nextTag reports -1 at the end of this message; a repeated tag replaces the
      // earlier value, so for tag 1 the last Installation wins rather than being merged.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.installation(Installation.ADAPTER.decode(reader)); break;
          case 2: builder.installation_transaction_meta_data(NonIsolatedInstallationTransactionMetaData.ADAPTER.decode(reader)); break;
          case 3: builder.is_replaced_register(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            // The unhandled field is consumed so the next tag reads correctly, and its bytes are
            // held by the reader until the message ends.
            reader.readUnknownField(tag);
          }
        }
      }
      // Passing back the token from beginMessage closes this message and yields its unknown bytes.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CreateNonIsolatedInstallationRequest redact(CreateNonIsolatedInstallationRequest value) {
      Builder builder = value.newBuilder();
      // Both nested messages are redacted through their own adapters; the boolean at tag 3 is
      // copied unchanged.
      if (builder.installation != null) builder.installation = Installation.ADAPTER.redact(builder.installation);
      if (builder.installation_transaction_meta_data != null) builder.installation_transaction_meta_data = NonIsolatedInstallationTransactionMetaData.ADAPTER.redact(builder.installation_transaction_meta_data);
      // Unknown fields are cleared because their contents cannot be inspected for redaction.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
