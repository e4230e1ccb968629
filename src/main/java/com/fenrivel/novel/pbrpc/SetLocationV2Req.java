/*
 * Defines an immutable protobuf request message built on the Wire runtime. It carries device
 * details, a coordinate and lists of cell, Wi-Fi, network-status and Bluetooth readings, plus
 * language, world-view, A/B and locate-method settings. The nested Builder collects field values,
 * and build() passes them with any retained unknown bytes to the full constructor, which freezes
 * the four lists. ADAPTER handles the wire format: encode writes each field under its tag number,
 * decode reads tags back into a Builder, and redact rebuilds a copy with nested messages redacted.
 * Fields left null or lists left empty are omitted from the encoded bytes.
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

public final class SetLocationV2Req extends Message<SetLocationV2Req, SetLocationV2Req.Builder> {
  /**
   * Codec for this type; each constructor hands it to the Message base class, and the other
   * message types reference it by name in their WireField annotations.
   */
  public static final ProtoAdapter<SetLocationV2Req> ADAPTER = new ProtoAdapter_SetLocationV2Req();

  private static final long serialVersionUID = 0L;

  /**
   * Default values for the scalar fields; the constructor does not apply them, so a field that was
   * never set stays null on the message.
   */
  public static final Boolean DEFAULT_LATEST_ADMIN_VERSION = false;

  public static final String DEFAULT_WORLD_VIEW = "";

  public static final String DEFAULT_ISO_LANGUAGE = "";

  public static final String DEFAULT_LOCATE_METHOD = "";

  /**
   * 端相关参数
   */
  @WireField(
      tag = 1,
      adapter = "com.fenrivel.novel.pbrpc.DeviceInfo#ADAPTER"
  )
  public final DeviceInfo device_info;

  /**
   * 经纬度
   */
  @WireField(
      tag = 2,
      adapter = "com.fenrivel.novel.pbrpc.LatLng#ADAPTER"
  )
  public final LatLng lat_lng;

  /**
   * mobile
   */
  @WireField(
      tag = 3,
      adapter = "com.fenrivel.novel.pbrpc.MobileBssInfo#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<MobileBssInfo> mobile_bss_infos;

  /**
   * wifi
   */
  @WireField(
      tag = 4,
      adapter = "com.fenrivel.novel.pbrpc.Wifi#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Wifi> wifi_infos;

  /**
   * 手机状态参数
   */
  @WireField(
      tag = 5,
      adapter = "com.fenrivel.novel.pbrpc.DeviceStatusParams#ADAPTER"
  )
  public final DeviceStatusParams status_params;

  /**
   * 上传参数
   */
  @WireField(
      tag = 6,
      adapter = "com.fenrivel.novel.pbrpc.UploadParams#ADAPTER"
  )
  public final UploadParams upload_params;

  /**
   * 网络信息
   */
  @WireField(
      tag = 7,
      adapter = "com.fenrivel.novel.pbrpc.UserNetworkStatus#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<UserNetworkStatus> user_network_stats;

  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String world_view;

  /**
   * 系统语言
   */
  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String iso_language;

  /**
   * Boxed so that an absent value (null) stays distinct from false; null is skipped when encoding,
   * while false is written.
   */
  @WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean latest_admin_version;

  /**
   * 蓝牙
   */
  @WireField(
      tag = 11,
      adapter = "com.fenrivel.novel.pbrpc.Bluetooth#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Bluetooth> ble_infos;

  /**
   * ab test param
   */
  @WireField(
      tag = 12,
      adapter = "com.fenrivel.novel.pbrpc.ABParams#ADAPTER"
  )
  public final ABParams ab_params;

  /**
   * 定位方法
   */
  @WireField(
      tag = 13,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String locate_method;

  public SetLocationV2Req(DeviceInfo device_info, LatLng lat_lng,
      List<MobileBssInfo> mobile_bss_infos, List<Wifi> wifi_infos,
      DeviceStatusParams status_params, UploadParams upload_params,
      List<UserNetworkStatus> user_network_stats, String world_view, String iso_language,
      Boolean latest_admin_version, List<Bluetooth> ble_infos, ABParams ab_params,
      String locate_method) {
    // Uses the shared empty unknown-fields value from ByteString, so a message built this way carries no
    // unknown fields.
    this(device_info, lat_lng, mobile_bss_infos, wifi_infos, status_params, upload_params, user_network_stats, world_view, iso_language, latest_admin_version, ble_infos, ab_params, locate_method, ByteString.EMPTY);
  }

  /**
   * The list arguments must be non-null with no null elements, since Internal.immutableCopyOf
   * rejects them. The lists are copied into unmodifiable lists, so later edits to the caller's
   * lists do not reach this message. Non-list fields are stored as given, with null meaning
   * absent.
   */
  public SetLocationV2Req(DeviceInfo device_info, LatLng lat_lng,
      List<MobileBssInfo> mobile_bss_infos, List<Wifi> wifi_infos,
      DeviceStatusParams status_params, UploadParams upload_params,
      List<UserNetworkStatus> user_network_stats, String world_view, String iso_language,
      Boolean latest_admin_version, List<Bluetooth> ble_infos, ABParams ab_params,
      String locate_method, ByteString unknownFields) {
    // Unknown fields are kept so that re-encoding a decoded message writes back tags this class
    // does not model.
    super(ADAPTER, unknownFields);
    this.device_info = device_info;
    this.lat_lng = lat_lng;
    this.mobile_bss_infos = Internal.immutableCopyOf("mobile_bss_infos", mobile_bss_infos);
    this.wifi_infos = Internal.immutableCopyOf("wifi_infos", wifi_infos);
    this.status_params = status_params;
    this.upload_params = upload_params;
    this.user_network_stats = Internal.immutableCopyOf("user_network_stats", user_network_stats);
    this.world_view = world_view;
    this.iso_language = iso_language;
    this.latest_admin_version = latest_admin_version;
    this.ble_infos = Internal.immutableCopyOf("ble_infos", ble_infos);
    this.ab_params = ab_params;
    this.locate_method = locate_method;
  }

  /**
   * Returns a Builder pre-filled with this message's values; Internal.copyOf gives mutable copies
   * of the lists, so builder edits, including those made by redact, never touch this message.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.device_info = device_info;
    builder.lat_lng = lat_lng;
    builder.mobile_bss_infos = Internal.copyOf(mobile_bss_infos);
    builder.wifi_infos = Internal.copyOf(wifi_infos);
    builder.status_params = status_params;
    builder.upload_params = upload_params;
    builder.user_network_stats = Internal.copyOf(user_network_stats);
    builder.world_view = world_view;
    builder.iso_language = iso_language;
    builder.latest_admin_version = latest_admin_version;
    builder.ble_infos = Internal.copyOf(ble_infos);
    builder.ab_params = ab_params;
    builder.locate_method = locate_method;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SetLocationV2Req)) return false;
    SetLocationV2Req o = (SetLocationV2Req) other;
    // The list fields are compared with plain equals because the constructor guarantees they are
    // never null; the other fields go through Internal.equals, which accepts null on either side.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(device_info, o.device_info)
        && Internal.equals(lat_lng, o.lat_lng)
        && mobile_bss_infos.equals(o.mobile_bss_infos)
        && wifi_infos.equals(o.wifi_infos)
        && Internal.equals(status_params, o.status_params)
        && Internal.equals(upload_params, o.upload_params)
        && user_network_stats.equals(o.user_network_stats)
        && Internal.equals(world_view, o.world_view)
        && Internal.equals(iso_language, o.iso_language)
        && Internal.equals(latest_admin_version, o.latest_admin_version)
        && ble_infos.equals(o.ble_infos)
        && Internal.equals(ab_params, o.ab_params)
        && Internal.equals(locate_method, o.locate_method);
  }

  @Override
  public int hashCode() {
    // hashCode is a cache field inherited from Message, where 0 means not yet computed; a message
    // whose real hash is 0 is therefore recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the next field's hash, with null counting as 0; for
      // example, a running value of 1 followed by a null field gives 37, and then a field hashing
      // to 5 gives 37*37+5 = 1374.
      result = result * 37 + (device_info != null ? device_info.hashCode() : 0);
      result = result * 37 + (lat_lng != null ? lat_lng.hashCode() : 0);
      result = result * 37 + mobile_bss_infos.hashCode();
      result = result * 37 + wifi_infos.hashCode();
      result = result * 37 + (status_params != null ? status_params.hashCode() : 0);
      result = result * 37 + (upload_params != null ? upload_params.hashCode() : 0);
      result = result * 37 + user_network_stats.hashCode();
      result = result * 37 + (world_view != null ? world_view.hashCode() : 0);
      result = result * 37 + (iso_language != null ? iso_language.hashCode() : 0);
      result = result * 37 + (latest_admin_version != null ? latest_admin_version.hashCode() : 0);
      result = result * 37 + ble_infos.hashCode();
      result = result * 37 + (ab_params != null ? ab_params.hashCode() : 0);
      result = result * 37 + (locate_method != null ? locate_method.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * Lists only set fields and non-empty lists, each prefixed with ", ".
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (device_info != null) builder.append(", device_info=").append(device_info);
    if (lat_lng != null) builder.append(", lat_lng=").append(lat_lng);
    if (!mobile_bss_infos.isEmpty()) builder.append(", mobile_bss_infos=").append(mobile_bss_infos);
    if (!wifi_infos.isEmpty()) builder.append(", wifi_infos=").append(wifi_infos);
    if (status_params != null) builder.append(", status_params=").append(status_params);
    if (upload_params != null) builder.append(", upload_params=").append(upload_params);
    if (!user_network_stats.isEmpty()) builder.append(", user_network_stats=").append(user_network_stats);
    if (world_view != null) builder.append(", world_view=").append(world_view);
    if (iso_language != null) builder.append(", iso_language=").append(iso_language);
    if (latest_admin_version != null) builder.append(", latest_admin_version=").append(latest_admin_version);
    if (!ble_infos.isEmpty()) builder.append(", ble_infos=").append(ble_infos);
    if (ab_params != null) builder.append(", ab_params=").append(ab_params);
    if (locate_method != null) builder.append(", locate_method=").append(locate_method);
    // Replacing the first two characters swaps the leading ", " for the type name; when nothing is
    // set the buffer is empty, the replace just inserts the prefix, and the result is
    // "SetLocationV2Req{}".
    return builder.replace(0, 2, "SetLocationV2Req{").append('}').toString();
  }

  /**
   * Mutable staging area for a message, with public fields; only the list setters validate their
   * input, and the other setters store whatever they are given, null included.
   */
  public static final class Builder extends Message.Builder<SetLocationV2Req, Builder> {
    public DeviceInfo device_info;

    public LatLng lat_lng;

    public List<MobileBssInfo> mobile_bss_infos;

    public List<Wifi> wifi_infos;

    public DeviceStatusParams status_params;

    public UploadParams upload_params;

    public List<UserNetworkStatus> user_network_stats;

    public String world_view;

    public String iso_language;

    public Boolean latest_admin_version;

    public List<Bluetooth> ble_infos;

    public ABParams ab_params;

    public String locate_method;

    /**
     * The lists start empty and mutable so that decode can append to them directly, and so that
     * build() never receives a null list.
     */
    public Builder() {
      mobile_bss_infos = Internal.newMutableList();
      wifi_infos = Internal.newMutableList();
      user_network_stats = Internal.newMutableList();
      ble_infos = Internal.newMutableList();
    }

    /**
     * 端相关参数
     */
    public Builder device_info(DeviceInfo device_info) {
      this.device_info = device_info;
      return this;
    }

    /**
     * 经纬度
     */
    public Builder lat_lng(LatLng lat_lng) {
      this.lat_lng = lat_lng;
      return this;
    }

    /**
     * mobile
     */
    public Builder mobile_bss_infos(List<MobileBssInfo> mobile_bss_infos) {
      // Rejects a null list or one holding null elements, then keeps a reference to the caller's
      // list itself; it is copied only when build() runs, so changes made to it before then still
      // take effect.
      Internal.checkElementsNotNull(mobile_bss_infos);
      this.mobile_bss_infos = mobile_bss_infos;
      return this;
    }

    /**
     * wifi
     */
    public Builder wifi_infos(List<Wifi> wifi_infos) {
      Internal.checkElementsNotNull(wifi_infos);
      this.wifi_infos = wifi_infos;
      return this;
    }

    /**
     * 手机状态参数
     */
    public Builder status_params(DeviceStatusParams status_params) {
      this.status_params = status_params;
      return this;
    }

    /**
     * 上传参数
     */
    public Builder upload_params(UploadParams upload_params) {
      this.upload_params = upload_params;
      return this;
    }

    /**
     * 网络信息
     */
    public Builder user_network_stats(List<UserNetworkStatus> user_network_stats) {
      Internal.checkElementsNotNull(user_network_stats);
      this.user_network_stats = user_network_stats;
      return this;
    }

    public Builder world_view(String world_view) {
      this.world_view = world_view;
      return this;
    }

    /**
     * 系统语言
     */
    public Builder iso_language(String iso_language) {
      this.iso_language = iso_language;
      return this;
    }

    public Builder latest_admin_version(Boolean latest_admin_version) {
      this.latest_admin_version = latest_admin_version;
      return this;
    }

    /**
     * 蓝牙
     */
    public Builder ble_infos(List<Bluetooth> ble_infos) {
      Internal.checkElementsNotNull(ble_infos);
      this.ble_infos = ble_infos;
      return this;
    }

    /**
     * ab test param
     */
    public Builder ab_params(ABParams ab_params) {
      this.ab_params = ab_params;
      return this;
    }

    /**
     * 定位方法
     */
    public Builder locate_method(String locate_method) {
      this.locate_method = locate_method;
      return this;
    }

    /**
     * buildUnknownFields gathers the bytes added through addUnknownFields; the constructor then
     * copies the lists, so the builder can be reused or changed after build() without affecting
     * the message.
     */
    @Override
    public SetLocationV2Req build() {
      return new SetLocationV2Req(device_info, lat_lng, mobile_bss_infos, wifi_infos, status_params, upload_params, user_network_stats, world_view, iso_language, latest_admin_version, ble_infos, ab_params, locate_method, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_SetLocationV2Req extends ProtoAdapter<SetLocationV2Req> {
    public ProtoAdapter_SetLocationV2Req() {
      // LENGTH_DELIMITED because an embedded message of this type is written as a length-prefixed
      // byte block.
      super(FieldEncoding.LENGTH_DELIMITED, SetLocationV2Req.class);
    }

    /**
     * Must equal exactly the number of bytes encode writes, because enclosing messages use this
     * value as the length prefix; null fields and empty lists contribute 0.
     */
    @Override
    public int encodedSize(SetLocationV2Req value) {
      return DeviceInfo.ADAPTER.encodedSizeWithTag(1, value.device_info)
          + LatLng.ADAPTER.encodedSizeWithTag(2, value.lat_lng)
          + MobileBssInfo.ADAPTER.asRepeated().encodedSizeWithTag(3, value.mobile_bss_infos)
          + Wifi.ADAPTER.asRepeated().encodedSizeWithTag(4, value.wifi_infos)
          + DeviceStatusParams.ADAPTER.encodedSizeWithTag(5, value.status_params)
          + UploadParams.ADAPTER.encodedSizeWithTag(6, value.upload_params)
          + UserNetworkStatus.ADAPTER.asRepeated().encodedSizeWithTag(7, value.user_network_stats)
          + ProtoAdapter.STRING.encodedSizeWithTag(8, value.world_view)
          + ProtoAdapter.STRING.encodedSizeWithTag(9, value.iso_language)
          + ProtoAdapter.BOOL.encodedSizeWithTag(10, value.latest_admin_version)
          + Bluetooth.ADAPTER.asRepeated().encodedSizeWithTag(11, value.ble_infos)
          + ABParams.ADAPTER.encodedSizeWithTag(12, value.ab_params)
          + ProtoAdapter.STRING.encodedSizeWithTag(13, value.locate_method)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SetLocationV2Req value) throws IOException {
      // Fields are written in ascending tag order, with the retained unknown bytes appended after
      // them.
      DeviceInfo.ADAPTER.encodeWithTag(writer, 1, value.device_info);
      LatLng.ADAPTER.encodeWithTag(writer, 2, value.lat_lng);
      // A repeated field writes one tagged record per element, so an empty list writes nothing.
      MobileBssInfo.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.mobile_bss_infos);
      Wifi.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.wifi_infos);
      DeviceStatusParams.ADAPTER.encodeWithTag(writer, 5, value.status_params);
      UploadParams.ADAPTER.encodeWithTag(writer, 6, value.upload_params);
      UserNetworkStatus.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.user_network_stats);
      ProtoAdapter.STRING.encodeWithTag(writer, 8, value.world_view);
      ProtoAdapter.STRING.encodeWithTag(writer, 9, value.iso_language);
      ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.latest_admin_version);
      Bluetooth.ADAPTER.asRepeated().encodeWithTag(writer, 11, value.ble_infos);
      ABParams.ADAPTER.encodeWithTag(writer, 12, value.ab_params);
      ProtoAdapter.STRING.encodeWithTag(writer, 13, value.locate_method);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SetLocationV2Req decode(ProtoReader reader) throws IOException {
      // Decodes one message from the reader's current position into a fresh Builder, then builds
      // the immutable result.
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once the bytes belonging to this message are exhausted, which ends the
      // loop.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If a singular tag appears more than once, each occurrence overwrites the previous
          // value, so the last one read is kept.
          case 1: builder.device_info(DeviceInfo.ADAPTER.decode(reader)); break;
          case 2: builder.lat_lng(LatLng.ADAPTER.decode(reader)); break;
          // Repeated tags append one element per occurrence in read order; for example, two tag-4
          // records followed by one tag-3 record give wifi_infos a size of 2 and mobile_bss_infos
          // a size of 1.
          case 3: builder.mobile_bss_infos.add(MobileBssInfo.ADAPTER.decode(reader)); break;
          case 4: builder.wifi_infos.add(Wifi.ADAPTER.decode(reader)); break;
          case 5: builder.status_params(DeviceStatusParams.ADAPTER.decode(reader)); break;
          case 6: builder.upload_params(UploadParams.ADAPTER.decode(reader)); break;
          case 7: builder.user_network_stats.add(UserNetworkStatus.ADAPTER.decode(reader)); break;
          case 8: builder.world_view(ProtoAdapter.STRING.decode(reader)); break;
          case 9: builder.iso_language(ProtoAdapter.STRING.decode(reader)); break;
          case 10: builder.latest_admin_version(ProtoAdapter.BOOL.decode(reader)); break;
          case 11: builder.ble_infos.add(Bluetooth.ADAPTER.decode(reader)); break;
          case 12: builder.ab_params(ABParams.ADAPTER.decode(reader)); break;
          case 13: builder.locate_method(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unrecognised tags are read and buffered by the reader rather than discarded, so they
            // can be re-emitted when the message is encoded again.
            reader.readUnknownField(tag);
          }
        }
      }
      // The token from beginMessage must be passed back here to close this message's scope and
      // collect the unknown fields buffered for it.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public SetLocationV2Req redact(SetLocationV2Req value) {
      // newBuilder supplies mutable copies of the lists, which lets redactElements replace their
      // elements in place without altering value.
      Builder builder = value.newBuilder();
      // Only nested messages are redacted; the string and boolean fields are copied through
      // unchanged.
      if (builder.device_info != null) builder.device_info = DeviceInfo.ADAPTER.redact(builder.device_info);
      if (builder.lat_lng != null) builder.lat_lng = LatLng.ADAPTER.redact(builder.lat_lng);
      Internal.redactElements(builder.mobile_bss_infos, MobileBssInfo.ADAPTER);
      Internal.redactElements(builder.wifi_infos, Wifi.ADAPTER);
      if (builder.status_params != null) builder.status_params = DeviceStatusParams.ADAPTER.redact(builder.status_params);
      if (builder.upload_params != null) builder.upload_params = UploadParams.ADAPTER.redact(builder.upload_params);
      Internal.redactElements(builder.user_network_stats, UserNetworkStatus.ADAPTER);
      Internal.redactElements(builder.ble_infos, Bluetooth.ADAPTER);
      if (builder.ab_params != null) builder.ab_params = ABParams.ADAPTER.redact(builder.ab_params);
      // Unknown fields are dropped because their contents cannot be inspected for redaction.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
