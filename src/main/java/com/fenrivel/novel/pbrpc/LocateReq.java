/*
 * Defines an immutable protobuf message for a location request that carries string identifiers, a
 * numeric locate type, a flag and two nested messages (LngLat and DeviceInfo), together with its
 * Wire builder and adapter. A message is made in one of three ways: through a constructor, through
 * Builder.build, or through ProtoAdapter_LocateReq.decode, which fills a Builder tag by tag and
 * then builds it. encode and encodedSize walk the same fields under the same tags, so both must
 * change together whenever a field is added or retagged. Tags that decode does not recognise are
 * kept as unknown fields and written back out after the known ones.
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

public final class LocateReq extends Message<LocateReq, LocateReq.Builder> {
    /**
     * A single adapter shared by every instance through the Message super constructor; it is the
     * first static field, so it exists before any message is created.
     */
    public static final ProtoAdapter<LocateReq> ADAPTER = new ProtoAdapter_LocateReq();

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_APP_ID = "";

    public static final String DEFAULT_COLD_BOOT = "";

    public static final String DEFAULT_DEVICE_ID = "";

    public static final String DEFAULT_INSTALL_ID = "";

    public static final String DEFAULT_IP = "";

    public static final String DEFAULT_ISO_LANGUAGE = "";

    public static final Long DEFAULT_LOCATE_TYPE = 0L;

    public static final String DEFAULT_MCC = "";

    public static final String DEFAULT_RAW_GPS_INFO = "";

    public static final Boolean DEFAULT_LATEST_ADMIN_VERSION = false;

    public static final String DEFAULT_USER_ID = "";

    public static final String DEFAULT_WORLD_VIEW = "";

    /**
     * Every field is nullable, and null means the tag is absent; encodeWithTag writes nothing for
     * a null value, and toString leaves it out.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String ip;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String device_id;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String install_id;

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String app_id;

    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String user_id;

    @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String raw_gps_info;

    @WireField(
            tag = 7,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String iso_language;

    /**
     * Tags jump from 7 to 10 here, so tags 8 and 9 are not fields of this class and decode stores
     * them as unknown fields.
     */
    @WireField(
            tag = 10,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long locate_type;

    @WireField(
            tag = 11,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String mcc;

    /**
     * A nested message, so redact replaces it with LngLat.ADAPTER's redacted form instead of
     * copying it as is.
     */
    @WireField(
            tag = 12,
            adapter = "com.fenrivel.novel.pbrpc.LngLat#ADAPTER"
    )
    public final LngLat lng_lat;

    /**
     * 终端信息
     */
    @WireField(
            tag = 13,
            adapter = "com.fenrivel.novel.pbrpc.DeviceInfo#ADAPTER"
    )
    public final DeviceInfo device_info;

    @WireField(
            tag = 14,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String world_view;

    @WireField(
            tag = 15,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean latest_admin_version;

    @WireField(
            tag = 16,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String cold_boot;

    public LocateReq(String ip, String device_id, String install_id, String app_id,
            String user_id, String raw_gps_info, String iso_language, Long locate_type,
            String mcc, LngLat lng_lat, DeviceInfo device_info, String world_view,
            Boolean latest_admin_version, String cold_boot) {
        // Passes ByteString.EMPTY so that equals and hashCode treat a locally built message
        // like a decoded one that had no extra tags.
        this(ip, device_id, install_id, app_id, user_id, raw_gps_info, iso_language, locate_type, mcc, lng_lat, device_info, world_view, latest_admin_version, cold_boot, ByteString.EMPTY);
    }

    /**
     * Stores each argument as given, with no null or range checks; unknownFields goes to Message
     * so that encode re-emits it and equals compares it.
     */
    public LocateReq(String ip, String device_id, String install_id, String app_id,
            String user_id, String raw_gps_info, String iso_language, Long locate_type, String mcc,
            LngLat lng_lat, DeviceInfo device_info, String world_view, Boolean latest_admin_version,
            String cold_boot, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.ip = ip;
        this.device_id = device_id;
        this.install_id = install_id;
        this.app_id = app_id;
        this.user_id = user_id;
        this.raw_gps_info = raw_gps_info;
        this.iso_language = iso_language;
        this.locate_type = locate_type;
        this.mcc = mcc;
        this.lng_lat = lng_lat;
        this.device_info = device_info;
        this.world_view = world_view;
        this.latest_admin_version = latest_admin_version;
        this.cold_boot = cold_boot;
    }

    /**
     * Copies every field reference and the unknown fields into a new Builder, so calling build on
     * the unchanged builder gives a message equal to this one; nested LngLat and DeviceInfo
     * objects are shared rather than re-created.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.ip = this.ip;
        builder.device_id = this.device_id;
        builder.install_id = this.install_id;
        builder.app_id = this.app_id;
        builder.user_id = this.user_id;
        builder.raw_gps_info = this.raw_gps_info;
        builder.iso_language = this.iso_language;
        builder.locate_type = this.locate_type;
        builder.mcc = this.mcc;
        builder.lng_lat = this.lng_lat;
        builder.device_info = this.device_info;
        builder.world_view = this.world_view;
        builder.latest_admin_version = this.latest_admin_version;
        builder.cold_boot = this.cold_boot;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LocateReq)) {
            return false;
        }
        LocateReq locateReq = (LocateReq) obj;
        // The ternary gives false as soon as the unknown fields or any one of the fourteen fields
        // differ, and true only when all fifteen checks match; Internal.equals counts two nulls as
        // equal. Because unknown fields are compared, two messages with the same known fields but
        // different extra tags are not equal.
        return !unknownFields().equals(locateReq.unknownFields()) || !Internal.equals(this.ip, locateReq.ip) || !Internal.equals(this.device_id, locateReq.device_id) || !Internal.equals(this.install_id, locateReq.install_id) || !Internal.equals(this.app_id, locateReq.app_id) || !Internal.equals(this.user_id, locateReq.user_id) || !Internal.equals(this.raw_gps_info, locateReq.raw_gps_info) || !Internal.equals(this.iso_language, locateReq.iso_language) || !Internal.equals(this.locate_type, locateReq.locate_type) || !Internal.equals(this.mcc, locateReq.mcc) || !Internal.equals(this.lng_lat, locateReq.lng_lat) || !Internal.equals(this.device_info, locateReq.device_info) || !Internal.equals(this.world_view, locateReq.world_view) || !Internal.equals(this.latest_admin_version, locateReq.latest_admin_version) || !Internal.equals(this.cold_boot, locateReq.cold_boot) ? false : true;
    }

    public int hashCode() {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed; a
        // message whose real hash is 0 is worked out again on every call, which gives the same
        // value each time because all fields are final.
        int cached = this.hashCode;
        if (cached != 0) {
            return cached;
        }
        int unknownFieldsHash = unknownFields().hashCode();
        String ip = this.ip;
        int ipHash = ip == null ? 0 : ip.hashCode();
        String deviceId = this.device_id;
        int deviceIdHash = deviceId == null ? 0 : deviceId.hashCode();
        String installId = this.install_id;
        int installIdHash = installId == null ? 0 : installId.hashCode();
        String appId = this.app_id;
        int appIdHash = appId == null ? 0 : appId.hashCode();
        String userId = this.user_id;
        int userIdHash = userId == null ? 0 : userId.hashCode();
        String rawGpsInfo = this.raw_gps_info;
        int rawGpsInfoHash = rawGpsInfo == null ? 0 : rawGpsInfo.hashCode();
        String isoLanguage = this.iso_language;
        int isoLanguageHash = isoLanguage == null ? 0 : isoLanguage.hashCode();
        Long locateType = this.locate_type;
        int locateTypeHash = locateType == null ? 0 : locateType.hashCode();
        String mcc = this.mcc;
        int mccHash = mcc == null ? 0 : mcc.hashCode();
        LngLat lngLat = this.lng_lat;
        int lngLatHash = lngLat == null ? 0 : lngLat.hashCode();
        DeviceInfo deviceInfo = this.device_info;
        int deviceInfoHash = deviceInfo == null ? 0 : deviceInfo.hashCode();
        String worldView = this.world_view;
        int worldViewHash = worldView == null ? 0 : worldView.hashCode();
        Boolean latestAdminVersion = this.latest_admin_version;
        int latestAdminVersionHash = latestAdminVersion == null ? 0 : latestAdminVersion.hashCode();
        String coldBoot = this.cold_boot;
        int coldBootHash = coldBoot != null ? coldBoot.hashCode() : 0;
        // Folds the values as h = h * 37 + fieldHash, starting from the unknown-fields hash and
        // taking the fields in tag order, with int arithmetic wrapping on overflow; for example,
        // if every field is null the result is unknownHash * 37^14.
        int partial = ((((((((((((((((((((ipHash + ((unknownFieldsHash + 0) * 37)) * 37) + deviceIdHash) * 37) + installIdHash) * 37) + appIdHash) * 37) + userIdHash) * 37) + rawGpsInfoHash) * 37) + isoLanguageHash) * 37) + locateTypeHash) * 37) + mccHash) * 37) + lngLatHash) * 37) + deviceInfoHash;
        // Continues the same fold with the last three fields; reordering terms would change the
        // hash values but not their agreement with equals.
        this.hashCode = (((((partial * 37) + worldViewHash) * 37) + latestAdminVersionHash) * 37) + coldBootHash;
        return this.hashCode;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Each non-null field is appended with a leading ", " so that the prefix can later replace
        // the first separator.
        if (this.ip != null) {
            sb.append(", ip=");
            sb.append(this.ip);
        }
        if (this.device_id != null) {
            sb.append(", device_id=");
            sb.append(this.device_id);
        }
        if (this.install_id != null) {
            sb.append(", install_id=");
            sb.append(this.install_id);
        }
        if (this.app_id != null) {
            sb.append(", app_id=");
            sb.append(this.app_id);
        }
        if (this.user_id != null) {
            sb.append(", user_id=");
            sb.append(this.user_id);
        }
        if (this.raw_gps_info != null) {
            sb.append(", raw_gps_info=");
            sb.append(this.raw_gps_info);
        }
        if (this.iso_language != null) {
            sb.append(", iso_language=");
            sb.append(this.iso_language);
        }
        if (this.locate_type != null) {
            sb.append(", locate_type=");
            sb.append(this.locate_type);
        }
        if (this.mcc != null) {
            sb.append(", mcc=");
            sb.append(this.mcc);
        }
        if (this.lng_lat != null) {
            sb.append(", lng_lat=");
            sb.append(this.lng_lat);
        }
        if (this.device_info != null) {
            sb.append(", device_info=");
            sb.append(this.device_info);
        }
        if (this.world_view != null) {
            sb.append(", world_view=");
            sb.append(this.world_view);
        }
        if (this.latest_admin_version != null) {
            sb.append(", latest_admin_version=");
            sb.append(this.latest_admin_version);
        }
        if (this.cold_boot != null) {
            sb.append(", cold_boot=");
            sb.append(this.cold_boot);
        }
        // Overwrites the first two characters, the leading ", ", with the class prefix: ", ip=x"
        // becomes "LocateReq{ip=x}". With no field set the buffer is empty, replace clamps its end
        // to length 0, and the result is "LocateReq{}".
        StringBuilder result = sb.replace(0, 2, "LocateReq{");
        result.append('}');
        return result.toString();
    }

    /**
     * A mutable holder that decode and callers fill one field at a time; no field is checked or
     * required, so build succeeds whatever is left unset.
     */
    public static final class Builder extends Message.Builder<LocateReq, Builder> {
        public String app_id;

        public String cold_boot;

        public String device_id;

        public DeviceInfo device_info;

        public String install_id;

        public String ip;

        public String iso_language;

        public Boolean latest_admin_version;

        public LngLat lng_lat;

        public Long locate_type;

        public String mcc;

        public String raw_gps_info;

        public String user_id;

        public String world_view;

        public Builder app_id(String app_id) {
            this.app_id = app_id;
            return this;
        }

        /**
         * Passes the gathered unknown fields on, so tags kept by decode or copied by newBuilder
         * survive into the new message.
         */
        public LocateReq build() {
            return new LocateReq(this.ip, this.device_id, this.install_id, this.app_id, this.user_id, this.raw_gps_info, this.iso_language, this.locate_type, this.mcc, this.lng_lat, this.device_info, this.world_view, this.latest_admin_version, this.cold_boot, super.buildUnknownFields());
        }

        public Builder cold_boot(String cold_boot) {
            this.cold_boot = cold_boot;
            return this;
        }

        public Builder device_id(String device_id) {
            this.device_id = device_id;
            return this;
        }

        public Builder device_info(DeviceInfo deviceInfo) {
            this.device_info = deviceInfo;
            return this;
        }

        public Builder install_id(String install_id) {
            this.install_id = install_id;
            return this;
        }

        public Builder ip(String ip) {
            this.ip = ip;
            return this;
        }

        public Builder iso_language(String iso_language) {
            this.iso_language = iso_language;
            return this;
        }

        public Builder latest_admin_version(Boolean latest_admin_version) {
            this.latest_admin_version = latest_admin_version;
            return this;
        }

        public Builder lng_lat(LngLat lngLat) {
            this.lng_lat = lngLat;
            return this;
        }

        public Builder locate_type(Long locate_type) {
            this.locate_type = locate_type;
            return this;
        }

        public Builder mcc(String mcc) {
            this.mcc = mcc;
            return this;
        }

        public Builder raw_gps_info(String raw_gps_info) {
            this.raw_gps_info = raw_gps_info;
            return this;
        }

        public Builder user_id(String user_id) {
            this.user_id = user_id;
            return this;
        }

        public Builder world_view(String world_view) {
            this.world_view = world_view;
            return this;
        }
    }

    public static final class ProtoAdapter_LocateReq extends ProtoAdapter<LocateReq> {
        public ProtoAdapter_LocateReq() {
            super(FieldEncoding.LENGTH_DELIMITED, LocateReq.class);
        }

        /**
         * Reads tags until nextTag returns -1 at the end of this message. Tags 1 to 7 are handled
         * by the outer switch and 10 to 16 by the inner one; any other tag is kept through
         * readUnknownField. A tag seen twice replaces the earlier value, because each case calls a
         * setter.
         */
        public LocateReq decode(ProtoReader protoReader) throws IOException {
            Builder builder = new Builder();
            // The token returned here must be handed back to endMessageAndGetUnknownFields, which
            // closes this message's bounds and returns the unknown bytes read since it began.
            long beginMessage = protoReader.beginMessage();
            while (true) {
                int nextTag = protoReader.nextTag();
                if (nextTag == -1) {
                    builder.addUnknownFields(protoReader.endMessageAndGetUnknownFields(beginMessage));
                    return builder.build();
                }
                switch (nextTag) {
                    case 1:
                        builder.ip(ProtoAdapter.STRING.decode(protoReader));
                        break;
                    case 2:
                        builder.device_id(ProtoAdapter.STRING.decode(protoReader));
                        break;
                    case 3:
                        builder.install_id(ProtoAdapter.STRING.decode(protoReader));
                        break;
                    case 4:
                        builder.app_id(ProtoAdapter.STRING.decode(protoReader));
                        break;
                    case 5:
                        builder.user_id(ProtoAdapter.STRING.decode(protoReader));
                        break;
                    case 6:
                        builder.raw_gps_info(ProtoAdapter.STRING.decode(protoReader));
                        break;
                    case 7:
                        builder.iso_language(ProtoAdapter.STRING.decode(protoReader));
                        break;
                    default:
                        switch (nextTag) {
                            case 10:
                                builder.locate_type(ProtoAdapter.INT64.decode(protoReader));
                                break;
                            case 11:
                                builder.mcc(ProtoAdapter.STRING.decode(protoReader));
                                break;
                            case 12:
                                builder.lng_lat(LngLat.ADAPTER.decode(protoReader));
                                break;
                            case 13:
                                builder.device_info(DeviceInfo.ADAPTER.decode(protoReader));
                                break;
                            case 14:
                                builder.world_view(ProtoAdapter.STRING.decode(protoReader));
                                break;
                            case 15:
                                builder.latest_admin_version(ProtoAdapter.BOOL.decode(protoReader));
                                break;
                            case 16:
                                builder.cold_boot(ProtoAdapter.STRING.decode(protoReader));
                                break;
                            default:
                                protoReader.readUnknownField(nextTag);
                                break;
                        }
                }
            }
        }

        /**
         * Writes the known fields in ascending tag order, then appends the raw unknown-field
         * bytes, so decoding and re-encoding keeps tags this class does not define.
         */
        public void encode(ProtoWriter protoWriter, LocateReq locateReq) throws IOException {
            // Keeps the STRING adapter in a local because most fields use it.
            ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
            protoAdapter.encodeWithTag(protoWriter, 1, locateReq.ip);
            protoAdapter.encodeWithTag(protoWriter, 2, locateReq.device_id);
            protoAdapter.encodeWithTag(protoWriter, 3, locateReq.install_id);
            protoAdapter.encodeWithTag(protoWriter, 4, locateReq.app_id);
            protoAdapter.encodeWithTag(protoWriter, 5, locateReq.user_id);
            protoAdapter.encodeWithTag(protoWriter, 6, locateReq.raw_gps_info);
            protoAdapter.encodeWithTag(protoWriter, 7, locateReq.iso_language);
            ProtoAdapter.INT64.encodeWithTag(protoWriter, 10, locateReq.locate_type);
            protoAdapter.encodeWithTag(protoWriter, 11, locateReq.mcc);
            LngLat.ADAPTER.encodeWithTag(protoWriter, 12, locateReq.lng_lat);
            DeviceInfo.ADAPTER.encodeWithTag(protoWriter, 13, locateReq.device_info);
            protoAdapter.encodeWithTag(protoWriter, 14, locateReq.world_view);
            ProtoAdapter.BOOL.encodeWithTag(protoWriter, 15, locateReq.latest_admin_version);
            protoAdapter.encodeWithTag(protoWriter, 16, locateReq.cold_boot);
            protoWriter.writeBytes(locateReq.unknownFields());
        }

        /**
         * Sums the same fifteen parts that encode writes, in reverse order; the order of addition
         * makes no difference, but each term must match a write in encode, or a length computed
         * from this size will not match the bytes written.
         */
        public int encodedSize(LocateReq locateReq) {
            ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
            return protoAdapter.encodedSizeWithTag(16, locateReq.cold_boot) + ProtoAdapter.BOOL.encodedSizeWithTag(15, locateReq.latest_admin_version) + protoAdapter.encodedSizeWithTag(14, locateReq.world_view) + DeviceInfo.ADAPTER.encodedSizeWithTag(13, locateReq.device_info) + LngLat.ADAPTER.encodedSizeWithTag(12, locateReq.lng_lat) + protoAdapter.encodedSizeWithTag(11, locateReq.mcc) + ProtoAdapter.INT64.encodedSizeWithTag(10, locateReq.locate_type) + protoAdapter.encodedSizeWithTag(7, locateReq.iso_language) + protoAdapter.encodedSizeWithTag(6, locateReq.raw_gps_info) + protoAdapter.encodedSizeWithTag(5, locateReq.user_id) + protoAdapter.encodedSizeWithTag(4, locateReq.app_id) + protoAdapter.encodedSizeWithTag(3, locateReq.install_id) + protoAdapter.encodedSizeWithTag(2, locateReq.device_id) + protoAdapter.encodedSizeWithTag(1, locateReq.ip) + locateReq.unknownFields().size();
        }

        /**
         * Starts from a full copy, swaps the two nested messages for their own adapters' redacted
         * forms, and drops the unknown fields; the string, number and flag fields pass through
         * this method unchanged.
         */
        public LocateReq redact(LocateReq locateReq) {
            Builder newBuilder = locateReq.newBuilder();
            LngLat lngLat = newBuilder.lng_lat;
            if (lngLat != null) {
                newBuilder.lng_lat = LngLat.ADAPTER.redact(lngLat);
            }
            DeviceInfo deviceInfo = newBuilder.device_info;
            if (deviceInfo != null) {
                newBuilder.device_info = DeviceInfo.ADAPTER.redact(deviceInfo);
            }
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }
}
