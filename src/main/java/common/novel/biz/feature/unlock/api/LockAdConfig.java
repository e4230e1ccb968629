package common.novel.biz.feature.unlock.api;

/** The rule of episodes locked behind a rewarded ad. */
public class LockAdConfig {
    /** The episode number from which episodes are locked; 0: none is. */
    public int lockLimit;
    /** How many locked episodes one watched ad opens. */
    public int unlockNum = 1;
    /** The rewarded ad unit the lock shows. */
    public String adUnitId = "series_lock_reward";
}
