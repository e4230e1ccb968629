/*
 * Holds one template component as Gson reads it from JSON, with a nested LayoutInformation for the
 * "layout" keys. It also turns its data string into a TemplateData model on demand. Both
 * getDecodedDataModel overloads check the dataModel cache first. On a miss they parse data with a
 * new Gson and store whatever comes out, null included, back into that cache. An empty cache
 * therefore means the next call parses again. The overload that takes errorHandler also passes the
 * failure's exception to the handler.
 */
package com.ss.android.mannor_data.model;

import com.google.gson.Gson;
import com.ss.android.mannor_data.model.styletemplatemodel.IData;
import com.ss.android.mannor_data.model.styletemplatemodel.TemplateData;
import com.ss.android.mannor_data.utils.JsonToStringAdapter;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.bookmall.anim.util.BookMallAnimUtils;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class ComponentData implements Serializable {
    /**
     * Starts true from the initializer. Gson builds the object through the implicit no-arg
     * constructor, so the flag stays true when the JSON has no "default" key.
     */
    @SerializedName("default")
    private boolean default_ = true;
    @SerializedName("id")
    private long id;
    @SerializedName("atp_config")
    private String atpConfig;
    @SerializedName("atp_config_compress")
    private boolean atpConfigCompress;
    /**
     * Starts as an empty LayoutInformation, so getLayoutInformation is non-null when the "layout"
     * key is absent. An explicit JSON null or setLayoutInformation(null) still replaces it with
     * null.
     */
    @SerializedName("layout")
    private LayoutInformation layoutInformation = new LayoutInformation();
    @SerializedName("template_url")
    private String lynxButtonUrl;
    /**
     * Read through JsonToStringAdapter and kept as text. This string is what both
     * getDecodedDataModel overloads parse into TemplateData.
     */
    @JsonAdapter(JsonToStringAdapter.class)
    @SerializedName("data")
    private String data;
    /**
     * Cache for the decoded model, written only through setDataModel, which both decode methods
     * call. Null means nothing is cached yet, or that the last decode produced nothing.
     */
    private Object dataModel;
    /**
     * Declared as Object, so Gson fills it in its generic form: maps for JSON objects, lists for
     * arrays and Double for numbers.
     */
    @SerializedName("name_space")
    private Object nameSpace;
    /**
     * Also passed through JsonToStringAdapter. Nothing in this class parses it further.
     */
    @JsonAdapter(JsonToStringAdapter.class)
    @SerializedName("meta")
    private String meta;
    @SerializedName("mannor_enable")
    private boolean mannorEnable;
    /**
     * Plain ints like renderType, so a missing key reads as 0.
     */
    @SerializedName("type")
    private int type;
    @SerializedName("uri")
    private String uri;
    @SerializedName("render_type")
    private int renderType;
    @SerializedName("scene")
    private String scene;

    /**
     * Has no SerializedName, so it is bound to none of the snake_case keys. It is filled through
     * setComponentIndex.
     */
    private int componentIndex;

    public final String getAtpConfig() {
        return atpConfig;
    }

    public final boolean getAtpConfigCompress() {
        return atpConfigCompress;
    }

    public final int getComponentIndex() {
        return componentIndex;
    }

    public final String getData() {
        return data;
    }

    public final Object getDataModel() {
        return dataModel;
    }

    /**
     * Returns the cached model when one exists. Otherwise it decodes data with Gson into a
     * TemplateData, the one IData type, and stores the result in dataModel. The caller casts the
     * result to the concrete IData type.
     */
    public final <T extends IData> T getDecodedDataModel() {
        // 使用的时候 直接强转类型使用
        Object mDataModel = getDataModel();
        // A cache hit returns at once without any type check. A T that does not match the cached
        // object only fails, with a ClassCastException, where the caller assigns the result.
        if (mDataModel != null) {
            return (T) mDataModel;
        }
        try {
            // A null or empty data string makes fromJson return null. That null is cached, so
            // every later call parses again.
            IData data = new Gson().fromJson(getData(), TemplateData.class);
            setDataModel(data);
            return (T) data;
        } catch (Throwable t) {
            // keep the result only when it is not a failure
            Object obj = BookMallAnimUtils.createFailure(t);
            // A Failure leaves the cache at null, so a later call retries the parse instead of
            // remembering the error.
            IData data = (IData) (!(obj instanceof Result.Failure) ? obj : null);
            setDataModel(data);
            return (T) data;
        }
    }

    /**
     * Same lookup and parse as the overload above. errorHandler is called only when the parse
     * throws and createFailure returns a Result.Failure. It is never called on a cache hit or a
     * clean parse, so a null handler is touched only on that failing path.
     */
    public final <T extends IData> T getDecodedDataModel(Function1<? super Throwable, Unit> errorHandler) {
        // 使用的时候 直接强转类型使用
        Object mDataModel = getDataModel();
        if (mDataModel != null) {
            return (T) mDataModel;
        }
        try {
            IData data = new Gson().fromJson(getData(), TemplateData.class);
            setDataModel(data);
            return (T) data;
        } catch (Throwable t) {
            // The Failure's exception field is what reaches errorHandler. A non-Failure result
            // skips the handler and is cached as the model.
            Object obj = BookMallAnimUtils.createFailure(t);
            Throwable e;
            // report the failure cause before dropping the result
            if ((e = obj instanceof Result.Failure ? ((Result.Failure) obj).exception : null) != null) {
                errorHandler.invoke(e);
            }
            IData data = (IData) (!(obj instanceof Result.Failure) ? obj : null);
            setDataModel(data);
            return (T) data;
        }
    }

    public final boolean getDefault() {
        return default_;
    }

    public final long getId() {
        return id;
    }

    public final LayoutInformation getLayoutInformation() {
        return layoutInformation;
    }

    public final String getLynxButtonUrl() {
        return lynxButtonUrl;
    }

    public final boolean getMannorEnable() {
        return mannorEnable;
    }

    public final String getMeta() {
        return meta;
    }

    public final Object getNameSpace() {
        return nameSpace;
    }

    public final int getRenderType() {
        return renderType;
    }

    public final String getScene() {
        return this.scene;
    }

    public final int getType() {
        return type;
    }

    public final String getUri() {
        return uri;
    }

    public final void setAtpConfig(String atpConfig) {
        this.atpConfig = atpConfig;
    }

    public final void setAtpConfigCompress(boolean atpConfigCompress) {
        this.atpConfigCompress = atpConfigCompress;
    }

    public final void setComponentIndex(int componentIndex) {
        this.componentIndex = componentIndex;
    }

    /**
     * Leaves dataModel untouched, so a model decoded from the old text is still returned
     * afterwards.
     */
    public final void setData(String data) {
        this.data = data;
    }

    /**
     * Passing null empties the cache, so the next getDecodedDataModel parses the current data
     * string again.
     */
    public final void setDataModel(Object dataModel) {
        this.dataModel = dataModel;
    }

    public final void setDefault(boolean default_) {
        this.default_ = default_;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setLayoutInformation(LayoutInformation layoutInformation) {
        this.layoutInformation = layoutInformation;
    }

    public final void setLynxButtonUrl(String lynxButtonUrl) {
        this.lynxButtonUrl = lynxButtonUrl;
    }

    public final void setMannorEnable(boolean mannorEnable) {
        this.mannorEnable = mannorEnable;
    }

    public final void setMeta(String meta) {
        this.meta = meta;
    }

    public final void setNameSpace(Object nameSpace) {
        this.nameSpace = nameSpace;
    }

    public final void setRenderType(int renderType) {
        this.renderType = renderType;
    }

    public final void setScene(String scene) {
        this.scene = scene;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final void setUri(String uri) {
        this.uri = uri;
    }

    /**
     * Placement block read from the "layout" key. The boxed Integer and Boolean fields stay null
     * when their key is absent, so a caller can tell "not given" apart from zero. The int fields
     * fall back to 0 instead. The string references are stored as given and never checked against
     * each other here.
     */
    public static final class LayoutInformation implements Serializable {
        @SerializedName("width")
        private Integer width;
        @SerializedName("height")
        private Integer height;
        @SerializedName("left_to_left_of")
        private String leftToLeftOf;
        @SerializedName("bottom_to_bottom_of")
        private String bottomToBottomOf;
        @SerializedName("component_id")
        private String componentId;
        @SerializedName("name")
        private String name;
        @SerializedName("offset_top")
        private Integer offsetTop;
        @SerializedName("offset_bottom")
        private Integer offsetBottom;
        /**
         * Starts as the empty string, so a missing key yields "" rather than null.
         */
        @SerializedName("background")
        private String background = "";
        @SerializedName("right_to_right_of")
        private String rightToRightOf;
        @SerializedName("offset_left")
        private Integer offsetLeft;
        @SerializedName("z_position")
        private Integer zPosition;
        @SerializedName("right_to_left_of")
        private String rightToLeftOf;
        @SerializedName("left_to_right_of")
        private String leftToRightOf;
        @SerializedName("top_to_bottom_of")
        private String topToBottomOf;
        @SerializedName("top_to_top_of")
        private String topToTopOf;
        @SerializedName("offset_right")
        private Integer offsetRight;
        @SerializedName("slot_name")
        private String slotName;
        @SerializedName("bottom_to_top_of")
        private String bottomToTopOf;
        @SerializedName("visible")
        private Boolean visible;
        @SerializedName("render_delay_time")
        private int renderDelayTime;
        @SerializedName("visible_delay_time")
        private int visibleDelayTime;
        @SerializedName("render_mode")
        private int renderMode;
        /**
         * Final with no setter. The constructor sets both flags to true, and that value holds when
         * the keys are absent. Gson's reflective binding can still overwrite them from JSON.
         */
        @SerializedName("show_auto_track")
        private final boolean showAutoTrack;
        @SerializedName("click_auto_track")
        private final boolean clickAutoTrack;

        public LayoutInformation() {
            showAutoTrack = true;
            clickAutoTrack = true;
        }

        public final String getBackground() {
            return this.background;
        }

        public final String getBottomToBottomOf() {
            return this.bottomToBottomOf;
        }

        public final String getBottomToTopOf() {
            return this.bottomToTopOf;
        }

        public final boolean getClickAutoTrack() {
            return this.clickAutoTrack;
        }

        public final String getComponentId() {
            return this.componentId;
        }

        public final Integer getHeight() {
            return this.height;
        }

        public final String getLeftToLeftOf() {
            return this.leftToLeftOf;
        }

        public final String getLeftToRightOf() {
            return this.leftToRightOf;
        }

        public final String getName() {
            return this.name;
        }

        public final Integer getOffsetBottom() {
            return this.offsetBottom;
        }

        public final Integer getOffsetLeft() {
            return this.offsetLeft;
        }

        public final Integer getOffsetRight() {
            return this.offsetRight;
        }

        public final Integer getOffsetTop() {
            return this.offsetTop;
        }

        public final int getRenderDelayTime() {
            return this.renderDelayTime;
        }

        public final int getRenderMode() {
            return this.renderMode;
        }

        public final String getRightToLeftOf() {
            return this.rightToLeftOf;
        }

        public final String getRightToRightOf() {
            return this.rightToRightOf;
        }

        public final boolean getShowAutoTrack() {
            return this.showAutoTrack;
        }

        public final String getSlotName() {
            return this.slotName;
        }

        public final String getTopToBottomOf() {
            return this.topToBottomOf;
        }

        public final String getTopToTopOf() {
            return this.topToTopOf;
        }

        public final Boolean getVisible() {
            return this.visible;
        }

        public final int getVisibleDelayTime() {
            return this.visibleDelayTime;
        }

        public final Integer getWidth() {
            return this.width;
        }

        public final Integer getZPosition() {
            return this.zPosition;
        }

        /**
         * Only some fields have setters. Fields without one change only through deserialization.
         */
        public final void setBackground(String background) {
            this.background = background;
        }

        public final void setComponentId(String componentId) {
            this.componentId = componentId;
        }

        public final void setHeight(Integer height) {
            this.height = height;
        }

        public final void setName(String name) {
            this.name = name;
        }

        public final void setOffsetLeft(Integer offsetLeft) {
            this.offsetLeft = offsetLeft;
        }

        public final void setOffsetTop(Integer offsetTop) {
            this.offsetTop = offsetTop;
        }

        public final void setSlotName(String slotName) {
            this.slotName = slotName;
        }

        public final void setTopToTopOf(String topToTopOf) {
            this.topToTopOf = topToTopOf;
        }

        public final void setWidth(Integer width) {
            this.width = width;
        }

        public final void setZPosition(Integer zPosition) {
            this.zPosition = zPosition;
        }
    }
}
