package shared.core.feature.ad.model.nativead;

import shared.app.biz.ad.reward.model.RewardContentBean;

/**
 * What the task page sends with its bridge call luckycatShowNativeAds: the reward ad task it wants
 * an ad for, read as the gold coin tasks (RewardTaskBean) and the treasure box (RewardContentBean)
 * read it.
 */
public class NativeAdContent extends RewardContentBean {
}
