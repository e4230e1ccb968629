// Part of the API server stand-in (stubs/backend): the short series routes. A series' detail and
// episode directory, the play model of an episode, and the episode's video bytes (with Range
// support), computed from the "series" and "episodes" tables of the data; episodes unlocked by an ad
// are kept in "unlocked_videos" for the run.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Locale;

final class SeriesRoutes {
    private SeriesRoutes() {
    }

    static void register(BackendServer server) {
        server.route("GET", "/i18n_novel/video/detail/v1/", SeriesRoutes::detail);
        server.route("GET", "/i18n_novel/video/model/v1/", SeriesRoutes::model);
        server.route("GET", "/i18n_novel/video/play/v1/", SeriesRoutes::play);
        server.route("HEAD", "/i18n_novel/video/play/v1/", SeriesRoutes::play);
        server.route("GET", "/i18n_novel/video/series/related/v1/", SeriesRoutes::related);
        server.route("POST", "/i18n_novel/video/unlock/v1/", SeriesRoutes::unlock);
    }

    /** Unlocks the episodes video_ids for the run (kept in "unlocked_videos"); answers the series' detail. */
    static Object unlock(Request request, Store store) throws BackendServer.HttpError {
        if (!request.body.has("video_ids") || !request.body.get("video_ids").isJsonArray()) {
            throw new BackendServer.HttpError(400, "missing video_ids");
        }
        for (JsonElement id : request.body.getAsJsonArray("video_ids")) {
            if (store.find("episodes", "video_id", id.getAsString()) != null
                    && store.find("unlocked_videos", "video_id", id.getAsString()) == null) {
                JsonObject unlocked = new JsonObject();
                unlocked.addProperty("video_id", id.getAsString());
                store.add("unlocked_videos", unlocked);
            }
        }
        return detail(request, store);
    }

    /** The series (vs_id_type 1) or the series of the episode (0), its episodes and their locks. */
    static Object detail(Request request, Store store) throws BackendServer.HttpError {
        String id = request.require("video_series_id");
        JsonObject series;
        if ("0".equals(request.param("vs_id_type", "1")) || "VideoId".equals(request.param("vs_id_type"))) {
            JsonObject episode = store.find("episodes", "video_id", id);
            if (episode == null) {
                throw new BackendServer.HttpError(404, "no video " + id);
            }
            series = store.find("series", "series_id", Store.text(episode, "series_id"));
        } else {
            series = store.find("series", "series_id", id);
        }
        if (series == null) {
            throw new BackendServer.HttpError(404, "no series " + id);
        }
        String seriesId = Store.text(series, "series_id");
        List<JsonObject> episodes = Store.sortBy(Store.where(store.list("episodes"), "series_id", seriesId), "index", false);
        long lockFrom = series.has("lock_threshold_order") ? series.get("lock_threshold_order").getAsLong() : 0;

        JsonArray videoList = new JsonArray();
        JsonArray items = new JsonArray();
        long duration = 0;
        for (JsonObject episode : episodes) {
            videoList.add(videoData(series, episode, episodes.size()));
            long index = episode.get("index").getAsLong();
            JsonObject item = new JsonObject();
            item.addProperty("video_id", Store.text(episode, "video_id"));
            item.addProperty("need_unlock", lockFrom > 0 && index >= lockFrom
                    && store.find("unlocked_videos", "video_id", Store.text(episode, "video_id")) == null);
            items.add(item);
            duration += episode.get("duration").getAsLong();
        }
        JsonObject videoData = new JsonObject();
        videoData.add("video_list", videoList);
        videoData.addProperty("series_id", Long.parseLong(seriesId));
        videoData.addProperty("series_id_str", seriesId);
        videoData.addProperty("episode_cnt", episodes.size());
        videoData.addProperty("episode", true);
        videoData.addProperty("duration", duration);
        for (String key : new String[]{"series_title", "series_intro", "series_cover", "author_nickname", "series_status", "update_tag"}) {
            videoData.addProperty(key, Store.text(series, key));
        }
        videoData.addProperty("series_play_cnt", series.get("series_play_cnt").getAsLong());
        videoData.addProperty("followed_cnt", series.get("followed_cnt").getAsLong());
        videoData.addProperty("show_sub_title", true);
        JsonObject dirData = new JsonObject();
        dirData.addProperty("lock_threshold_order", lockFrom);
        dirData.addProperty("once_unlock_num", series.has("once_unlock_num") ? series.get("once_unlock_num").getAsLong() : 1);
        dirData.add("item_list", items);
        JsonObject data = new JsonObject();
        data.add("video_data", videoData);
        data.add("dir_data", dirData);
        return BackendServer.ok(data);
    }

