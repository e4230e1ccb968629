package app.novel.feature.settings.experiment;

/** The value of the "audio_ad_v464" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class AudioAdV464Model {
}
