package com.fenrivel.novel.advert.ugad.api.offerwall;

import com.bytedance.news.common.service.manager.IServiceProxy;
import com.fenrivel.novel.advert.ugad.impl.UgOfferWallAdImpl;

import java.util.Map;

/**
 * Service-locator binding that resolves UgOfferWallAd to UgOfferWallAdImpl. newInstance builds a
 * new implementation on every call.
 */
public class UgOfferWallAd__ServiceProxy implements IServiceProxy<UgOfferWallAd> {
    @Override
    public void collectService(Map<String, String> interfaceToImplMap) {
        // The strings must match the interface's and the implementation's fully qualified class
        // names.
        interfaceToImplMap.put("com.fenrivel.novel.advert.ugad.api.offerwall.UgOfferWallAd", "com.fenrivel.novel.advert.ugad.impl.UgOfferWallAdImpl");
    }

    @Override
    public UgOfferWallAd newInstance() {
        return new UgOfferWallAdImpl();
    }
}
