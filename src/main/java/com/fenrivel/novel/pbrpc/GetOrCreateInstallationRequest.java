/*
 * Defines the protobuf message for a get-or-create installation request, together with its Wire
 * binary codec: a required nested Installation plus an optional ip, user agent and
 * replaced-register flag. Instances are immutable. Callers either fill a Builder, whose build()
 * rejects a missing installation, or call a constructor directly. The nested adapter writes fields
 * in tag order 1 to 4, then the preserved unknown bytes. It decodes by filling a fresh Builder, so
 * decoding input that lacks tag 1 fails in build().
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

public final class GetOrCreateInstallationRequest extends Message<GetOrCreateInstallationRequest, GetOrCreateInstallationRequest.Builder> {
  public static final ProtoAdapter<GetOrCreateInstallationRequest> ADAPTER = new ProtoAdapter_GetOrCreateInstallationRequest();

  private static final long serialVersionUID = 0L;

  /**
   * The DEFAULT_ constants are not applied by decode or the Builder: a field absent from the input
   * stays null.
   */
  public static final String DEFAULT_IP = "";

  public static final String DEFAULT_USER_AGENT = "";

  public static final Boolean DEFAULT_IS_REPLACED_REGISTER = false;

  /**
   * 注册的设备信息
   */
  @WireField(
      tag = 1,
      adapter = "com.fenrivel.novel.pbrpc.Installation#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final Installation installation;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String ip;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String user_agent;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean is_replaced_register;

  public GetOrCreateInstallationRequest(Installation installation, String ip, String user_agent, Boolean is_replaced_register) {
    this(installation, ip, user_agent, is_replaced_register, ByteString.EMPTY);
  }

  /**
   * Accepts installation as given, including null; only Builder.build() checks the required field.
   */
  public GetOrCreateInstallationRequest(Installation installation, String ip, String user_agent, Boolean is_replaced_register, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.installation = installation;
    this.ip = ip;
    this.user_agent = user_agent;
    this.is_replaced_register = is_replaced_register;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.installation = installation;
    builder.ip = ip;
    builder.user_agent = user_agent;
    builder.is_replaced_register = is_replaced_register;
    // Unknown fields are carried over so that a message rebuilt from this builder re-encodes them
    // unchanged.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetOrCreateInstallationRequest)) return false;
    GetOrCreateInstallationRequest o = (GetOrCreateInstallationRequest) other;
    // installation is compared with its own equals, relying on it being set, while the optional
    // fields use null-tolerant Internal.equals; unknown bytes must also match.
    return unknownFields().equals(o.unknownFields())
        && installation.equals(o.installation)
        && Internal.equals(ip, o.ip)
        && Internal.equals(user_agent, o.user_agent)
        && Internal.equals(is_replaced_register, o.is_replaced_register);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
    // message whose hash happens to be 0 is recomputed on every call.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + installation.hashCode();
      result = result * 37 + (ip != null ? ip.hashCode() : 0);
      result = result * 37 + (user_agent != null ? user_agent.hashCode() : 0);
      result = result * 37 + (is_replaced_register != null ? is_replaced_register.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", installation=").append(installation);
    if (ip != null) builder.append(", ip=").append(ip);
    if (user_agent != null) builder.append(", user_agent=").append(user_agent);
    if (is_replaced_register != null) builder.append(", is_replaced_register=").append(is_replaced_register);
    return builder.replace(0, 2, "GetOrCreateInstallationRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetOrCreateInstallationRequest, Builder> {
    public Installation installation;

    public String ip;

    public String user_agent;

    public Boolean is_replaced_register;

    public Builder() {
    }

    /**
     * 注册的设备信息
     */
    public Builder installation(Installation installation) {
      this.installation = installation;
      return this;
    }

    public Builder ip(String ip) {
      this.ip = ip;
      return this;
    }

    public Builder user_agent(String user_agent) {
      this.user_agent = user_agent;
      return this;
    }

    public Builder is_replaced_register(Boolean is_replaced_register) {
      this.is_replaced_register = is_replaced_register;
      return this;
    }

    @Override
    public GetOrCreateInstallationRequest build() {
      // installation is the only field labelled REQUIRED, so it is the only one checked; the other
      // three may be null.
      if (installation == null) {
        throw Internal.missingRequiredFields(installation, "installation");
      }
      return new GetOrCreateInstallationRequest(installation, ip, user_agent, is_replaced_register, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_GetOrCreateInstallationRequest extends ProtoAdapter<GetOrCreateInstallationRequest> {
    public ProtoAdapter_GetOrCreateInstallationRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, GetOrCreateInstallationRequest.class);
    }

    /**
     * Must agree byte for byte with encode(): each field's tagged size, with null fields counting
     * zero, plus the raw length of the preserved unknown bytes.
     */
    @Override
    public int encodedSize(GetOrCreateInstallationRequest value) {
      return Installation.ADAPTER.encodedSizeWithTag(1, value.installation)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.ip)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.user_agent)
          + ProtoAdapter.BOOL.encodedSizeWithTag(4, value.is_replaced_register)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetOrCreateInstallationRequest value) throws IOException {
      Installation.ADAPTER.encodeWithTag(writer, 1, value.installation);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.ip);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.user_agent);
      ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.is_replaced_register);
      // Unknown fields are written back verbatim after the known tags.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetOrCreateInstallationRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads tags until nextTag() returns -1 at the end of this message. A tag that repeats
      // overwrites the earlier value, including tag 1, whose Installation is replaced rather than
      // merged.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.installation(Installation.ADAPTER.decode(reader)); break;
          case 2: builder.ip(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.user_agent(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.is_replaced_register(ProtoAdapter.BOOL.decode(reader)); break;
          // Unrecognised tags are skipped here but recorded by the reader, which returns them from
          // endMessageAndGetUnknownFields below.
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Closing the message with the token from beginMessage() yields those bytes; build() then
      // throws if no tag 1 was seen.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    /**
     * Returns a copy in which the nested installation is passed through its own redact and all
     * unknown fields are dropped; ip, user_agent and is_replaced_register are copied unchanged.
     */
    @Override
    public GetOrCreateInstallationRequest redact(GetOrCreateInstallationRequest value) {
      Builder builder = value.newBuilder();
      builder.installation = Installation.ADAPTER.redact(builder.installation);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
