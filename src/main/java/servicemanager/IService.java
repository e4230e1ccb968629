package servicemanager;

/** The service mark of the service manager (com.bytedance.news.common.service.manager.IService). */
public interface IService extends com.bytedance.news.common.service.manager.IService {
}
