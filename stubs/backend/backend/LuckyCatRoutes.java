// Part of the API server stand-in (stubs/backend): the reward task routes (the user's tasks and
// coins, completing a task, opening the treasure box on its schedule), computed from "luckycat"
// of the data, and the reward tab's web page built from them.
package backend;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

final class LuckyCatRoutes {
    /** The treasure box is not open yet. */
    static final int BOX_NOT_READY = 2016;
    /** The treasure box was opened as often as a day allows. */
    static final int BOX_DAY_LIMIT = 2018;
    static final int TASK_DONE_ALREADY = 10001;

    private LuckyCatRoutes() {
    }

    static void register(BackendServer server) {
        server.route("GET", "/luckycat/novel/v1/task/list", LuckyCatRoutes::taskList);
        server.route("POST", "/luckycat/novel/v1/task/done", LuckyCatRoutes::doneTask);
        server.route("POST", "/luckycat/novel/v1/treasure_box/open", LuckyCatRoutes::openTreasureBox);
        server.route("GET", "/luckycat/novel/page/task", LuckyCatRoutes::taskPage);
    }

    /**
     * The task page: the user's coins, the treasure box and each task with its state. A button
     * holds its bridge call (data-call) that the page's script sends to the app's bridge object
     * (window.JS2NativeBridge._invokeMethod); the page reloads when the app reports a result.
     */
    static Object taskPage(Request request, Store store) {
        JsonObject luckycat = luckycat(store);
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>Rewards</title></head><body>");
        html.append("<h1 id=\"coins\">").append(coins(luckycat)).append(" coins</h1>");
        JsonObject box = luckycat.getAsJsonObject("treasure_box");
        if (box != null) {
            html.append("<p id=\"treasure_box\">Treasure box, +").append(box.get("reward_amount").getAsInt()).append(" coins: ");
            if (box.has("opens_today") && box.get("opens_today").getAsInt() >= box.get("max_opens_per_day").getAsInt()) {
                html.append("come back tomorrow");
            } else if (System.currentTimeMillis() / 1000 < box.get("next_open_time").getAsLong()) {
                html.append("opens in ").append((box.get("next_open_time").getAsLong() - System.currentTimeMillis() / 1000 + 59) / 60).append(" min");
            } else {
                html.append(button("Open", "luckycatShowNativeAds", "{\"task_type\":3,\"slot_id\":\"treasure_box\",\"coin_count\":"
                        + box.get("reward_amount").getAsInt() + "}"));
            }
            html.append("</p>");
        }
        html.append("<ul>");
        for (JsonObject task : store.list("luckycat_tasks")) {
            String type = Store.text(task, "type");
            html.append("<li id=\"task_").append(Store.text(task, "task_id")).append("\">").append(escape(Store.text(task, "name")))
                    .append(", +").append(task.get("reward_amount").getAsInt()).append(" coins: ");
            if (task.has("completed") && task.get("completed").getAsBoolean()) {
                html.append("done");
            } else if (task.has("available") && !task.get("available").getAsBoolean()) {
                html.append("not available");
            } else if ("gold_coin".equals(type)) {
                html.append(button("Watch", "luckycatShowNativeAds", "{\"task_type\":1,\"task_id\":" + Store.text(task, "task_id")
                        + ",\"ad_extra\":\"" + Store.text(task, "key") + "\",\"coin_count\":" + task.get("reward_amount").getAsInt() + "}"));
            } else if ("red_packet".equals(type)) {
                html.append("sign in to claim");
            } else {
                html.append(task.has("read_seconds") ? task.get("read_seconds").getAsLong() / 60 + " min today" : "in progress");
            }
            html.append("</li>");
        }
        html.append("</ul><p id=\"offer_wall\">").append(button("More offers", "luckycatOpenOfferWall", "{}")).append("</p>");
        html.append("<script>var calls = 0;"
                + "window.JSBridge = {_handleMessageFromApp: function (m) {"
                + " if (m.__msg_type === 'event' && m.__event_id === 'receiveFrontEndMsg') location.reload(); }};"
                + "document.querySelectorAll('button[data-call]').forEach(function (b) { b.onclick = function () {"
                + " var call = JSON.parse(b.getAttribute('data-call')); call.__msg_type = 'call'; call.__callback_id = 'c' + (++calls);"
                + " window.JS2NativeBridge._invokeMethod(JSON.stringify(call)); }; });</script></body></html>");
        return new BackendServer.Raw(200, "text/html; charset=utf-8", html.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static String button(String label, String func, String params) {
        return "<button data-call='" + escape("{\"func\":\"" + func + "\",\"params\":" + params + "}") + "'>" + label + "</button>";
    }

    private static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("'", "&#39;").replace("\"", "&quot;");
    }

    private static JsonObject luckycat(Store store) {
        if (!store.root.has("luckycat")) {
            store.root.add("luckycat", new JsonObject());
        }
        return store.root.getAsJsonObject("luckycat");
    }

    /** The user's tasks in the data's order, and the coins the user has. */
    static Object taskList(Request request, Store store) {
        JsonObject luckycat = luckycat(store);
        JsonObject data = new JsonObject();
        data.add("tasks", Store.array(store.list("luckycat_tasks")));
        data.addProperty("coin_balance", coins(luckycat));
        return BackendServer.ok(data);
    }

    /** Completes an available task once, adding its coins to the user's. */
    static Object doneTask(Request request, Store store) throws BackendServer.HttpError {
        String taskId = request.require("task_id");
        JsonObject task = store.find("luckycat_tasks", "task_id", taskId);
        if (task == null) {
            throw new BackendServer.HttpError(404, "no task " + taskId);
        }
        if (task.has("completed") && task.get("completed").getAsBoolean()) {
            return refused(TASK_DONE_ALREADY, "task already completed");
        }
        if (task.has("available") && !task.get("available").getAsBoolean()) {
            return refused(TASK_DONE_ALREADY, "task not available");
        }
        task.addProperty("completed", true);
        return rewarded(luckycat(store), task.get("reward_amount").getAsInt(), 0);
    }

    /**
     * Opens the treasure box when its time has come (next_open_time, seconds since the epoch) and
     * the day's opens are not used up; the next open is interval_seconds later.
     */
    static Object openTreasureBox(Request request, Store store) {
        JsonObject luckycat = luckycat(store);
        JsonObject box = luckycat.getAsJsonObject("treasure_box");
        if (box == null) {
            return refused(BOX_NOT_READY, "no treasure box");
        }
        long now = System.currentTimeMillis() / 1000;
        if (now < box.get("next_open_time").getAsLong()) {
            return refused(BOX_NOT_READY, "treasure box opens at " + box.get("next_open_time").getAsLong());
        }
        int opens = box.has("opens_today") ? box.get("opens_today").getAsInt() : 0;
        if (opens >= box.get("max_opens_per_day").getAsInt()) {
            return refused(BOX_DAY_LIMIT, "treasure box opened too often today");
        }
        long next = now + box.get("interval_seconds").getAsLong();
        box.addProperty("opens_today", opens + 1);
        box.addProperty("next_open_time", next);
        return rewarded(luckycat, box.get("reward_amount").getAsInt(), next);
    }

    private static long coins(JsonObject luckycat) {
        return luckycat.has("coin_balance") ? luckycat.get("coin_balance").getAsLong() : 0;
    }

    private static JsonObject rewarded(JsonObject luckycat, int reward, long nextOpenTime) {
        long balance = coins(luckycat) + reward;
        luckycat.addProperty("coin_balance", balance);
        JsonObject data = new JsonObject();
        data.addProperty("reward_amount", reward);
        data.addProperty("coin_balance", balance);
        if (nextOpenTime > 0) {
            data.addProperty("next_open_time", nextOpenTime);
        }
        return BackendServer.ok(data);
    }

    private static JsonObject refused(int code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("message", message);
        return answer;
    }
}
