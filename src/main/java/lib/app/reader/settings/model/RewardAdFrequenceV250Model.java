package lib.app.reader.settings.model;

/** The value of the "reward_ad_frequence_v250" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class RewardAdFrequenceV250Model {
}
