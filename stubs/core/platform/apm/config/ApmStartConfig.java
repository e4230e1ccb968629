// Stand-in for the performance monitor SDK (APM, not served): what the monitor's start takes (the
// report parameters and addresses, the app's helpers, the widgets).
package core.platform.apm.config;

import core.platform.widget.api.base.ApmWidget;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class ApmStartConfig {
    public final Builder builder;

    public ApmStartConfig(Builder builder, Object extra) {
        this.builder = builder;
    }

    public static final class Builder {
        public JSONObject commonParams = new JSONObject();
        public List<String> settingUrls;
        public List<String> collectUrls;
        public List<String> exceptionUrls;
        public Object anrManager;
        public Object httpService;
        public Object paramsProvider;
        public final List<ApmWidget> widgets = new ArrayList<>();
        public boolean enableReport;
        public boolean enableUpload;
        public long reportDelay;
    }
}
