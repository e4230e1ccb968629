package shared.app.core.settings.config;

/** The value of the "gender_preference_config" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class GenderPreferenceConfigModel {
}
