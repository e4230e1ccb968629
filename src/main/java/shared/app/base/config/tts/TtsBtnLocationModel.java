package shared.app.base.config.tts;

/** The value of the "tts_btn_location_v210" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class TtsBtnLocationModel {
}
