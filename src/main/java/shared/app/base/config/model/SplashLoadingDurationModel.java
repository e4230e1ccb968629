package shared.app.base.config.model;

/** The value of the "splash_loading_duration_v350" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class SplashLoadingDurationModel {
}
