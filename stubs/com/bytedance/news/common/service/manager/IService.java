// Stand-in for the service manager SDK's marker interface: a service that the lookup hands out.
package com.bytedance.news.common.service.manager;

public interface IService {
}
