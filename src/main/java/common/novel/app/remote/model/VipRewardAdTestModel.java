package common.novel.app.remote.model;

/** The value of the "vip_reward_ad_test" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class VipRewardAdTestModel {
}
