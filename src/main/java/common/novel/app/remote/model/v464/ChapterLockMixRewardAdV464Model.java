package common.novel.app.remote.model.v464;

/** The value of the "chapter_lock_mix_reward_ad_test_v464" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class ChapterLockMixRewardAdV464Model {
}
