package com.fenrivel.novel.ssconfig.model.v464;

/** The value of the "short_play_mix_reward_ad_test_v464" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class SeriesMixRewardAdConfigModel {
}
