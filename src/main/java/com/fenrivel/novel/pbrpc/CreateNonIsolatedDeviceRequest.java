/*
 * Defines the Wire protobuf message for creating a non-isolated device. It holds nested device and
 * transaction metadata messages at tags 1 and 2, plus channel, rule version and app id at tags 3
 * to 5, all optional. A Builder collects values without checks. The nested adapter writes fields
 * in tag order, reads them back by tag into a fresh Builder, and keeps unrecognised tags as
 * unknown-field bytes. Those bytes travel through newBuilder() and re-encoding, while redact()
 * discards them after redacting both nested messages. hashCode() and equals() cover every field
 * plus the unknown bytes.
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

public final class CreateNonIsolatedDeviceRequest extends Message<CreateNonIsolatedDeviceRequest, CreateNonIsolatedDeviceRequest.Builder> {

	/**
	 * Proto defaults for the optional scalar fields. Absent fields stay null rather than taking
	 * these values.
	 */
	public static final String DEFAULT_CHANNEL = "";
	public static final String DEFAULT_RULE_VERSION = "";
	public static final Integer DEFAULT_APP_ID = 0;
	private static final long serialVersionUID = 0L;

	@WireField(adapter = "com.fenrivel.novel.pbrpc.Device#ADAPTER", tag = 1)
	public final Device device;

	@WireField(adapter = "com.fenrivel.novel.pbrpc.NonIsolatedDeviceTransactionMetaData#ADAPTER", tag = 2)
	public final NonIsolatedDeviceTransactionMetaData non_isolated_device_transaction_meta_data;

	@WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 3)
	public final String channel;

	@WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 4)
	public final String rule_version;

	/**
	 * Encoded as a protobuf int32 varint, so a negative app id takes ten bytes on the wire.
	 */
	@WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 5)
	public final Integer app_id;

	public static final ProtoAdapter<CreateNonIsolatedDeviceRequest> ADAPTER = new ProtoAdapter_CreateNonIsolatedDeviceRequest();

	/**
	 * Setters overwrite the earlier value and return this. Nothing is validated, so every field
	 * may be null.
	 */
	public static final class Builder extends Message.Builder<CreateNonIsolatedDeviceRequest, Builder> {
		public Device device;
		public NonIsolatedDeviceTransactionMetaData non_isolated_device_transaction_meta_data;
		public String channel;
		public String rule_version;
		public Integer app_id;

		public Builder device(Device device) {
			this.device = device;
			return this;
		}

		public Builder non_isolated_device_transaction_meta_data(NonIsolatedDeviceTransactionMetaData non_isolated_device_transaction_meta_data) {
			this.non_isolated_device_transaction_meta_data = non_isolated_device_transaction_meta_data;
			return this;
		}

		public Builder channel(String channel) {
			this.channel = channel;
			return this;
		}

		public Builder rule_version(String rule_version) {
			this.rule_version = rule_version;
			return this;
		}

		public Builder app_id(Integer app_id) {
			this.app_id = app_id;
			return this;
		}

		@Override
		public CreateNonIsolatedDeviceRequest build() {
			// With no required fields, build() always succeeds and passes the collected
			// unknown-field bytes along.
			return new CreateNonIsolatedDeviceRequest(device, non_isolated_device_transaction_meta_data, channel, rule_version, app_id, super.buildUnknownFields());
		}
	}

	public static final class ProtoAdapter_CreateNonIsolatedDeviceRequest extends ProtoAdapter<CreateNonIsolatedDeviceRequest> {
		public ProtoAdapter_CreateNonIsolatedDeviceRequest() {
			super(FieldEncoding.LENGTH_DELIMITED, CreateNonIsolatedDeviceRequest.class);
		}

		@Override
		public int encodedSize(CreateNonIsolatedDeviceRequest createNonIsolatedDeviceRequest) {
			return Device.ADAPTER.encodedSizeWithTag(1, createNonIsolatedDeviceRequest.device) + NonIsolatedDeviceTransactionMetaData.ADAPTER.encodedSizeWithTag(2, createNonIsolatedDeviceRequest.non_isolated_device_transaction_meta_data) + ProtoAdapter.STRING.encodedSizeWithTag(3, createNonIsolatedDeviceRequest.channel) + ProtoAdapter.STRING.encodedSizeWithTag(4, createNonIsolatedDeviceRequest.rule_version) + ProtoAdapter.INT32.encodedSizeWithTag(5, createNonIsolatedDeviceRequest.app_id) + createNonIsolatedDeviceRequest.unknownFields().size();
		}

		@Override
		public void encode(ProtoWriter protoWriter, CreateNonIsolatedDeviceRequest createNonIsolatedDeviceRequest) throws IOException {
			Device.ADAPTER.encodeWithTag(protoWriter, 1, createNonIsolatedDeviceRequest.device);
			NonIsolatedDeviceTransactionMetaData.ADAPTER.encodeWithTag(protoWriter, 2, createNonIsolatedDeviceRequest.non_isolated_device_transaction_meta_data);
			ProtoAdapter.STRING.encodeWithTag(protoWriter, 3, createNonIsolatedDeviceRequest.channel);
			ProtoAdapter.STRING.encodeWithTag(protoWriter, 4, createNonIsolatedDeviceRequest.rule_version);
			ProtoAdapter.INT32.encodeWithTag(protoWriter, 5, createNonIsolatedDeviceRequest.app_id);
			protoWriter.writeBytes(createNonIsolatedDeviceRequest.unknownFields());
		}

		@Override
		public CreateNonIsolatedDeviceRequest decode(ProtoReader protoReader) throws IOException {
			Builder builder = new Builder();
			long beginMessage = protoReader.beginMessage();
			while (true) {
				int nextTag = protoReader.nextTag();
				if (nextTag == -1) {
					builder.addUnknownFields(protoReader.endMessageAndGetUnknownFields(beginMessage));
					return builder.build();
				} else if (nextTag == 1) {
					builder.device(Device.ADAPTER.decode(protoReader));
				} else if (nextTag == 2) {
					builder.non_isolated_device_transaction_meta_data(NonIsolatedDeviceTransactionMetaData.ADAPTER.decode(protoReader));
				} else if (nextTag == 3) {
					builder.channel(ProtoAdapter.STRING.decode(protoReader));
				} else if (nextTag == 4) {
					builder.rule_version(ProtoAdapter.STRING.decode(protoReader));
				} else if (nextTag != 5) {
					// Any other tag is consumed here, so the reader can return it among the
					// unknown fields at the end.
					protoReader.readUnknownField(nextTag);
				} else {
					builder.app_id(ProtoAdapter.INT32.decode(protoReader));
				}
			}
		}

		@Override
		public CreateNonIsolatedDeviceRequest redact(CreateNonIsolatedDeviceRequest createNonIsolatedDeviceRequest) {
			Builder newBuilder = createNonIsolatedDeviceRequest.newBuilder();
			Device device = newBuilder.device;
			if (device != null) {
				newBuilder.device = Device.ADAPTER.redact(device);
			}
			NonIsolatedDeviceTransactionMetaData non_isolated_device_transaction_meta_data = newBuilder.non_isolated_device_transaction_meta_data;
			if (non_isolated_device_transaction_meta_data != null) {
				newBuilder.non_isolated_device_transaction_meta_data = NonIsolatedDeviceTransactionMetaData.ADAPTER.redact(non_isolated_device_transaction_meta_data);
			}
			newBuilder.clearUnknownFields();
			return newBuilder.build();
		}
	}

	@Override
	public Builder newBuilder() {
		// Copies references, not the nested messages themselves, so the new builder shares the
		// device and metadata instances with this message.
		Builder builder = new Builder();
		builder.device = this.device;
		builder.non_isolated_device_transaction_meta_data = this.non_isolated_device_transaction_meta_data;
		builder.channel = this.channel;
		builder.rule_version = this.rule_version;
		builder.app_id = this.app_id;
		builder.addUnknownFields(unknownFields());
		return builder;
	}

	@Override
	public int hashCode() {
		// 0 means the hash is not cached yet, so a real hash of 0 is recomputed on each call.
		int i = this.hashCode;
		if (i != 0) {
			return i;
		}
		Device device = this.device;
		// A chain over six inputs: each step multiplies by 37 and adds the next hash, using 0 for
		// nulls; int overflow wraps. Example: with unknown-field hash U and only app_id = 5 set
		// (Integer hash 5), the result is U*37^5 + 5 = U*69343957 + 5.
		int hashCode = ((unknownFields().hashCode() * 37) + (device != null ? device.hashCode() : 0)) * 37;
		NonIsolatedDeviceTransactionMetaData metaData = this.non_isolated_device_transaction_meta_data;
		int i2 = 0;
		int metaDataHash = (hashCode + (metaData != null ? metaData.hashCode() : 0)) * 37;
		String channel = this.channel;
		int channelHash = (metaDataHash + (channel != null ? channel.hashCode() : 0)) * 37;
		String ruleVersion = this.rule_version;
		int ruleVersionHash = (channelHash + (ruleVersion != null ? ruleVersion.hashCode() : 0)) * 37;
		Integer appId = this.app_id;
		if (appId != null) {
			i2 = appId.hashCode();
		}
		int i3 = ruleVersionHash + i2;
		this.hashCode = i3;
		return i3;
	}

	@Override
	public String toString() {
		// Lists only non-null fields, each with a leading comma separator. The text, the type name
		// prefix and the closing brace go to FieldUtils.finishToString.
		StringBuilder sb = new StringBuilder();
		if (this.device != null) {
			sb.append(", device=");
			sb.append(this.device);
		}
		if (this.non_isolated_device_transaction_meta_data != null) {
			sb.append(", non_isolated_device_transaction_meta_data=");
			sb.append(this.non_isolated_device_transaction_meta_data);
		}
		if (this.channel != null) {
			sb.append(", channel=");
			sb.append(this.channel);
		}
		if (this.rule_version != null) {
			sb.append(", rule_version=");
			sb.append(this.rule_version);
		}
		if (this.app_id != null) {
			sb.append(", app_id=");
			sb.append(this.app_id);
		}
		return FieldUtils.finishToString(sb, 0, 2, "CreateNonIsolatedDeviceRequest{", '}');
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof CreateNonIsolatedDeviceRequest)) {
			return false;
		}
		CreateNonIsolatedDeviceRequest createNonIsolatedDeviceRequest = (CreateNonIsolatedDeviceRequest) obj;
		return unknownFields().equals(createNonIsolatedDeviceRequest.unknownFields()) && Internal.equals(this.device, createNonIsolatedDeviceRequest.device) && Internal.equals(this.non_isolated_device_transaction_meta_data, createNonIsolatedDeviceRequest.non_isolated_device_transaction_meta_data) && Internal.equals(this.channel, createNonIsolatedDeviceRequest.channel) && Internal.equals(this.rule_version, createNonIsolatedDeviceRequest.rule_version) && Internal.equals(this.app_id, createNonIsolatedDeviceRequest.app_id);
	}

	public CreateNonIsolatedDeviceRequest(Device device, NonIsolatedDeviceTransactionMetaData non_isolated_device_transaction_meta_data, String channel, String rule_version, Integer app_id) {
		this(device, non_isolated_device_transaction_meta_data, channel, rule_version, app_id, ByteString.EMPTY);
	}

	/**
	 * Stores the references as given and passes unknownFieldBytes to the superclass for
	 * unknownFields() and encoding.
	 */
	public CreateNonIsolatedDeviceRequest(Device device, NonIsolatedDeviceTransactionMetaData non_isolated_device_transaction_meta_data, String channel, String rule_version, Integer app_id, ByteString unknownFieldBytes) {
		super(ADAPTER, unknownFieldBytes);
		this.device = device;
		this.non_isolated_device_transaction_meta_data = non_isolated_device_transaction_meta_data;
		this.channel = channel;
		this.rule_version = rule_version;
		this.app_id = app_id;
	}
}
