package lib.novel.base.config.model;

/** The value of the "hub_ad_retry_config_v385" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class HubAdRetryModel {
}
