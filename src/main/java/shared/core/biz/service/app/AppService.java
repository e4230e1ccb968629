/*
 * A single-method contract; FeatureInitHelper holds one instance in its static appService field.
 */
package shared.core.biz.service.app;

/** What a dynamic feature module offers the app: it registers its work to do when the app quits. */
public interface AppService {
    void registerQuitApp();
}
