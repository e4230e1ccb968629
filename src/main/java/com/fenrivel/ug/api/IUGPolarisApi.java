/*
 * Declares the rewards entry that the main page reads, and fills IMPL once from ServiceLocator
 * when the interface is first initialised.
 */
package com.fenrivel.ug.api;

import services.ServiceLocator;

/** The rewards (polaris) feature as the main page sees it. */
public interface IUGPolarisApi {
    IViewService getViewService();

    /** The rewards page's look. */
    interface IViewService {
        /** True while the rewards page is drawn on a light background. */
        boolean isLightTheme();
    }

    IUGPolarisApi IMPL = ServiceLocator.getService(IUGPolarisApi.class);
}
