/*
 * Defines a Wire protobuf message that carries an installation and three optional fields: ip, user
 * agent and a replacement flag. Callers fill a Builder, and its build() refuses a missing
 * installation. The nested adapter maps the fields to tags 1 to 4 when encoding and decoding.
 * Decoding fills a fresh Builder and ends with build(), so a byte stream that lacks tag 1 fails
 * the same way a hand-built request does. Unknown tags survive decode, newBuilder() and encode,
 * but redact() drops them.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import util.text.format.builder.FieldUtils;

import okio.ByteString;

import java.io.IOException;

public final class CreateInstallationRequest extends Message<CreateInstallationRequest, CreateInstallationRequest.Builder> {

	/**
	 * Proto default values for the optional fields. The fields themselves stay null when absent,
	 * and a null field is left out of the encoding.
	 */
	public static final String DEFAULT_IP = "";
	public static final String DEFAULT_USER_AGENT = "";
	public static final Boolean DEFAULT_IS_REPLACED_REGISTER = Boolean.FALSE;
	private static final long serialVersionUID = 0L;

	/**
	 * Required tag 1. It is the only field build() checks, and hashCode() and equals() use it
	 * without a null test.
	 */
	@WireField(adapter = "com.fenrivel.novel.pbrpc.Installation#ADAPTER", label = WireField.Label.REQUIRED, tag = 1)
	public final Installation installation;

	@WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 2)
	public final String ip;

	@WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 3)
	public final String user_agent;

	@WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 4)
	public final Boolean is_replaced_register;

	public static final ProtoAdapter<CreateInstallationRequest> ADAPTER = new ProtoAdapter_CreateInstallationRequest();

	/**
	 * Mutable holder with no checks of its own. Each setter returns this for chaining, and calling
	 * the same setter twice replaces the earlier value.
	 */
	public static final class Builder extends Message.Builder<CreateInstallationRequest, Builder> {
		public Installation installation;
		public String ip;
		public String user_agent;
		public Boolean is_replaced_register;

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
		public CreateInstallationRequest build() {
			Installation installation = this.installation;
			if (installation != null) {
				return new CreateInstallationRequest(this.installation, ip, user_agent, is_replaced_register, super.buildUnknownFields());
			}
			throw Internal.missingRequiredFields(installation, "installation");
		}
	}

	public static final class ProtoAdapter_CreateInstallationRequest extends ProtoAdapter<CreateInstallationRequest> {
		public ProtoAdapter_CreateInstallationRequest() {
			super(FieldEncoding.LENGTH_DELIMITED, CreateInstallationRequest.class);
		}

		@Override
		public int encodedSize(CreateInstallationRequest createInstallationRequest) {
			return Installation.ADAPTER.encodedSizeWithTag(1, createInstallationRequest.installation) + ProtoAdapter.STRING.encodedSizeWithTag(2, createInstallationRequest.ip) + ProtoAdapter.STRING.encodedSizeWithTag(3, createInstallationRequest.user_agent) + ProtoAdapter.BOOL.encodedSizeWithTag(4, createInstallationRequest.is_replaced_register) + createInstallationRequest.unknownFields().size();
		}

		@Override
		public void encode(ProtoWriter protoWriter, CreateInstallationRequest createInstallationRequest) throws IOException {
			Installation.ADAPTER.encodeWithTag(protoWriter, 1, createInstallationRequest.installation);
			ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, createInstallationRequest.ip);
			ProtoAdapter.STRING.encodeWithTag(protoWriter, 3, createInstallationRequest.user_agent);
			ProtoAdapter.BOOL.encodeWithTag(protoWriter, 4, createInstallationRequest.is_replaced_register);
			protoWriter.writeBytes(createInstallationRequest.unknownFields());
		}

		@Override
		public CreateInstallationRequest decode(ProtoReader protoReader) throws IOException {
			Builder builder = new Builder();
			long beginMessage = protoReader.beginMessage();
			while (true) {
				int nextTag = protoReader.nextTag();
				if (nextTag == -1) {
					builder.addUnknownFields(protoReader.endMessageAndGetUnknownFields(beginMessage));
					return builder.build();
				} else if (nextTag != 1) {
					if (nextTag != 2) {
						if (nextTag != 3) {
							if (nextTag != 4) {
								// Tags other than 1 to 4 are consumed here and kept by the reader,
								// so they can be written out again on encode.
								protoReader.readUnknownField(nextTag);
							} else {
								builder.is_replaced_register(ProtoAdapter.BOOL.decode(protoReader));
							}
						} else {
							builder.user_agent(ProtoAdapter.STRING.decode(protoReader));
						}
					} else {
						builder.ip(ProtoAdapter.STRING.decode(protoReader));
					}
				} else {
					builder.installation(Installation.ADAPTER.decode(protoReader));
				}
			}
		}

		@Override
		public CreateInstallationRequest redact(CreateInstallationRequest createInstallationRequest) {
			Builder newBuilder = createInstallationRequest.newBuilder();
			newBuilder.installation = Installation.ADAPTER.redact(newBuilder.installation);
			newBuilder.clearUnknownFields();
			return newBuilder.build();
		}
	}

	@Override
	public Builder newBuilder() {
		Builder builder = new Builder();
		builder.installation = this.installation;
		builder.ip = this.ip;
		builder.user_agent = this.user_agent;
		builder.is_replaced_register = this.is_replaced_register;
		builder.addUnknownFields(unknownFields());
		return builder;
	}

	@Override
	public int hashCode() {
		// A cached value of 0 means the hash is not computed yet, so a hash that really is 0 is
		// recomputed on every call.
		int i = this.hashCode;
		if (i != 0) {
			return i;
		}
		// Each step multiplies the running total by 37 and adds the next field's hash, using 0 for
		// a null optional field; int overflow wraps. Example: with unknown-field hash U and only
		// installation set (hash H), the result is (U*37+H)*50653. Setting is_replaced_register to
		// TRUE adds 1231.
		int hashCode = ((unknownFields().hashCode() * 37) + this.installation.hashCode()) * 37;
		String ip = this.ip;
		int i2 = 0;
		int ipHash = (hashCode + (ip != null ? ip.hashCode() : 0)) * 37;
		String userAgent = this.user_agent;
		int userAgentHash = (ipHash + (userAgent != null ? userAgent.hashCode() : 0)) * 37;
		Boolean replacedRegister = this.is_replaced_register;
		if (replacedRegister != null) {
			i2 = replacedRegister.hashCode();
		}
		int i3 = userAgentHash + i2;
		this.hashCode = i3;
		return i3;
	}

	@Override
	public String toString() {
		// Installation is always written because build() guarantees it. The optional fields appear
		// only when non-null.
		StringBuilder sb = FieldUtils.newStringBuilder(", installation=");
		sb.append(this.installation);
		if (this.ip != null) {
			sb.append(", ip=");
			sb.append(this.ip);
		}
		if (this.user_agent != null) {
			sb.append(", user_agent=");
			sb.append(this.user_agent);
		}
		if (this.is_replaced_register != null) {
			sb.append(", is_replaced_register=");
			sb.append(this.is_replaced_register);
		}
		return FieldUtils.finishToString(sb, 0, 2, "CreateInstallationRequest{", '}');
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof CreateInstallationRequest)) {
			return false;
		}
		CreateInstallationRequest createInstallationRequest = (CreateInstallationRequest) obj;
		return unknownFields().equals(createInstallationRequest.unknownFields()) && this.installation.equals(createInstallationRequest.installation) && Internal.equals(this.ip, createInstallationRequest.ip) && Internal.equals(this.user_agent, createInstallationRequest.user_agent) && Internal.equals(this.is_replaced_register, createInstallationRequest.is_replaced_register);
	}

	public CreateInstallationRequest(Installation installation, String ip, String user_agent, Boolean is_replaced_register) {
		this(installation, ip, user_agent, is_replaced_register, ByteString.EMPTY);
	}

	/**
	 * Unlike Builder.build(), this constructor performs no required-field check, so it accepts a
	 * null installation.
	 */
	public CreateInstallationRequest(Installation installation, String ip, String user_agent, Boolean is_replaced_register, ByteString unknownFieldBytes) {
		super(ADAPTER, unknownFieldBytes);
		this.installation = installation;
		this.ip = ip;
		this.user_agent = user_agent;
		this.is_replaced_register = is_replaced_register;
	}
}
