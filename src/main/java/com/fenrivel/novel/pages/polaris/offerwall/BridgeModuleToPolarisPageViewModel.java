/*
 * Carries offer-wall actions from the bridge side to observers such as OfferWall, which opens the
 * wall when OPEN_OFFER_WALL is posted to actions; OfferWall matches on ordinal, not on value.
 */
package com.fenrivel.novel.pages.polaris.offerwall;

import androidx.lifecycle.ViewModel;

import com.fenrivel.baselib.utils.UnPeekLiveData;

public final class BridgeModuleToPolarisPageViewModel extends ViewModel {
    public final UnPeekLiveData<OfferWallAction> actions = new UnPeekLiveData<>();

    public enum OfferWallAction {
        OPEN_OFFER_WALL(100);
        
        private final int value;

        private OfferWallAction(int i) {
            this.value = i;
        }

        public final int getValue() {
            return this.value;
        }
    }
}
