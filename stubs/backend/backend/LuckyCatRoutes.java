// Part of the API server stand-in (stubs/backend): the reward task routes (the user's tasks and
// coins, completing a task, opening the treasure box on its schedule), computed from "luckycat"
// of the data.
package backend;

import com.google.gson.JsonObject;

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
