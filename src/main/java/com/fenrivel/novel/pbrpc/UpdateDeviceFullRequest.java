/*
 * Defines an immutable protobuf message with one required 64-bit id, fifty-three optional scalar
 * fields and one repeated list of Ipv6 messages, along with its Wire adapter and its builder.
 * Callers fill a Builder through chained setters or direct field writes. build() checks that did
 * is set and then hands the builder to the constructor, which copies every value into final
 * fields. The nested adapter turns a message into tagged protobuf bytes and back: encodedSize and
 * encode walk tags 1 to 55 in order, and decode loops over incoming tags and feeds each one into a
 * fresh Builder. Bytes with tags the class does not define are kept as unknown fields and written
 * back out on encode.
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
import java.util.List;

/**
 * Instances do not change once built, because every field is final and the list is held in
 * unmodifiable form. Equality and hashing cover all fifty-five fields plus the unknown-field
 * bytes, so two messages decoded from bytes that differ only in unknown tags are not equal.
 */
public final class UpdateDeviceFullRequest extends Message<UpdateDeviceFullRequest, UpdateDeviceFullRequest.Builder> {
  /**
   * This is the single adapter instance handed to the Message superclass. It does the sizing,
   * writing, reading and redaction for this type, and the field annotations below must agree with
   * the tags it uses.
   */
  public static final ProtoAdapter<UpdateDeviceFullRequest> ADAPTER = new ProtoAdapter_UpdateDeviceFullRequest();

  private static final long serialVersionUID = 0L;

  /**
   * An unset field stays null in the built message. Neither build() nor the constructor
   * substitutes these constants, so code that wants the zero value for an absent field must check
   * for null itself.
   */
  public static final Long DEFAULT_DID = 0L;

  public static final String DEFAULT_CLIENTUDID = "";

  public static final String DEFAULT_OS_VERSION = "";

  public static final Integer DEFAULT_OS_API = 0;

  public static final Boolean DEFAULT_IS_JAILBROKEN = false;

  public static final String DEFAULT_CARRIER = "";

  public static final String DEFAULT_IDFA = "";

  public static final String DEFAULT_ROM = "";

  public static final String DEFAULT_OS = "";

  public static final String DEFAULT_MODEL = "";

  public static final String DEFAULT_RESOLUTION = "";

  public static final String DEFAULT_DISPLAY_DENSITY = "";

  public static final String DEFAULT_MC = "";

  public static final String DEFAULT_LANGUAGE = "";

  public static final String DEFAULT_REGION = "";

  public static final String DEFAULT_TZ_NAME = "";

  public static final Integer DEFAULT_TZ_OFFSET = 0;

  public static final String DEFAULT_UDID = "";

  public static final String DEFAULT_OPENUDID = "";

  public static final String DEFAULT_BUILD_SERIAL = "";

  public static final String DEFAULT_PC_UUID = "";

  public static final String DEFAULT_PC_SERIAL = "";

  public static final String DEFAULT_MACOS_UUID = "";

  public static final String DEFAULT_MACOS_SERIAL = "";

  public static final Integer DEFAULT_CHEAT_CODE = 0;

  public static final String DEFAULT_OAID = "";

  public static final String DEFAULT_DEVICE_BRAND = "";

  public static final String DEFAULT_DRM_ID = "";

  public static final String DEFAULT_DRM_PROVIDER = "";

  public static final Boolean DEFAULT_IS_TRACK_LIMITED = false;

  public static final String DEFAULT_GOOGLE_AID = "";

  public static final String DEFAULT_LOCAL_TZ_NAME = "";

  public static final String DEFAULT_STARTUP_TIME = "";

  public static final String DEFAULT_MB_TIME = "";

  public static final String DEFAULT_PHONE_NAME = "";

  public static final String DEFAULT_CPU_NUM = "";

  public static final String DEFAULT_DISK_TOTAL = "";

  public static final String DEFAULT_MEM_TOTAL = "";

  public static final Integer DEFAULT_AUTH_STATUS = 0;

  public static final String DEFAULT_TIZEN_DUID = "";

  public static final String DEFAULT_TIZEN_UUID = "";

  public static final String DEFAULT_TIZEN_TIFA = "";

  public static final String DEFAULT_BUILD_TIME = "";

  public static final String DEFAULT_HARDWARE_MODEL = "";

  public static final String DEFAULT_LOCALE_LANGUAGE = "";

  public static final String DEFAULT_CT_UUID = "";

  public static final String DEFAULT_WEBOS_UUID = "";

  public static final String DEFAULT_APP_TRAIT = "";

  public static final Boolean DEFAULT_IS_HARMONY = false;

  public static final String DEFAULT_PICO_SN = "";

  public static final String DEFAULT_MCC_MNC = "";

  public static final Integer DEFAULT_APP_ID = 0;

  public static final String DEFAULT_DEVICE_INIT_TIME = "";

  public static final String DEFAULT_DISK_MOUNT_ID = "";

  /**
   * Tag 1 is the only REQUIRED field. Builder.build() refuses to run without it, and equals,
   * hashCode and toString then use it with no null check, so code that calls the public
   * constructor directly must also supply it.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.REQUIRED
  )
  public final Long did;

  /**
   * Optional string fields like this one may be null, and a null field is left out of the encoded
   * bytes entirely. An empty string is still set, so it is written as its key plus a zero length
   * byte: 2 bytes for this tag.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String clientudid;

  /**
   * String sizes count UTF-8 bytes, not Java chars. A value holding the single character "é" costs
   * 1 key byte, 1 length byte and 2 data bytes, 4 in total.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String os_version;

  /**
   * INT32 values are written as varints. A negative value such as -1 is sign-extended to 64 bits
   * and always takes ten bytes, while 0 to 127 take one byte, each plus the key.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer os_api;

  /**
   * BOOL fields encode as a one-byte varint. A set is_jailbroken costs 2 bytes with its key
   * whether it is true or false, and only null leaves it out.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean is_jailbroken;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String carrier;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String idfa;

  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String rom;

  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String os;

  @WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String model;

  /**
   * Length prefixes are varints too. A 200-byte string needs a two-byte length here, so it totals
   * 1 key byte + 2 length bytes + 200 data bytes = 203.
   */
  @WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String resolution;

