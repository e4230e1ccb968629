/*
 * Defines the Wire protobuf message that answers an installation request: an optional installation
 * at tag 1 and an optional created flag at tag 2. Both fields are optional, so Builder.build()
 * never fails, and every field access is null-tested. The nested adapter encodes in tag order and
 * decodes into a fresh Builder. Unrecognised tags are kept as unknown-field bytes, which
 * newBuilder() and encode carry forward and redact() strips.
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

public final class CreateInstallationResponse extends Message<CreateInstallationResponse, CreateInstallationResponse.Builder> {

	/**
	 * Proto default for created. The field itself is null, not false, when the tag was absent.
	 */
	public static final Boolean DEFAULT_CREATED = Boolean.FALSE;
	private static final long serialVersionUID = 0L;

	@WireField(adapter = "com.fenrivel.novel.pbrpc.Installation#ADAPTER", tag = 1)
	public final Installation installation;

	@WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 2)
	public final Boolean created;

	public static final ProtoAdapter<CreateInstallationResponse> ADAPTER = new ProtoAdapter_CreateInstallationResponse();

	public static final class Builder extends Message.Builder<CreateInstallationResponse, Builder> {
		public Installation installation;
		public Boolean created;

		public Builder installation(Installation installation) {
			this.installation = installation;
			return this;
		}

		public Builder created(Boolean created) {
			this.created = created;
			return this;
		}

		@Override
		public CreateInstallationResponse build() {
			// There are no required fields, so any combination of nulls builds.
			return new CreateInstallationResponse(installation, created, super.buildUnknownFields());
		}
	}

	public static final class ProtoAdapter_CreateInstallationResponse extends ProtoAdapter<CreateInstallationResponse> {
		public ProtoAdapter_CreateInstallationResponse() {
			super(FieldEncoding.LENGTH_DELIMITED, CreateInstallationResponse.class);
		}

		@Override
		public int encodedSize(CreateInstallationResponse createInstallationResponse) {
			return Installation.ADAPTER.encodedSizeWithTag(1, createInstallationResponse.installation) + ProtoAdapter.BOOL.encodedSizeWithTag(2, createInstallationResponse.created) + createInstallationResponse.unknownFields().size();
		}

		@Override
		public void encode(ProtoWriter protoWriter, CreateInstallationResponse createInstallationResponse) throws IOException {
			Installation.ADAPTER.encodeWithTag(protoWriter, 1, createInstallationResponse.installation);
			ProtoAdapter.BOOL.encodeWithTag(protoWriter, 2, createInstallationResponse.created);
			protoWriter.writeBytes(createInstallationResponse.unknownFields());
		}

		@Override
		public CreateInstallationResponse decode(ProtoReader protoReader) throws IOException {
			Builder builder = new Builder();
			long beginMessage = protoReader.beginMessage();
			while (true) {
				int nextTag = protoReader.nextTag();
				if (nextTag == -1) {
					builder.addUnknownFields(protoReader.endMessageAndGetUnknownFields(beginMessage));
					return builder.build();
				} else if (nextTag != 1) {
					if (nextTag != 2) {
						protoReader.readUnknownField(nextTag);
					} else {
						builder.created(ProtoAdapter.BOOL.decode(protoReader));
					}
				} else {
					builder.installation(Installation.ADAPTER.decode(protoReader));
				}
			}
		}

		@Override
		public CreateInstallationResponse redact(CreateInstallationResponse createInstallationResponse) {
			Builder newBuilder = createInstallationResponse.newBuilder();
			Installation installation = newBuilder.installation;
			if (installation != null) {
				newBuilder.installation = Installation.ADAPTER.redact(installation);
			}
			newBuilder.clearUnknownFields();
			return newBuilder.build();
		}
	}

	@Override
	public Builder newBuilder() {
		Builder builder = new Builder();
		builder.installation = this.installation;
		builder.created = this.created;
		builder.addUnknownFields(unknownFields());
		return builder;
	}

	@Override
	public int hashCode() {
		// Zero marks the cache as empty. Example: with unknown-field hash U, installation hash H
		// and created TRUE (hash 1231), the result is (U*37+H)*37+1231, with int overflow
		// wrapping.
		int i = this.hashCode;
		if (i != 0) {
			return i;
		}
		Installation installation = this.installation;
		int hashCode = ((unknownFields().hashCode() * 37) + (installation != null ? installation.hashCode() : 0)) * 37;
		Boolean created = this.created;
		int result = hashCode + (created != null ? created.hashCode() : 0);
		this.hashCode = result;
		return result;
	}

	@Override
	public String toString() {
		// Lists only non-null fields, each preceded by a comma separator. The type name prefix and
		// closing brace are passed to FieldUtils.finishToString.
		StringBuilder sb = new StringBuilder();
		if (this.installation != null) {
			sb.append(", installation=");
			sb.append(this.installation);
		}
		if (this.created != null) {
			sb.append(", created=");
			sb.append(this.created);
		}
		return FieldUtils.finishToString(sb, 0, 2, "CreateInstallationResponse{", '}');
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof CreateInstallationResponse)) {
			return false;
		}
		CreateInstallationResponse createInstallationResponse = (CreateInstallationResponse) obj;
		return unknownFields().equals(createInstallationResponse.unknownFields()) && Internal.equals(this.installation, createInstallationResponse.installation) && Internal.equals(this.created, createInstallationResponse.created);
	}

	public CreateInstallationResponse(Installation installation, Boolean created) {
		this(installation, created, ByteString.EMPTY);
	}

	/**
	 * unknownFieldBytes is handed to the superclass, which makes it available through
	 * unknownFields() and to encode().
	 */
	public CreateInstallationResponse(Installation installation, Boolean created, ByteString unknownFieldBytes) {
		super(ADAPTER, unknownFieldBytes);
		this.installation = installation;
		this.created = created;
	}
}
