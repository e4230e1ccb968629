/*
 * Builds an UploadRequest from the event types, their data and the common fields, and sends it
 * through the routes interface. The routes interface is created on first use and kept for this
 * service's lifetime. The server's answer comes back as an Observable of a map.
 */
package lib.novel.feature.growth.ug;

import com.fenrivel.novel.rpc.model.EventType;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import lib.core.network.ServiceFactory;
import lib.core.network.annotation.HttpRoute;

/** The user growth API: events about the install go up to the server. */
public final class UgRequestService {
    private Routes routes;

    public interface Routes {
        @HttpRoute("$POST /i18n_novel/ug/upload_events/v1/")
        Observable<Map<String, Object>> uploadEvents(UploadRequest request);
    }

    /** The events, each with its data, and the common fields. */
    public static final class UploadRequest {
        /**
         * These annotations set the body's field names to event_types, data and common_params.
         */
        @SerializedName("event_types")
        public List<EventType> eventTypes;
        public List<Map<String, String>> data;
        @SerializedName("common_params")
        public Map<String, Object> commonParams;
    }

    public Observable<Map<String, Object>> uploadEvents(List<EventType> eventTypes, List<Map<String, String>> data,
            Map<String, Object> commonParams) {
        if (routes == null) {
            routes = ServiceFactory.create(Routes.class);
        }
        UploadRequest request = new UploadRequest();
        request.eventTypes = eventTypes;
        request.data = data;
        request.commonParams = commonParams;
        return routes.uploadEvents(request);
    }
}
