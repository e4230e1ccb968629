/*
 * Supplies the main page's rewards view service, whose one answer is whether the rewards page is
 * light, worked out from the task tab's page schema.
 */
package com.fenrivel.novel.feature.ug;

import com.fenrivel.novel.feature.ug.luckycat.lite.ILuckyCatLiteService;
import com.fenrivel.ug.api.IUGPolarisApi;

import lib.sdk.task.lite.tab.schema.TaskTabSchemaHelper;
import services.ServiceLocator;

/**
 * The rewards (polaris) feature for the main page. The rewards page is light unless its schema
 * asks for white status bar text, which a dark page needs.
 */
public final class UGPolarisApi implements IUGPolarisApi {
    /**
     * Runs on every call, so the current schema is read each time. It answers true unless a schema
     * config exists and its status bar text color is exactly "white"; a null config or "black"
     * both give true.
     */
    private final IViewService viewService = () -> {
        TaskTabSchemaHelper helper = new TaskTabSchemaHelper();
        helper.setSchema(ServiceLocator.getService(ILuckyCatLiteService.class).getTaskTabService().getTaskPageSchema());
        TaskTabSchemaHelper.SchemaConfig config = helper.getSchemaInfo().schemaConfig;
        return config == null || !"white".equals(config.statusBarTextColor);
    };

    @Override
    public IViewService getViewService() {
        return viewService;
    }
}
