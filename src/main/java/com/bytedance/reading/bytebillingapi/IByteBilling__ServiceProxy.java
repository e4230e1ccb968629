/*
 * Lets the service manager build IByteBilling: newInstance makes a new ByteBillingImpl on every
 * call, and collectService adds the interface and implementation class names to the map.
 */
package com.bytedance.reading.bytebillingapi;

import com.bytedance.news.common.service.manager.IServiceProxy;
import com.bytedance.reading.bytebillingimpl.ByteBillingImpl;

import java.util.Map;

/** Maps IByteBilling to ByteBillingImpl for the service locator. */
public class IByteBilling__ServiceProxy implements IServiceProxy<IByteBilling> {
    @Override
    public IByteBilling newInstance() {
        return new ByteBillingImpl();
    }

    @Override
    public void collectService(Map<String, String> map) {
        map.put("com.bytedance.reading.bytebillingapi.IByteBilling", "com.bytedance.reading.bytebillingimpl.ByteBillingImpl");
    }
}