  @WireField(
      tag = 12,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String display_density;

  @WireField(
      tag = 13,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String mc;

  @WireField(
      tag = 14,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String language;

  @WireField(
      tag = 15,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String region;

  /**
   * From this tag on, every field key takes two bytes. The key is tag << 3 | wire type, and 16 <<
   * 3 = 128 no longer fits in one seven-bit varint byte.
   */
  @WireField(
      tag = 16,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String tz_name;

  /**
   * This uses the same INT32 encoding as os_api. A value of -60 costs 2 key bytes plus 10 value
   * bytes, while 60 costs 2 plus 1, so negative values are far larger on the wire.
   */
  @WireField(
      tag = 17,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer tz_offset;

  /**
   * With a two-byte key, a 10-byte string at tag 18 costs 2 + 1 + 10 = 13 bytes.
   */
  @WireField(
      tag = 18,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String udid;

  @WireField(
      tag = 19,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String openudid;

  @WireField(
      tag = 20,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String build_serial;

  @WireField(
      tag = 21,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String pc_uuid;

  @WireField(
      tag = 22,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String pc_serial;

  @WireField(
      tag = 23,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String macos_uuid;

  @WireField(
      tag = 24,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String macos_serial;

  @WireField(
      tag = 25,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer cheat_code;

  @WireField(
      tag = 26,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String oaid;

  @WireField(
      tag = 27,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String device_brand;

  @WireField(
      tag = 28,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String drm_id;

  @WireField(
      tag = 29,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String drm_provider;

  /**
   * Tag 30 gives key 30 << 3 = 240, which needs two bytes. A set boolean here therefore takes 3
   * bytes in all.
   */
  @WireField(
      tag = 30,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean is_track_limited;

  @WireField(
      tag = 31,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String google_aid;

  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String local_tz_name;

  @WireField(
      tag = 33,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String startup_time;

  @WireField(
      tag = 34,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String mb_time;

  @WireField(
      tag = 35,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String phone_name;

  @WireField(
      tag = 36,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String cpu_num;

  @WireField(
      tag = 37,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String disk_total;

  @WireField(
      tag = 38,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String mem_total;

  /**
   * A value of 0 that is set is still written, as the key plus a single zero byte. Only null omits
   * the field, so a reader can tell "set to zero" apart from "unset".
   */
  @WireField(
      tag = 39,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer auth_status;

  @WireField(
      tag = 40,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String tizen_duid;

  @WireField(
      tag = 41,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String tizen_uuid;

  @WireField(
      tag = 42,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String tizen_tifa;

  @WireField(
      tag = 43,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String build_time;

  @WireField(
      tag = 44,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String hardware_model;

  @WireField(
      tag = 45,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String locale_language;

  @WireField(
      tag = 46,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String ct_uuid;

  @WireField(
      tag = 47,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String webos_uuid;

  @WireField(
      tag = 48,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String app_trait;

  /**
   * Even false is written once it is set. With tag 49 the key 49 << 3 = 392 needs two bytes, so
   * the field costs 3 bytes.
   */
  @WireField(
      tag = 49,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean is_harmony;

  @WireField(
      tag = 50,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String pico_sn;

  @WireField(
      tag = 51,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String mcc_mnc;

  @WireField(
      tag = 52,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer app_id;

  /**
   * This is the only REPEATED field. Each Ipv6 element is written as its own tag-53 record in list
   * order, and decode appends one element for each tag-53 record it meets. A built message never
   * holds null here; an unset list is empty.
   */
  @WireField(
      tag = 53,
      adapter = "com.fenrivel.novel.pbrpc.Ipv6#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Ipv6> ipv_6_list;

  @WireField(
      tag = 54,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String device_init_time;

  /**
   * 55 is the highest tag in use. A new field needs a fresh tag, plus matching lines in the
   * constructor, newBuilder, equals, hashCode, toString, all four adapter methods and the Builder,
   * or round trips will drop it.
   */
  @WireField(
      tag = 55,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String disk_mount_id;

  /**
   * Copies each builder value as it stands, null included, and performs no required-field check
   * itself. Going through Builder.build() is what guarantees a non-null did.
   */
  public UpdateDeviceFullRequest(Builder builder, ByteString unknownFields) {
    // The unknown-field bytes go to the superclass, which holds them for unknownFields(), for
    // encode to write back, and for equals and hashCode to compare.
    super(ADAPTER, unknownFields);
    this.did = builder.did;
    this.clientudid = builder.clientudid;
    this.os_version = builder.os_version;
    this.os_api = builder.os_api;
    this.is_jailbroken = builder.is_jailbroken;
    this.carrier = builder.carrier;
    this.idfa = builder.idfa;
    this.rom = builder.rom;
    this.os = builder.os;
    this.model = builder.model;
    this.resolution = builder.resolution;
    this.display_density = builder.display_density;
    this.mc = builder.mc;
    this.language = builder.language;
    this.region = builder.region;
    this.tz_name = builder.tz_name;
    this.tz_offset = builder.tz_offset;
    this.udid = builder.udid;
    this.openudid = builder.openudid;
    this.build_serial = builder.build_serial;
    this.pc_uuid = builder.pc_uuid;
    this.pc_serial = builder.pc_serial;
    this.macos_uuid = builder.macos_uuid;
    this.macos_serial = builder.macos_serial;
    this.cheat_code = builder.cheat_code;
    this.oaid = builder.oaid;
    this.device_brand = builder.device_brand;
    this.drm_id = builder.drm_id;
    this.drm_provider = builder.drm_provider;
    this.is_track_limited = builder.is_track_limited;
    this.google_aid = builder.google_aid;
    this.local_tz_name = builder.local_tz_name;
    this.startup_time = builder.startup_time;
    this.mb_time = builder.mb_time;
    this.phone_name = builder.phone_name;
    this.cpu_num = builder.cpu_num;
    this.disk_total = builder.disk_total;
    this.mem_total = builder.mem_total;
    this.auth_status = builder.auth_status;
    this.tizen_duid = builder.tizen_duid;
    this.tizen_uuid = builder.tizen_uuid;
    this.tizen_tifa = builder.tizen_tifa;
    this.build_time = builder.build_time;
    this.hardware_model = builder.hardware_model;
    this.locale_language = builder.locale_language;
    this.ct_uuid = builder.ct_uuid;
    this.webos_uuid = builder.webos_uuid;
    this.app_trait = builder.app_trait;
    this.is_harmony = builder.is_harmony;
    this.pico_sn = builder.pico_sn;
    this.mcc_mnc = builder.mcc_mnc;
    this.app_id = builder.app_id;
    // The list alone is passed through Internal.immutableCopyOf instead of being assigned. This
    // gives the message an unmodifiable list of its own, so later edits to the builder's list
    // cannot reach it. The call throws if the builder's list is null or holds a null element.
    this.ipv_6_list = Internal.immutableCopyOf("ipv_6_list", builder.ipv_6_list);
    this.device_init_time = builder.device_init_time;
    this.disk_mount_id = builder.disk_mount_id;
  }

  /**
   * Reverses the constructor by putting each field back into a fresh Builder. A caller can then
   * change a few values and build a new message while this one stays as it was.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.did = did;
    builder.clientudid = clientudid;
    builder.os_version = os_version;
    builder.os_api = os_api;
    builder.is_jailbroken = is_jailbroken;
    builder.carrier = carrier;
    builder.idfa = idfa;
    builder.rom = rom;
    builder.os = os;
    builder.model = model;
    builder.resolution = resolution;
    builder.display_density = display_density;
    builder.mc = mc;
    builder.language = language;
    builder.region = region;
    builder.tz_name = tz_name;
    builder.tz_offset = tz_offset;
    builder.udid = udid;
    builder.openudid = openudid;
    builder.build_serial = build_serial;
    builder.pc_uuid = pc_uuid;
    builder.pc_serial = pc_serial;
    builder.macos_uuid = macos_uuid;
    builder.macos_serial = macos_serial;
    builder.cheat_code = cheat_code;
    builder.oaid = oaid;
    builder.device_brand = device_brand;
    builder.drm_id = drm_id;
    builder.drm_provider = drm_provider;
    builder.is_track_limited = is_track_limited;
    builder.google_aid = google_aid;
    builder.local_tz_name = local_tz_name;
    builder.startup_time = startup_time;
    builder.mb_time = mb_time;
    builder.phone_name = phone_name;
    builder.cpu_num = cpu_num;
    builder.disk_total = disk_total;
    builder.mem_total = mem_total;
    builder.auth_status = auth_status;
    builder.tizen_duid = tizen_duid;
    builder.tizen_uuid = tizen_uuid;
    builder.tizen_tifa = tizen_tifa;
    builder.build_time = build_time;
    builder.hardware_model = hardware_model;
    builder.locale_language = locale_language;
    builder.ct_uuid = ct_uuid;
    builder.webos_uuid = webos_uuid;
    builder.app_trait = app_trait;
    builder.is_harmony = is_harmony;
    builder.pico_sn = pico_sn;
    builder.mcc_mnc = mcc_mnc;
    builder.app_id = app_id;
    // Internal.copyOf gives the builder a mutable list of its own. This is what lets decode-style
    // add() calls and redact's in-place element rewrite work without touching this message's list.
    builder.ipv_6_list = Internal.copyOf(ipv_6_list);
    builder.device_init_time = device_init_time;
    builder.disk_mount_id = disk_mount_id;
    // Unknown fields carry over as well, so a message rebuilt from this builder re-encodes the
    // same unrecognized bytes.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Two messages are equal only when the unknown-field bytes and every one of the fifty-five
   * fields match. Internal.equals counts two nulls as equal and null against a value as unequal.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    // instanceof rejects null as well as other types. Because the class is final, no subclass can
    // make the comparison lopsided.
    if (!(other instanceof UpdateDeviceFullRequest)) return false;
    UpdateDeviceFullRequest o = (UpdateDeviceFullRequest) other;
    // Unknown fields are compared first. did and the list use plain equals because build() and the
    // constructor keep both non-null.
    return unknownFields().equals(o.unknownFields())
        && did.equals(o.did)
        && Internal.equals(clientudid, o.clientudid)
        && Internal.equals(os_version, o.os_version)
        && Internal.equals(os_api, o.os_api)
        && Internal.equals(is_jailbroken, o.is_jailbroken)
        && Internal.equals(carrier, o.carrier)
        && Internal.equals(idfa, o.idfa)
        && Internal.equals(rom, o.rom)
        && Internal.equals(os, o.os)
        && Internal.equals(model, o.model)
        && Internal.equals(resolution, o.resolution)
        && Internal.equals(display_density, o.display_density)
        && Internal.equals(mc, o.mc)
        && Internal.equals(language, o.language)
        && Internal.equals(region, o.region)
        && Internal.equals(tz_name, o.tz_name)
        && Internal.equals(tz_offset, o.tz_offset)
        && Internal.equals(udid, o.udid)
        && Internal.equals(openudid, o.openudid)
        && Internal.equals(build_serial, o.build_serial)
        && Internal.equals(pc_uuid, o.pc_uuid)
        && Internal.equals(pc_serial, o.pc_serial)
        && Internal.equals(macos_uuid, o.macos_uuid)
        && Internal.equals(macos_serial, o.macos_serial)
        && Internal.equals(cheat_code, o.cheat_code)
        && Internal.equals(oaid, o.oaid)
        && Internal.equals(device_brand, o.device_brand)
        && Internal.equals(drm_id, o.drm_id)
        && Internal.equals(drm_provider, o.drm_provider)
        && Internal.equals(is_track_limited, o.is_track_limited)
        && Internal.equals(google_aid, o.google_aid)
        && Internal.equals(local_tz_name, o.local_tz_name)
        && Internal.equals(startup_time, o.startup_time)
        && Internal.equals(mb_time, o.mb_time)
        && Internal.equals(phone_name, o.phone_name)
        && Internal.equals(cpu_num, o.cpu_num)
        && Internal.equals(disk_total, o.disk_total)
        && Internal.equals(mem_total, o.mem_total)
        && Internal.equals(auth_status, o.auth_status)
        && Internal.equals(tizen_duid, o.tizen_duid)
        && Internal.equals(tizen_uuid, o.tizen_uuid)
        && Internal.equals(tizen_tifa, o.tizen_tifa)
        && Internal.equals(build_time, o.build_time)
        && Internal.equals(hardware_model, o.hardware_model)
        && Internal.equals(locale_language, o.locale_language)
        && Internal.equals(ct_uuid, o.ct_uuid)
        && Internal.equals(webos_uuid, o.webos_uuid)
        && Internal.equals(app_trait, o.app_trait)
        && Internal.equals(is_harmony, o.is_harmony)
        && Internal.equals(pico_sn, o.pico_sn)
        && Internal.equals(mcc_mnc, o.mcc_mnc)
        && Internal.equals(app_id, o.app_id)
        && ipv_6_list.equals(o.ipv_6_list)
        && Internal.equals(device_init_time, o.device_init_time)
        && Internal.equals(disk_mount_id, o.disk_mount_id);
  }

  /**
   * The result is cached in the inherited hashCode field, where 0 means "not yet computed". A
   * message whose hash genuinely comes out as 0 is recomputed on every call, which costs time but
   * always yields the same answer.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Each step multiplies the running value by 37 and adds the next field's hash, counting null
      // as 0, in the same field order as equals; int overflow simply wraps. For example, if the
      // unknown-field hash were 2 and did were 1L, the first two steps would give 2 * 37 + 1 = 75.
      result = unknownFields().hashCode();
      result = result * 37 + did.hashCode();
      result = result * 37 + (clientudid != null ? clientudid.hashCode() : 0);
      result = result * 37 + (os_version != null ? os_version.hashCode() : 0);
      result = result * 37 + (os_api != null ? os_api.hashCode() : 0);
      result = result * 37 + (is_jailbroken != null ? is_jailbroken.hashCode() : 0);
      result = result * 37 + (carrier != null ? carrier.hashCode() : 0);
      result = result * 37 + (idfa != null ? idfa.hashCode() : 0);
      result = result * 37 + (rom != null ? rom.hashCode() : 0);
      result = result * 37 + (os != null ? os.hashCode() : 0);
      result = result * 37 + (model != null ? model.hashCode() : 0);
      result = result * 37 + (resolution != null ? resolution.hashCode() : 0);
      result = result * 37 + (display_density != null ? display_density.hashCode() : 0);
      result = result * 37 + (mc != null ? mc.hashCode() : 0);
      result = result * 37 + (language != null ? language.hashCode() : 0);
      result = result * 37 + (region != null ? region.hashCode() : 0);
      result = result * 37 + (tz_name != null ? tz_name.hashCode() : 0);
      result = result * 37 + (tz_offset != null ? tz_offset.hashCode() : 0);
      result = result * 37 + (udid != null ? udid.hashCode() : 0);
      result = result * 37 + (openudid != null ? openudid.hashCode() : 0);
      result = result * 37 + (build_serial != null ? build_serial.hashCode() : 0);
      result = result * 37 + (pc_uuid != null ? pc_uuid.hashCode() : 0);
      result = result * 37 + (pc_serial != null ? pc_serial.hashCode() : 0);
      result = result * 37 + (macos_uuid != null ? macos_uuid.hashCode() : 0);
      result = result * 37 + (macos_serial != null ? macos_serial.hashCode() : 0);
      result = result * 37 + (cheat_code != null ? cheat_code.hashCode() : 0);
      result = result * 37 + (oaid != null ? oaid.hashCode() : 0);
      result = result * 37 + (device_brand != null ? device_brand.hashCode() : 0);
      result = result * 37 + (drm_id != null ? drm_id.hashCode() : 0);
      result = result * 37 + (drm_provider != null ? drm_provider.hashCode() : 0);
      result = result * 37 + (is_track_limited != null ? is_track_limited.hashCode() : 0);
      result = result * 37 + (google_aid != null ? google_aid.hashCode() : 0);
      result = result * 37 + (local_tz_name != null ? local_tz_name.hashCode() : 0);
      result = result * 37 + (startup_time != null ? startup_time.hashCode() : 0);
      result = result * 37 + (mb_time != null ? mb_time.hashCode() : 0);
      result = result * 37 + (phone_name != null ? phone_name.hashCode() : 0);
      result = result * 37 + (cpu_num != null ? cpu_num.hashCode() : 0);
      result = result * 37 + (disk_total != null ? disk_total.hashCode() : 0);
      result = result * 37 + (mem_total != null ? mem_total.hashCode() : 0);
      result = result * 37 + (auth_status != null ? auth_status.hashCode() : 0);
      result = result * 37 + (tizen_duid != null ? tizen_duid.hashCode() : 0);
      result = result * 37 + (tizen_uuid != null ? tizen_uuid.hashCode() : 0);
      result = result * 37 + (tizen_tifa != null ? tizen_tifa.hashCode() : 0);
      result = result * 37 + (build_time != null ? build_time.hashCode() : 0);
      result = result * 37 + (hardware_model != null ? hardware_model.hashCode() : 0);
      result = result * 37 + (locale_language != null ? locale_language.hashCode() : 0);
      result = result * 37 + (ct_uuid != null ? ct_uuid.hashCode() : 0);
      result = result * 37 + (webos_uuid != null ? webos_uuid.hashCode() : 0);
      result = result * 37 + (app_trait != null ? app_trait.hashCode() : 0);
      result = result * 37 + (is_harmony != null ? is_harmony.hashCode() : 0);
      result = result * 37 + (pico_sn != null ? pico_sn.hashCode() : 0);
      result = result * 37 + (mcc_mnc != null ? mcc_mnc.hashCode() : 0);
      result = result * 37 + (app_id != null ? app_id.hashCode() : 0);
      // The list's own hashCode is used, so element order matters: the same Ipv6 values in a
      // different order give a different hash, matching equals.
      result = result * 37 + ipv_6_list.hashCode();
      result = result * 37 + (device_init_time != null ? device_init_time.hashCode() : 0);
      result = result * 37 + (disk_mount_id != null ? disk_mount_id.hashCode() : 0);
      // Storing the value means later calls skip the loop. Since every input is final, the cached
      // value cannot go stale.
      hashCode = result;
    }
    return result;
  }

  /**
   * Prints only non-null fields and a non-empty list. Each piece starts with ", ", and the last
   * step swaps the first two characters for the class name and an opening brace.
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // did is appended without a null check because a built message always has it. Its entry also
    // guarantees the buffer holds at least two characters for the final replace.
    builder.append(", did=").append(did);
    if (clientudid != null) builder.append(", clientudid=").append(clientudid);
    if (os_version != null) builder.append(", os_version=").append(os_version);
    if (os_api != null) builder.append(", os_api=").append(os_api);
    if (is_jailbroken != null) builder.append(", is_jailbroken=").append(is_jailbroken);
    if (carrier != null) builder.append(", carrier=").append(carrier);
    if (idfa != null) builder.append(", idfa=").append(idfa);
    if (rom != null) builder.append(", rom=").append(rom);
    if (os != null) builder.append(", os=").append(os);
    if (model != null) builder.append(", model=").append(model);
    if (resolution != null) builder.append(", resolution=").append(resolution);
    if (display_density != null) builder.append(", display_density=").append(display_density);
    if (mc != null) builder.append(", mc=").append(mc);
    if (language != null) builder.append(", language=").append(language);
    if (region != null) builder.append(", region=").append(region);
    if (tz_name != null) builder.append(", tz_name=").append(tz_name);
    if (tz_offset != null) builder.append(", tz_offset=").append(tz_offset);
    if (udid != null) builder.append(", udid=").append(udid);
    if (openudid != null) builder.append(", openudid=").append(openudid);
    if (build_serial != null) builder.append(", build_serial=").append(build_serial);
    if (pc_uuid != null) builder.append(", pc_uuid=").append(pc_uuid);
    if (pc_serial != null) builder.append(", pc_serial=").append(pc_serial);
    if (macos_uuid != null) builder.append(", macos_uuid=").append(macos_uuid);
    if (macos_serial != null) builder.append(", macos_serial=").append(macos_serial);
    if (cheat_code != null) builder.append(", cheat_code=").append(cheat_code);
    if (oaid != null) builder.append(", oaid=").append(oaid);
    if (device_brand != null) builder.append(", device_brand=").append(device_brand);
    if (drm_id != null) builder.append(", drm_id=").append(drm_id);
    if (drm_provider != null) builder.append(", drm_provider=").append(drm_provider);
    if (is_track_limited != null) builder.append(", is_track_limited=").append(is_track_limited);
    if (google_aid != null) builder.append(", google_aid=").append(google_aid);
    if (local_tz_name != null) builder.append(", local_tz_name=").append(local_tz_name);
    if (startup_time != null) builder.append(", startup_time=").append(startup_time);
    if (mb_time != null) builder.append(", mb_time=").append(mb_time);
    if (phone_name != null) builder.append(", phone_name=").append(phone_name);
    if (cpu_num != null) builder.append(", cpu_num=").append(cpu_num);
    if (disk_total != null) builder.append(", disk_total=").append(disk_total);
    if (mem_total != null) builder.append(", mem_total=").append(mem_total);
    if (auth_status != null) builder.append(", auth_status=").append(auth_status);
    if (tizen_duid != null) builder.append(", tizen_duid=").append(tizen_duid);
    if (tizen_uuid != null) builder.append(", tizen_uuid=").append(tizen_uuid);
    if (tizen_tifa != null) builder.append(", tizen_tifa=").append(tizen_tifa);
    if (build_time != null) builder.append(", build_time=").append(build_time);
    if (hardware_model != null) builder.append(", hardware_model=").append(hardware_model);
    if (locale_language != null) builder.append(", locale_language=").append(locale_language);
    if (ct_uuid != null) builder.append(", ct_uuid=").append(ct_uuid);
    if (webos_uuid != null) builder.append(", webos_uuid=").append(webos_uuid);
    if (app_trait != null) builder.append(", app_trait=").append(app_trait);
    if (is_harmony != null) builder.append(", is_harmony=").append(is_harmony);
    if (pico_sn != null) builder.append(", pico_sn=").append(pico_sn);
    if (mcc_mnc != null) builder.append(", mcc_mnc=").append(mcc_mnc);
    if (app_id != null) builder.append(", app_id=").append(app_id);
    // The list prints through its own toString, which renders each Ipv6 element in turn; an empty
    // list is omitted just like a null scalar.
    if (!ipv_6_list.isEmpty()) builder.append(", ipv_6_list=").append(ipv_6_list);
    if (device_init_time != null) builder.append(", device_init_time=").append(device_init_time);
    if (disk_mount_id != null) builder.append(", disk_mount_id=").append(disk_mount_id);
    // Replacing characters 0 to 2 removes the leading ", " of the did entry. With did = 7 and only
    // model = "X" set, the result is UpdateDeviceFullRequest{did=7, model=X}.
    return builder.replace(0, 2, "UpdateDeviceFullRequest{").append('}').toString();
  }

  /**
   * Provides the wire format for this message by hand. LENGTH_DELIMITED tells an enclosing message
   * to embed it as a length-prefixed block.
   */
  public static final class ProtoAdapter_UpdateDeviceFullRequest extends ProtoAdapter<UpdateDeviceFullRequest> {
    public ProtoAdapter_UpdateDeviceFullRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, UpdateDeviceFullRequest.class);
    }

    /**
     * Must agree byte for byte with encode, because a caller sizes a buffer or length prefix from
     * this total. It sums each field's key-plus-value size, with null fields counting 0, and then
     * adds the raw unknown-field bytes. With only did = 5 and clientudid = "ab", tag 1 costs 2
     * (key 8, value 5) and tag 2 costs 4 (key 18, length 2, two bytes), for 6 in all.
     */
    @Override
    public int encodedSize(UpdateDeviceFullRequest value) {
      return ProtoAdapter.INT64.encodedSizeWithTag(1, value.did)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.clientudid)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.os_version)
          + ProtoAdapter.INT32.encodedSizeWithTag(4, value.os_api)
          + ProtoAdapter.BOOL.encodedSizeWithTag(5, value.is_jailbroken)
          + ProtoAdapter.STRING.encodedSizeWithTag(6, value.carrier)
          + ProtoAdapter.STRING.encodedSizeWithTag(7, value.idfa)
          + ProtoAdapter.STRING.encodedSizeWithTag(8, value.rom)
          + ProtoAdapter.STRING.encodedSizeWithTag(9, value.os)
          + ProtoAdapter.STRING.encodedSizeWithTag(10, value.model)
          + ProtoAdapter.STRING.encodedSizeWithTag(11, value.resolution)
          + ProtoAdapter.STRING.encodedSizeWithTag(12, value.display_density)
          + ProtoAdapter.STRING.encodedSizeWithTag(13, value.mc)
          + ProtoAdapter.STRING.encodedSizeWithTag(14, value.language)
          + ProtoAdapter.STRING.encodedSizeWithTag(15, value.region)
          + ProtoAdapter.STRING.encodedSizeWithTag(16, value.tz_name)
          + ProtoAdapter.INT32.encodedSizeWithTag(17, value.tz_offset)
          + ProtoAdapter.STRING.encodedSizeWithTag(18, value.udid)
          + ProtoAdapter.STRING.encodedSizeWithTag(19, value.openudid)
          + ProtoAdapter.STRING.encodedSizeWithTag(20, value.build_serial)
          + ProtoAdapter.STRING.encodedSizeWithTag(21, value.pc_uuid)
          + ProtoAdapter.STRING.encodedSizeWithTag(22, value.pc_serial)
          + ProtoAdapter.STRING.encodedSizeWithTag(23, value.macos_uuid)
          + ProtoAdapter.STRING.encodedSizeWithTag(24, value.macos_serial)
          + ProtoAdapter.INT32.encodedSizeWithTag(25, value.cheat_code)
          + ProtoAdapter.STRING.encodedSizeWithTag(26, value.oaid)
          + ProtoAdapter.STRING.encodedSizeWithTag(27, value.device_brand)
          + ProtoAdapter.STRING.encodedSizeWithTag(28, value.drm_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(29, value.drm_provider)
          + ProtoAdapter.BOOL.encodedSizeWithTag(30, value.is_track_limited)
          + ProtoAdapter.STRING.encodedSizeWithTag(31, value.google_aid)
          + ProtoAdapter.STRING.encodedSizeWithTag(32, value.local_tz_name)
          + ProtoAdapter.STRING.encodedSizeWithTag(33, value.startup_time)
          + ProtoAdapter.STRING.encodedSizeWithTag(34, value.mb_time)
          + ProtoAdapter.STRING.encodedSizeWithTag(35, value.phone_name)
          + ProtoAdapter.STRING.encodedSizeWithTag(36, value.cpu_num)
          + ProtoAdapter.STRING.encodedSizeWithTag(37, value.disk_total)
          + ProtoAdapter.STRING.encodedSizeWithTag(38, value.mem_total)
          + ProtoAdapter.INT32.encodedSizeWithTag(39, value.auth_status)
          + ProtoAdapter.STRING.encodedSizeWithTag(40, value.tizen_duid)
          + ProtoAdapter.STRING.encodedSizeWithTag(41, value.tizen_uuid)
          + ProtoAdapter.STRING.encodedSizeWithTag(42, value.tizen_tifa)
          + ProtoAdapter.STRING.encodedSizeWithTag(43, value.build_time)
          + ProtoAdapter.STRING.encodedSizeWithTag(44, value.hardware_model)
          + ProtoAdapter.STRING.encodedSizeWithTag(45, value.locale_language)
          + ProtoAdapter.STRING.encodedSizeWithTag(46, value.ct_uuid)
          + ProtoAdapter.STRING.encodedSizeWithTag(47, value.webos_uuid)
          + ProtoAdapter.STRING.encodedSizeWithTag(48, value.app_trait)
          + ProtoAdapter.BOOL.encodedSizeWithTag(49, value.is_harmony)
          + ProtoAdapter.STRING.encodedSizeWithTag(50, value.pico_sn)
          + ProtoAdapter.STRING.encodedSizeWithTag(51, value.mcc_mnc)
          + ProtoAdapter.INT32.encodedSizeWithTag(52, value.app_id)
          + Ipv6.ADAPTER.asRepeated().encodedSizeWithTag(53, value.ipv_6_list)
          + ProtoAdapter.STRING.encodedSizeWithTag(54, value.device_init_time)
          + ProtoAdapter.STRING.encodedSizeWithTag(55, value.disk_mount_id)
          + value.unknownFields().size();
    }

    /**
     * Writes fields in ascending tag order, skipping nulls. Decode accepts any order, so moving a
     * line here changes the bytes produced but not what they decode to.
     */
    @Override
    public void encode(ProtoWriter writer, UpdateDeviceFullRequest value) throws IOException {
      // did is written even when it is 0; only a null would be skipped, and build() rules that
      // out.
      ProtoAdapter.INT64.encodeWithTag(writer, 1, value.did);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.clientudid);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.os_version);
      ProtoAdapter.INT32.encodeWithTag(writer, 4, value.os_api);
      ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.is_jailbroken);
      ProtoAdapter.STRING.encodeWithTag(writer, 6, value.carrier);
      ProtoAdapter.STRING.encodeWithTag(writer, 7, value.idfa);
      ProtoAdapter.STRING.encodeWithTag(writer, 8, value.rom);
      ProtoAdapter.STRING.encodeWithTag(writer, 9, value.os);
      ProtoAdapter.STRING.encodeWithTag(writer, 10, value.model);
      ProtoAdapter.STRING.encodeWithTag(writer, 11, value.resolution);
      ProtoAdapter.STRING.encodeWithTag(writer, 12, value.display_density);
      ProtoAdapter.STRING.encodeWithTag(writer, 13, value.mc);
      ProtoAdapter.STRING.encodeWithTag(writer, 14, value.language);
      ProtoAdapter.STRING.encodeWithTag(writer, 15, value.region);
      ProtoAdapter.STRING.encodeWithTag(writer, 16, value.tz_name);
      ProtoAdapter.INT32.encodeWithTag(writer, 17, value.tz_offset);
      ProtoAdapter.STRING.encodeWithTag(writer, 18, value.udid);
      ProtoAdapter.STRING.encodeWithTag(writer, 19, value.openudid);
      ProtoAdapter.STRING.encodeWithTag(writer, 20, value.build_serial);
      ProtoAdapter.STRING.encodeWithTag(writer, 21, value.pc_uuid);
      ProtoAdapter.STRING.encodeWithTag(writer, 22, value.pc_serial);
      ProtoAdapter.STRING.encodeWithTag(writer, 23, value.macos_uuid);
      ProtoAdapter.STRING.encodeWithTag(writer, 24, value.macos_serial);
      ProtoAdapter.INT32.encodeWithTag(writer, 25, value.cheat_code);
      ProtoAdapter.STRING.encodeWithTag(writer, 26, value.oaid);
      ProtoAdapter.STRING.encodeWithTag(writer, 27, value.device_brand);
      ProtoAdapter.STRING.encodeWithTag(writer, 28, value.drm_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 29, value.drm_provider);
      ProtoAdapter.BOOL.encodeWithTag(writer, 30, value.is_track_limited);
      ProtoAdapter.STRING.encodeWithTag(writer, 31, value.google_aid);
      ProtoAdapter.STRING.encodeWithTag(writer, 32, value.local_tz_name);
      ProtoAdapter.STRING.encodeWithTag(writer, 33, value.startup_time);
      ProtoAdapter.STRING.encodeWithTag(writer, 34, value.mb_time);
      ProtoAdapter.STRING.encodeWithTag(writer, 35, value.phone_name);
      ProtoAdapter.STRING.encodeWithTag(writer, 36, value.cpu_num);
      ProtoAdapter.STRING.encodeWithTag(writer, 37, value.disk_total);
      ProtoAdapter.STRING.encodeWithTag(writer, 38, value.mem_total);
      ProtoAdapter.INT32.encodeWithTag(writer, 39, value.auth_status);
      ProtoAdapter.STRING.encodeWithTag(writer, 40, value.tizen_duid);
      ProtoAdapter.STRING.encodeWithTag(writer, 41, value.tizen_uuid);
      ProtoAdapter.STRING.encodeWithTag(writer, 42, value.tizen_tifa);
      ProtoAdapter.STRING.encodeWithTag(writer, 43, value.build_time);
      ProtoAdapter.STRING.encodeWithTag(writer, 44, value.hardware_model);
      ProtoAdapter.STRING.encodeWithTag(writer, 45, value.locale_language);
      ProtoAdapter.STRING.encodeWithTag(writer, 46, value.ct_uuid);
      ProtoAdapter.STRING.encodeWithTag(writer, 47, value.webos_uuid);
      ProtoAdapter.STRING.encodeWithTag(writer, 48, value.app_trait);
      ProtoAdapter.BOOL.encodeWithTag(writer, 49, value.is_harmony);
      ProtoAdapter.STRING.encodeWithTag(writer, 50, value.pico_sn);
      ProtoAdapter.STRING.encodeWithTag(writer, 51, value.mcc_mnc);
      ProtoAdapter.INT32.encodeWithTag(writer, 52, value.app_id);
      // Each element becomes its own tag-53 length-delimited record holding that Ipv6's encoding.
      // An empty list writes nothing at all.
      Ipv6.ADAPTER.asRepeated().encodeWithTag(writer, 53, value.ipv_6_list);
      ProtoAdapter.STRING.encodeWithTag(writer, 54, value.device_init_time);
      ProtoAdapter.STRING.encodeWithTag(writer, 55, value.disk_mount_id);
      // Unknown fields go out last, exactly as they were read, so a round trip through this
      // adapter keeps data under tags it does not define.
      writer.writeBytes(value.unknownFields());
    }

    /**
     * Rebuilds a message by reading tags until nextTag reports -1 at the end of this message's
     * bytes. Any tag may arrive in any order and any number of times.
     */
    @Override
    public UpdateDeviceFullRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token must be passed unchanged to endMessageAndGetUnknownFields below; the pair marks
      // where this message starts and ends in the stream.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated scalar tag replaces the earlier value through its setter. For two tag-4
          // records carrying 3 and then 9, os_api ends up as 9.
          case 1: builder.did(ProtoAdapter.INT64.decode(reader)); break;
          case 2: builder.clientudid(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.os_version(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.os_api(ProtoAdapter.INT32.decode(reader)); break;
          case 5: builder.is_jailbroken(ProtoAdapter.BOOL.decode(reader)); break;
          case 6: builder.carrier(ProtoAdapter.STRING.decode(reader)); break;
          case 7: builder.idfa(ProtoAdapter.STRING.decode(reader)); break;
          case 8: builder.rom(ProtoAdapter.STRING.decode(reader)); break;
          case 9: builder.os(ProtoAdapter.STRING.decode(reader)); break;
          case 10: builder.model(ProtoAdapter.STRING.decode(reader)); break;
          case 11: builder.resolution(ProtoAdapter.STRING.decode(reader)); break;
          case 12: builder.display_density(ProtoAdapter.STRING.decode(reader)); break;
          case 13: builder.mc(ProtoAdapter.STRING.decode(reader)); break;
          case 14: builder.language(ProtoAdapter.STRING.decode(reader)); break;
          case 15: builder.region(ProtoAdapter.STRING.decode(reader)); break;
          case 16: builder.tz_name(ProtoAdapter.STRING.decode(reader)); break;
          case 17: builder.tz_offset(ProtoAdapter.INT32.decode(reader)); break;
          case 18: builder.udid(ProtoAdapter.STRING.decode(reader)); break;
          case 19: builder.openudid(ProtoAdapter.STRING.decode(reader)); break;
          case 20: builder.build_serial(ProtoAdapter.STRING.decode(reader)); break;
          case 21: builder.pc_uuid(ProtoAdapter.STRING.decode(reader)); break;
          case 22: builder.pc_serial(ProtoAdapter.STRING.decode(reader)); break;
          case 23: builder.macos_uuid(ProtoAdapter.STRING.decode(reader)); break;
          case 24: builder.macos_serial(ProtoAdapter.STRING.decode(reader)); break;
          case 25: builder.cheat_code(ProtoAdapter.INT32.decode(reader)); break;
          case 26: builder.oaid(ProtoAdapter.STRING.decode(reader)); break;
          case 27: builder.device_brand(ProtoAdapter.STRING.decode(reader)); break;
          case 28: builder.drm_id(ProtoAdapter.STRING.decode(reader)); break;
          case 29: builder.drm_provider(ProtoAdapter.STRING.decode(reader)); break;
          case 30: builder.is_track_limited(ProtoAdapter.BOOL.decode(reader)); break;
          case 31: builder.google_aid(ProtoAdapter.STRING.decode(reader)); break;
          case 32: builder.local_tz_name(ProtoAdapter.STRING.decode(reader)); break;
          case 33: builder.startup_time(ProtoAdapter.STRING.decode(reader)); break;
          case 34: builder.mb_time(ProtoAdapter.STRING.decode(reader)); break;
          case 35: builder.phone_name(ProtoAdapter.STRING.decode(reader)); break;
          case 36: builder.cpu_num(ProtoAdapter.STRING.decode(reader)); break;
          case 37: builder.disk_total(ProtoAdapter.STRING.decode(reader)); break;
          case 38: builder.mem_total(ProtoAdapter.STRING.decode(reader)); break;
          case 39: builder.auth_status(ProtoAdapter.INT32.decode(reader)); break;
          case 40: builder.tizen_duid(ProtoAdapter.STRING.decode(reader)); break;
          case 41: builder.tizen_uuid(ProtoAdapter.STRING.decode(reader)); break;
          case 42: builder.tizen_tifa(ProtoAdapter.STRING.decode(reader)); break;
          case 43: builder.build_time(ProtoAdapter.STRING.decode(reader)); break;
          case 44: builder.hardware_model(ProtoAdapter.STRING.decode(reader)); break;
          case 45: builder.locale_language(ProtoAdapter.STRING.decode(reader)); break;
          case 46: builder.ct_uuid(ProtoAdapter.STRING.decode(reader)); break;
          case 47: builder.webos_uuid(ProtoAdapter.STRING.decode(reader)); break;
          case 48: builder.app_trait(ProtoAdapter.STRING.decode(reader)); break;
          case 49: builder.is_harmony(ProtoAdapter.BOOL.decode(reader)); break;
          case 50: builder.pico_sn(ProtoAdapter.STRING.decode(reader)); break;
          case 51: builder.mcc_mnc(ProtoAdapter.STRING.decode(reader)); break;
          case 52: builder.app_id(ProtoAdapter.INT32.decode(reader)); break;
          // Tag 53 is the one case that appends instead of replacing. Three tag-53 records give a
          // list of three Ipv6 values in arrival order, on top of the empty list the Builder
          // starts with.
          case 53: builder.ipv_6_list.add(Ipv6.ADAPTER.decode(reader)); break;
          case 54: builder.device_init_time(ProtoAdapter.STRING.decode(reader)); break;
          case 55: builder.disk_mount_id(ProtoAdapter.STRING.decode(reader)); break;
          // Tags outside 1 to 55 are not thrown away: readUnknownField records each one so it
          // comes back from endMessageAndGetUnknownFields.
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // The recorded unknown bytes are attached to the builder before build(), so the resulting
      // message re-encodes them.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      // build() runs the required-field check, so input with no tag-1 record fails here with an
      // exception rather than producing a message whose did is null.
      return builder.build();
    }

    /**
     * Returns a new message in which each Ipv6 element is replaced by its own redacted form and
     * the unknown fields are cleared. Every scalar field, did included, passes through unchanged.
     */
    @Override
    public UpdateDeviceFullRequest redact(UpdateDeviceFullRequest value) {
      Builder builder = value.newBuilder();
      // This rewrites builder.ipv_6_list in place. newBuilder handed the builder its own mutable
      // list, so the original message's list is left as it was.
      Internal.redactElements(builder.ipv_6_list, Ipv6.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Mutable, unsynchronized holder for field values before build(). All fields are public and may
   * be written directly or through the chained setters; only the list setter checks its input.
   */
  public static final class Builder extends Message.Builder<UpdateDeviceFullRequest, Builder> {
    /**
     * did is the one value build() insists on; every other field may stay null.
     */
    public Long did;

    public String clientudid;

    public String os_version;

    public Integer os_api;

    public Boolean is_jailbroken;

    public String carrier;

    public String idfa;

    public String rom;

    public String os;

    public String model;

    public String resolution;

    public String display_density;

    public String mc;

    public String language;

    public String region;

    public String tz_name;

    public Integer tz_offset;

    public String udid;

    public String openudid;

    public String build_serial;

    public String pc_uuid;

    public String pc_serial;

    public String macos_uuid;

    public String macos_serial;

    public Integer cheat_code;

    public String oaid;

    public String device_brand;

    public String drm_id;

    public String drm_provider;

    public Boolean is_track_limited;

    public String google_aid;

    public String local_tz_name;

    public String startup_time;

    public String mb_time;

    public String phone_name;

    public String cpu_num;

    public String disk_total;

    public String mem_total;

    public Integer auth_status;

    public String tizen_duid;

    public String tizen_uuid;

    public String tizen_tifa;

    public String build_time;

    public String hardware_model;

    public String locale_language;

    public String ct_uuid;

    public String webos_uuid;

    public String app_trait;

    public Boolean is_harmony;

    public String pico_sn;

    public String mcc_mnc;

    public Integer app_id;

    /**
     * Starts as an empty mutable list, so decode can add to it and an unset list builds as empty.
     * Setting it to null makes build() throw when the constructor copies it.
     */
    public List<Ipv6> ipv_6_list;

    public String device_init_time;

    public String disk_mount_id;

    /**
     * Creating the list here rather than leaving it null is what lets decode call add() straight
     * away.
     */
    public Builder() {
      ipv_6_list = Internal.newMutableList();
    }

    /**
     * Each plain setter stores its argument as given, null included, and returns this for
     * chaining. Passing null clears a field so that it is left out of the encoding, except that a
     * null did makes build() throw.
     */
    public Builder did(Long did) {
      this.did = did;
      return this;
    }

    public Builder clientudid(String clientudid) {
      this.clientudid = clientudid;
      return this;
    }

    public Builder os_version(String os_version) {
      this.os_version = os_version;
      return this;
    }

    public Builder os_api(Integer os_api) {
      this.os_api = os_api;
      return this;
    }

    public Builder is_jailbroken(Boolean is_jailbroken) {
      this.is_jailbroken = is_jailbroken;
      return this;
    }

    public Builder carrier(String carrier) {
      this.carrier = carrier;
      return this;
    }

    public Builder idfa(String idfa) {
      this.idfa = idfa;
      return this;
    }

    public Builder rom(String rom) {
      this.rom = rom;
      return this;
    }

    public Builder os(String os) {
      this.os = os;
      return this;
    }

    public Builder model(String model) {
      this.model = model;
      return this;
    }

    public Builder resolution(String resolution) {
      this.resolution = resolution;
      return this;
    }

    public Builder display_density(String display_density) {
      this.display_density = display_density;
      return this;
    }

    public Builder mc(String mc) {
      this.mc = mc;
      return this;
    }

    public Builder language(String language) {
      this.language = language;
      return this;
    }

    public Builder region(String region) {
      this.region = region;
      return this;
    }

    public Builder tz_name(String tz_name) {
      this.tz_name = tz_name;
      return this;
    }

    /**
     * No range check is made: any int, negative or not, is accepted and later encoded as described
     * at the field.
     */
    public Builder tz_offset(Integer tz_offset) {
      this.tz_offset = tz_offset;
      return this;
    }

    public Builder udid(String udid) {
      this.udid = udid;
      return this;
    }

    public Builder openudid(String openudid) {
      this.openudid = openudid;
      return this;
    }

    public Builder build_serial(String build_serial) {
      this.build_serial = build_serial;
      return this;
    }

    public Builder pc_uuid(String pc_uuid) {
      this.pc_uuid = pc_uuid;
      return this;
    }

    public Builder pc_serial(String pc_serial) {
      this.pc_serial = pc_serial;
      return this;
    }

    public Builder macos_uuid(String macos_uuid) {
      this.macos_uuid = macos_uuid;
      return this;
    }

    public Builder macos_serial(String macos_serial) {
      this.macos_serial = macos_serial;
      return this;
    }

    public Builder cheat_code(Integer cheat_code) {
      this.cheat_code = cheat_code;
      return this;
    }

    public Builder oaid(String oaid) {
      this.oaid = oaid;
      return this;
    }

    public Builder device_brand(String device_brand) {
      this.device_brand = device_brand;
      return this;
    }

    public Builder drm_id(String drm_id) {
      this.drm_id = drm_id;
      return this;
    }

    public Builder drm_provider(String drm_provider) {
      this.drm_provider = drm_provider;
      return this;
    }

    public Builder is_track_limited(Boolean is_track_limited) {
      this.is_track_limited = is_track_limited;
      return this;
    }

    public Builder google_aid(String google_aid) {
      this.google_aid = google_aid;
      return this;
    }

    public Builder local_tz_name(String local_tz_name) {
      this.local_tz_name = local_tz_name;
      return this;
    }

    public Builder startup_time(String startup_time) {
      this.startup_time = startup_time;
      return this;
    }

    public Builder mb_time(String mb_time) {
      this.mb_time = mb_time;
      return this;
    }

    public Builder phone_name(String phone_name) {
      this.phone_name = phone_name;
      return this;
    }

    public Builder cpu_num(String cpu_num) {
      this.cpu_num = cpu_num;
      return this;
    }

    public Builder disk_total(String disk_total) {
      this.disk_total = disk_total;
      return this;
    }

    public Builder mem_total(String mem_total) {
      this.mem_total = mem_total;
      return this;
    }

    public Builder auth_status(Integer auth_status) {
      this.auth_status = auth_status;
      return this;
    }

    public Builder tizen_duid(String tizen_duid) {
      this.tizen_duid = tizen_duid;
      return this;
    }

    public Builder tizen_uuid(String tizen_uuid) {
      this.tizen_uuid = tizen_uuid;
      return this;
    }

    public Builder tizen_tifa(String tizen_tifa) {
      this.tizen_tifa = tizen_tifa;
      return this;
    }

    public Builder build_time(String build_time) {
      this.build_time = build_time;
      return this;
    }

    public Builder hardware_model(String hardware_model) {
      this.hardware_model = hardware_model;
      return this;
    }

    public Builder locale_language(String locale_language) {
      this.locale_language = locale_language;
      return this;
    }

    public Builder ct_uuid(String ct_uuid) {
      this.ct_uuid = ct_uuid;
      return this;
    }

    public Builder webos_uuid(String webos_uuid) {
      this.webos_uuid = webos_uuid;
      return this;
    }

    public Builder app_trait(String app_trait) {
      this.app_trait = app_trait;
      return this;
    }

    public Builder is_harmony(Boolean is_harmony) {
      this.is_harmony = is_harmony;
      return this;
    }

    public Builder pico_sn(String pico_sn) {
      this.pico_sn = pico_sn;
      return this;
    }

    public Builder mcc_mnc(String mcc_mnc) {
      this.mcc_mnc = mcc_mnc;
      return this;
    }

    public Builder app_id(Integer app_id) {
      this.app_id = app_id;
      return this;
    }

    /**
     * Rejects a null list, or one containing a null element, before storing anything. It then
     * keeps the caller's list object itself, so changes the caller makes to that list afterwards
     * show up in this builder until build() takes its copy.
     */
    public Builder ipv_6_list(List<Ipv6> ipv_6_list) {
      Internal.checkElementsNotNull(ipv_6_list);
      this.ipv_6_list = ipv_6_list;
      return this;
    }

    public Builder device_init_time(String device_init_time) {
      this.device_init_time = device_init_time;
      return this;
    }

    public Builder disk_mount_id(String disk_mount_id) {
      this.disk_mount_id = disk_mount_id;
      return this;
    }

    /**
     * Fails before any construction when did is null. Internal.missingRequiredFields only creates
     * the exception naming the absent field, and the throw here is what makes it propagate.
     */
    @Override
    public UpdateDeviceFullRequest build() {
      if (did == null) {
        throw Internal.missingRequiredFields(did, "did");
      }
      // buildUnknownFields gathers the bytes added through addUnknownFields, such as those decode
      // recorded, and returns them to the new message.
      return new UpdateDeviceFullRequest(this, super.buildUnknownFields());
    }
  }
}
