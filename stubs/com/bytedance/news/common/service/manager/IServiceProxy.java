// Stand-in for the service manager SDK's proxy type: a generated Foo__ServiceProxy makes the
// implementation of the service Foo and names it.
package com.bytedance.news.common.service.manager;

import java.util.Map;

public interface IServiceProxy<T> {
    T newInstance();

    void collectService(Map<String, String> map);
}
