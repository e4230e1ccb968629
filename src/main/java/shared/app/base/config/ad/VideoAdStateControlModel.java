package shared.app.base.config.ad;

/** The value of the "video_ad_state_control_v250" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class VideoAdStateControlModel {
}
