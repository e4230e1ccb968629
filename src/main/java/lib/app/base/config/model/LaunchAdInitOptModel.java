package lib.app.base.config.model;

/** The value of the "launch_ad_init_opt_v415" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class LaunchAdInitOptModel {
}
