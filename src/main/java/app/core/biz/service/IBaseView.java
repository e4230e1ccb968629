package app.core.biz.service;

import com.bytedance.news.common.service.manager.IService;

/** A view feature that the service lookup hands out. */
public interface IBaseView extends IService {
}