    /** The other seasons of the series' season group, in season order (the series itself included). */
    static Object related(Request request, Store store) throws BackendServer.HttpError {
        String seriesId = request.require("series_id");
        JsonObject series = store.find("series", "series_id", seriesId);
        if (series == null) {
            throw new BackendServer.HttpError(404, "no series " + seriesId);
        }
        String group = Store.text(series, "season_group");
        JsonArray list = new JsonArray();
        if (group != null && !group.isEmpty()) {
            for (JsonObject season : Store.sortBy(Store.where(store.list("series"), "season_group", group), "season_no", false)) {
                List<JsonObject> episodes = Store.where(store.list("episodes"), "series_id", Store.text(season, "series_id"));
                JsonObject first = Store.sortBy(episodes, "index", false).get(0);
                JsonObject item = videoData(season, first, episodes.size());
                item.addProperty("title", Store.text(season, "series_title"));
                item.addProperty("sub_title", "Season " + Store.text(season, "season_no"));
                list.add(item);
            }
        }
        JsonObject data = new JsonObject();
        data.add("series_list", list);
        return BackendServer.ok(data);
    }

    /** What the player needs to play an episode: its URL, size, length and subtitles. */
    static Object model(Request request, Store store) throws BackendServer.HttpError {
        String videoId = request.require("video_id");
        JsonObject episode = store.find("episodes", "video_id", videoId);
        if (episode == null) {
            throw new BackendServer.HttpError(404, "no video " + videoId);
        }
        List<String> hosts = request.headers.get("Host");
        String host = hosts == null || hosts.isEmpty() ? "127.0.0.1" : hosts.get(0);
        JsonObject model = new JsonObject();
        model.addProperty("video_id", videoId);
        model.addProperty("duration", episode.get("duration").getAsLong());
        model.addProperty("size", episode.get("size").getAsLong());
        model.addProperty("main_url", "http://" + host + "/i18n_novel/video/play/v1/?video_id=" + videoId);
        JsonArray subtitles = new JsonArray();
        if (episode.has("subtitles")) {
            JsonObject english = new JsonObject();
            english.addProperty("sub_id", 1);
            english.addProperty("language", "en");
            english.add("items", episode.get("subtitles"));
            subtitles.add(english);
        }
        model.add("subtitles", subtitles);
        JsonObject data = new JsonObject();
        data.addProperty("video_model", model.toString());
        data.addProperty("video_width", 720);
        data.addProperty("video_height", 1280);
        data.addProperty("expire_time", 0);
        return BackendServer.ok(data);
    }

    /** The episode's video bytes: all of them, or the asked range (206; 416 outside the video). */
    static Object play(Request request, Store store) throws BackendServer.HttpError {
        String videoId = request.require("video_id");
        JsonObject episode = store.find("episodes", "video_id", videoId);
        if (episode == null) {
            throw new BackendServer.HttpError(404, "no video " + videoId);
        }
        int size = episode.get("size").getAsInt();
        List<String> ranges = request.headers.get("Range");
        int from = 0;
        int to = size - 1;
        boolean partial = false;
        if (ranges != null && !ranges.isEmpty() && ranges.get(0).startsWith("bytes=")) {
            String spec = ranges.get(0).substring(6).trim();
            int dash = spec.indexOf('-');
            try {
                if (dash == 0) {
                    from = Math.max(0, size - Integer.parseInt(spec.substring(1)));
                } else {
                    from = Integer.parseInt(spec.substring(0, dash));
                    if (dash < spec.length() - 1) {
                        to = Math.min(to, Integer.parseInt(spec.substring(dash + 1)));
                    }
                }
            } catch (RuntimeException e) {
                throw new BackendServer.HttpError(400, "bad range " + spec);
            }
            if (from >= size || from > to) {
                BackendServer.Raw answer = new BackendServer.Raw(416, "video/mp4", new byte[0]);
                answer.headers.put("Content-Range", "bytes */" + size);
                return answer;
            }
            partial = true;
        }
        byte[] body = new byte[to - from + 1];
        for (int i = 0; i < body.length; i++) {
            body[i] = videoByte(videoId, from + i);
        }
        BackendServer.Raw answer = new BackendServer.Raw(partial ? 206 : 200, "video/mp4", body);
        answer.headers.put("Accept-Ranges", "bytes");
        if (partial) {
            answer.headers.put("Content-Range", String.format(Locale.ROOT, "bytes %d-%d/%d", from, to, size));
        }
        return answer;
    }

    /** The byte at a position of an episode's video: the same for every request. */
    static byte videoByte(String videoId, long position) {
        return (byte) (videoId.hashCode() * 31 + position * 131 + (position >> 8));
    }

    private static JsonObject videoData(JsonObject series, JsonObject episode, int count) {
        JsonObject video = new JsonObject();
        video.addProperty("vid", Store.text(episode, "video_id"));
        video.addProperty("series_id", Store.text(series, "series_id"));
        video.addProperty("vid_index", episode.get("index").getAsLong());
        video.addProperty("title", Store.text(episode, "title"));
        video.addProperty("cover", Store.text(series, "series_cover"));
        video.addProperty("duration", episode.get("duration").getAsLong());
        video.addProperty("episode", true);
        video.addProperty("episode_cnt", count);
        video.addProperty("score", Store.text(series, "score"));
        video.addProperty("show_score", true);
        video.addProperty("video_desc", Store.text(series, "series_intro"));
        video.addProperty("author_nickname", Store.text(series, "author_nickname"));
        video.addProperty("update_tag", Store.text(series, "update_tag"));
        JsonElement status = series.get("series_status");
        video.addProperty("recommend_info", status == null ? "" : "status:" + status.getAsString());
        return video;
    }
}
