/*
 * Defines a Wire protobuf message for a device token record with nine optional fields, tags 1 to
 * 9, covering ids, token type and value, enable flags and create/modify times. The nested adapter
 * decodes bytes tag by tag into a Builder and encodes them back in tag order. Tags it does not
 * know are kept as unknown-field bytes, re-emitted on encode, and counted in equals() and
 * hashCode(). build() freezes the Builder's public fields into the immutable message, and
 * newBuilder() copies the message back out for editing.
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

public final class DeviceToken extends Message<DeviceToken, DeviceToken.Builder> {
    public static final ProtoAdapter<DeviceToken> ADAPTER;
    /**
     * Protobuf defaults for each field. decode() and build() never apply them, so an absent field
     * stays null.
     */
    public static final Integer DEFAULT_APP_ID;
    public static final Integer DEFAULT_CREATE_TIME;
    public static final Long DEFAULT_DEVICE_ID;
    public static final Long DEFAULT_ID;
    public static final Integer DEFAULT_MODIFY_TIME;
    public static final Boolean DEFAULT_TOKEN_DEBUG_ENABLED;
    public static final Boolean DEFAULT_TOKEN_ENABLED;
    public static final String DEFAULT_TOKEN_VALUE = "";
    public static final Integer DEFAULT_TOKEN_TYPE;
    private static final long serialVersionUID = 0;
    
    /**
     * Field declaration order differs from tag order. The tag numbers, which must match those in
     * the adapter, are what identify each field on the wire.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 3)
    public final Integer app_id;
    
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 8)
    public final Integer create_time;
    
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 2)
    public final Long device_id;
    
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 1)
    public final Long id;
    
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 9)
    public final Integer modify_time;
    
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 7)
    public final Boolean token_debug_enabled;
    
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 6)
    public final Boolean token_enabled;
    
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 4)
    public final Integer token_type;
    
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 5)
    public final String token_value;
    
    /**
     * ADAPTER is created first, because constructors pass it to the Message superclass. The later
     * lines copy earlier constants. Java rejects reading a blank static final before it is
     * assigned, so each copy must stay below the line it reads.
     */
    static
    {
        ADAPTER = new ProtoAdapter_DeviceToken();
        DEFAULT_ID = 0L;
        // Aliases produce the same values: both ids are 0L, and app id, token type, create time
        // and modify time are all 0. Both enabled flags are TRUE.
        DEFAULT_DEVICE_ID = DEFAULT_ID;
        DEFAULT_APP_ID = 0;
        DEFAULT_TOKEN_TYPE = DEFAULT_APP_ID;
        DEFAULT_TOKEN_ENABLED = Boolean.TRUE;
        DEFAULT_TOKEN_DEBUG_ENABLED = DEFAULT_TOKEN_ENABLED;
        DEFAULT_CREATE_TIME = DEFAULT_TOKEN_TYPE;
        DEFAULT_MODIFY_TIME = DEFAULT_CREATE_TIME;
    }
    
    /**
     * Convenience constructor with ByteString.EMPTY as the unknown-field bytes. Arguments follow
     * tag order 1 to 9.
     */
    public DeviceToken(Long id, Long device_id, Integer app_id, Integer token_type, String token_value, Boolean token_enabled, Boolean token_debug_enabled, Integer create_time, Integer modify_time)
    {
        this(id, device_id, app_id, token_type, token_value, token_enabled, token_debug_enabled, create_time, modify_time, ByteString.EMPTY);
    }
    
    /**
     * Each argument may be null for an absent field. unknownFields is kept as-is for re-encoding
     * and comparison.
     */
    public DeviceToken(Long id, Long device_id, Integer app_id, Integer token_type, String token_value, Boolean token_enabled, Boolean token_debug_enabled, Integer create_time, Integer modify_time, ByteString unknownFields)
    {
        super(ADAPTER, unknownFields);
        this.id = id;
        this.device_id = device_id;
        this.app_id = app_id;
        this.token_type = token_type;
        this.token_value = token_value;
        this.token_enabled = token_enabled;
        this.token_debug_enabled = token_debug_enabled;
        this.create_time = create_time;
        this.modify_time = modify_time;
    }
    
    /**
     * Copies all nine fields and the unknown bytes, so that newBuilder().build() equals this
     * message.
     */
    public Builder newBuilder() {
        Builder deviceToken = new Builder();
        deviceToken.id = this.id;
        deviceToken.device_id = this.device_id;
        deviceToken.app_id = this.app_id;
        deviceToken.token_type = this.token_type;
        deviceToken.token_value = this.token_value;
        deviceToken.token_enabled = this.token_enabled;
        deviceToken.token_debug_enabled = this.token_debug_enabled;
        deviceToken.create_time = this.create_time;
        deviceToken.modify_time = this.modify_time;
        deviceToken.addUnknownFields(unknownFields());
        return deviceToken;
    }
    
    /**
     * Folds the unknown-field hash and then the nine fields in tag order, multiplying by 37
     * between steps and using 0 for a null. Integer arithmetic wraps on overflow, which only
     * scrambles the value further.
     */
    public int hashCode() {
        int hashCode = this.hashCode;
        // The result is cached in the inherited hashCode field, with 0 meaning "not yet computed",
        // so a true hash of 0 is recomputed on every call.
        if (hashCode == 0) {
            int hashCode_value = (this.unknownFields().hashCode() * 37);

            Long long_value = this.id;
            int value = long_value != null ? long_value.hashCode() : 0;

            // temp_sum carries the running total through the middle fields, and the value is
            // reused for each field's own hash.
            int temp_sum = (hashCode_value + value) * 37;
            long_value = this.device_id;
            value = long_value != null ? long_value.hashCode() : 0;
            
            temp_sum = (temp_sum + value) * 37;
            Integer int_value = this.app_id;
            value = int_value != null ? int_value.hashCode() : 0;

            temp_sum = (temp_sum + value) * 37;
            int_value = this.token_type;
            value = int_value != null ? int_value.hashCode() : 0;
            
            temp_sum = (temp_sum + value) * 37;
            String str_value = this.token_value;
            value = str_value != null ? str_value.hashCode() : 0;

            temp_sum = (temp_sum + value) * 37;
            Boolean bool_value = this.token_enabled;
            value = bool_value != null ? bool_value.hashCode() : 0;
            
            temp_sum = (temp_sum + value) * 37;
            bool_value = this.token_debug_enabled;
            value = bool_value != null ? bool_value.hashCode() : 0;

            temp_sum = (temp_sum + value) * 37;
            int_value = this.create_time;
            value = int_value != null ? int_value.hashCode() : 0;
            // After create_time the running total is multiplied by 37 once more. modify_time is
            // then added without a further multiply.
            hashCode_value = (temp_sum + value) * 37;
            int_value = this.modify_time;
            value = int_value != null ? int_value.hashCode() : 0;
            // Because modify_time is added last without scaling, two tokens that differ only in
            // modify_time 7 versus 8 have hashes exactly 1 apart.
            hashCode = value + hashCode_value;
            this.hashCode = hashCode;
        }
        return hashCode;
    }
    
    /**
     * Appends ", name=value" for each non-null field in tag order and leaves null fields out.
     */
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();

        if (this.id != null) {
            stringBuilder.append(", id=");
            stringBuilder.append(this.id);
        }
        if (this.device_id != null) {
            stringBuilder.append(", device_id=");
            stringBuilder.append(this.device_id);
        }
        if (this.app_id != null) {
            stringBuilder.append(", app_id=");
            stringBuilder.append(this.app_id);
        }
        if (this.token_type != null) {
            stringBuilder.append(", token_type=");
            stringBuilder.append(this.token_type);
        }
        if (this.token_value != null) {
            stringBuilder.append(", token_value=");
            stringBuilder.append(this.token_value);
        }
        if (this.token_enabled != null) {
            stringBuilder.append(", token_enabled=");
            stringBuilder.append(this.token_enabled);
        }
        if (this.token_debug_enabled != null) {
            stringBuilder.append(", token_debug_enabled=");
            stringBuilder.append(this.token_debug_enabled);
        }
        if (this.create_time != null) {
            stringBuilder.append(", create_time=");
            stringBuilder.append(this.create_time);
        }
        if (this.modify_time != null) {
            stringBuilder.append(", modify_time=");
            stringBuilder.append(this.modify_time);
        }

        // Swapping the first two characters for the prefix removes the leading ", ". For example
        // ", id=5" becomes "DeviceToken{id=5}". An empty buffer has its end clamped to 0 and gives
        // "DeviceToken{}".
        StringBuilder replace = stringBuilder.replace(0, 2, "DeviceToken{");
        replace.append('}');
        return replace.toString();
    }
    
    /**
     * Mutable, chainable holder for the nine fields. decode() fills it, and newBuilder() seeds it
     * from an existing message.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<DeviceToken, Builder> {
        public Integer app_id;
        public Integer create_time;
        public Long device_id;
        public Long id;
        public Integer modify_time;
        public Boolean token_debug_enabled;
        public Boolean token_enabled;
        public Integer token_type;
        public String token_value;
        
        /**
         * Passes the fields in constructor order, which is tag order 1 to 9, plus the unknown
         * fields collected so far. The id and device_id arguments are both Long, so swapping them
         * would still compile.
         */
        public DeviceToken build() {
            return new DeviceToken(this.id, this.device_id, this.app_id, this.token_type, this.token_value, this.token_enabled, this.token_debug_enabled, this.create_time, this.modify_time, super.buildUnknownFields());
        }
        
        /**
         * Each setter stores its value, including null, and returns this for chaining.
         */
        public Builder app_id(Integer n) {
            this.app_id = n;
            return this;
        }
        
        public Builder create_time(Integer n) {
            this.create_time = n;
            return this;
        }
        
        public Builder device_id(Long l) {
            this.device_id = l;
            return this;
        }
        
        public Builder id(Long l) {
            this.id = l;
            return this;
        }
        
        public Builder modify_time(Integer n) {
            this.modify_time = n;
            return this;
        }
        
        public Builder token_debug_enabled(Boolean b) {
            this.token_debug_enabled = b;
            return this;
        }
        
        public Builder token_enabled(Boolean b) {
            this.token_enabled = b;
            return this;
        }
        
        public Builder token_type(Integer n) {
            this.token_type = n;
            return this;
        }
        
        public Builder token_value(String s) {
            this.token_value = s;
            return this;
        }
    }
    
    /**
     * LENGTH_DELIMITED marks this message as length-prefixed when it is nested in another message.
     */
    public static final class ProtoAdapter_DeviceToken extends ProtoAdapter<DeviceToken> {
        public ProtoAdapter_DeviceToken() {
            super(FieldEncoding.LENGTH_DELIMITED, DeviceToken.class);
        }
        
        /**
         * Sums the tagged size of each field plus the raw unknown bytes. The tags and adapters
         * here must match encode(), or the size reported would differ from the bytes written.
         */
        public int encodedSize(DeviceToken deviceToken) {
            int encodedSizeWithTag_id = ProtoAdapter.INT64.encodedSizeWithTag(1, deviceToken.id);
            int encodedSizeWithTag_device_id = ProtoAdapter.INT64.encodedSizeWithTag(2, deviceToken.device_id);
            // The two locals are reused in pairs. Only their sum is added to size, so their names
            // do not describe the later fields.
            int size = encodedSizeWithTag_id + encodedSizeWithTag_device_id;

            encodedSizeWithTag_id = ProtoAdapter.INT32.encodedSizeWithTag(3, deviceToken.app_id);
            encodedSizeWithTag_device_id = ProtoAdapter.INT32.encodedSizeWithTag(4, deviceToken.token_type);
            size += encodedSizeWithTag_id + encodedSizeWithTag_device_id;

            encodedSizeWithTag_id = ProtoAdapter.STRING.encodedSizeWithTag(5, deviceToken.token_value);
            encodedSizeWithTag_device_id = ProtoAdapter.BOOL.encodedSizeWithTag(6, deviceToken.token_enabled);
            size += encodedSizeWithTag_id + encodedSizeWithTag_device_id;

            encodedSizeWithTag_id = ProtoAdapter.BOOL.encodedSizeWithTag(7, deviceToken.token_debug_enabled);
            encodedSizeWithTag_device_id = ProtoAdapter.INT32.encodedSizeWithTag(8, deviceToken.create_time);
            size += encodedSizeWithTag_id + encodedSizeWithTag_device_id;

            encodedSizeWithTag_id = ProtoAdapter.INT32.encodedSizeWithTag(9, deviceToken.modify_time);
            size += encodedSizeWithTag_id + deviceToken.unknownFields().size();
            return size;
        }
        
        /**
         * Loops over tags, storing each known value through the matching setter, until nextTag()
         * returns -1 at the end of the message opened by beginMessage().
         */
        public DeviceToken decode(ProtoReader protoReader) throws IOException {
            Builder deviceTokenBuilder = new Builder();
            long token = protoReader.beginMessage();
            while (true) {
                int value = protoReader.nextTag();
                if (value == -1) {
                    // The token from beginMessage() is required here. The bytes gathered by
                    // readUnknownField come back and are attached to the built token.
                    deviceTokenBuilder.addUnknownFields(protoReader.endMessageAndGetUnknownFields(token));
                    return deviceTokenBuilder.build();
                }
                // The order of the cases does not matter. Each case ends with break, which leaves
                // only the switch, so the while loop then reads the next tag.
                switch (value) {
                    default: {
                        // Unrecognised tags are read and buffered rather than rejected, so a
                        // message from a newer schema keeps its extra fields through a decode and
                        // encode cycle.
                        protoReader.readUnknownField(value);
                        break;
                    }
                    case 9: {
                        deviceTokenBuilder.modify_time(ProtoAdapter.INT32.decode(protoReader));
                        break;
                    }
                    case 8: {
                        deviceTokenBuilder.create_time(ProtoAdapter.INT32.decode(protoReader));
                        break;
                    }
                    case 7: {
                        deviceTokenBuilder.token_debug_enabled(ProtoAdapter.BOOL.decode(protoReader));
                        break;
                    }
                    case 6: {
                        deviceTokenBuilder.token_enabled(ProtoAdapter.BOOL.decode(protoReader));
                        break;
                    }
                    case 5: {
                        deviceTokenBuilder.token_value(ProtoAdapter.STRING.decode(protoReader));
                        break;
                    }
                    case 4: {
                        deviceTokenBuilder.token_type(ProtoAdapter.INT32.decode(protoReader));
                        break;
                    }
                    case 3: {
                        deviceTokenBuilder.app_id(ProtoAdapter.INT32.decode(protoReader));
                        break;
                    }
                    case 2: {
                        deviceTokenBuilder.device_id(ProtoAdapter.INT64.decode(protoReader));
                        break;
                    }
                    case 1: {
                        // A tag that repeats overwrites the earlier value in the builder, so the
                        // last occurrence wins.
                        deviceTokenBuilder.id(ProtoAdapter.INT64.decode(protoReader));
                        break;
                    }
                }
            }
        }
        
        /**
         * Writes tags 1 to 9 in ascending order and then appends the preserved unknown bytes
         * unchanged.
         */
        public void encode(ProtoWriter protoWriter, DeviceToken deviceToken) throws IOException {
            ProtoAdapter.INT64.encodeWithTag(protoWriter, 1, deviceToken.id);
            ProtoAdapter.INT64.encodeWithTag(protoWriter, 2, deviceToken.device_id);
            ProtoAdapter.INT32.encodeWithTag(protoWriter, 3, deviceToken.app_id);
            ProtoAdapter.INT32.encodeWithTag(protoWriter, 4, deviceToken.token_type);
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 5, deviceToken.token_value);
            ProtoAdapter.BOOL.encodeWithTag(protoWriter, 6, deviceToken.token_enabled);
            ProtoAdapter.BOOL.encodeWithTag(protoWriter, 7, deviceToken.token_debug_enabled);
            ProtoAdapter.INT32.encodeWithTag(protoWriter, 8, deviceToken.create_time);
            ProtoAdapter.INT32.encodeWithTag(protoWriter, 9, deviceToken.modify_time);
            protoWriter.writeBytes(deviceToken.unknownFields());
        }
        
        /**
         * Returns a copy with every declared field kept and only the unknown-field bytes removed.
         */
        public DeviceToken redact(DeviceToken deviceToken) {
            Builder newBuilder = deviceToken.newBuilder();
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }
    
    /**
     * Compares the unknown bytes first and then each field with Internal.equals, which treats two
     * nulls as equal. Messages that differ only in unknown fields are not equal, which matches
     * hashCode() including them.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DeviceToken)) {
            return false;
        }
        DeviceToken deviceToken = (DeviceToken) obj;
        if (this.unknownFields().equals(deviceToken.unknownFields()) && Internal.equals(this.id, deviceToken.id) && Internal.equals(this.device_id, deviceToken.device_id) && Internal.equals(this.app_id, deviceToken.app_id) && Internal.equals(this.token_type, deviceToken.token_type) && Internal.equals(this.token_value, deviceToken.token_value) && Internal.equals(this.token_enabled, deviceToken.token_enabled) && Internal.equals(this.token_debug_enabled, deviceToken.token_debug_enabled) && Internal.equals(this.create_time, deviceToken.create_time) && Internal.equals(this.modify_time, deviceToken.modify_time)) {
            return true;
        }
        return false;
    }
}
