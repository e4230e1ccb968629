package com.fenrivel.novel.feature.ug.series.polaris;

import com.bytedance.news.common.service.manager.IService;

/** The series rewards' rules, as the pendant asks them. */
public interface ISeriesPolarisService extends IService {
    /** A restricted task's pendant shows only while no rewards popup or coin dialog is up. */
    boolean isRestrictedTask(String taskKey);
}
