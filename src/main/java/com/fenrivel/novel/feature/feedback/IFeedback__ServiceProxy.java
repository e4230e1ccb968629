/*
 * newInstance builds a new FeedbackImpl on every call. collectService puts the interface's name
 * with the implementation's name into the caller's map, replacing any earlier entry for that key.
 */
package com.fenrivel.novel.feature.feedback;

import com.bytedance.news.common.service.manager.IServiceProxy;

import java.util.Map;

/** Maps IFeedback to FeedbackImpl for the service locator. */
public class IFeedback__ServiceProxy implements IServiceProxy<IFeedback> {
    @Override
    public IFeedback newInstance() {
        return new FeedbackImpl();
    }

    @Override
    public void collectService(Map<String, String> map) {
        map.put("com.fenrivel.novel.feature.feedback.IFeedback", "com.fenrivel.novel.feature.feedback.FeedbackImpl");
    }
}
