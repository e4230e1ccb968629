/*
 * Keeps the search history as one JSON list in private shared preferences, behind a single
 * instance whose public methods are synchronized. Each change reads the whole list, edits it and
 * writes it back with a commit that finishes before the method returns.
 */
package app.novel.biz.pages.search.record;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenrivel.baselib.base.BaseApplication;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import app.novel.biz.storage.entity.SearchRecord;

/**
 * The search history, kept on the device: newest first, each word once, at most MAX_RECORDS of
 * them. Searching a word again moves it to the front.
 */
public final class SearchRecordStore {
    public static final int MAX_RECORDS = 20;
    private static final String PREFS = "search_records";
    private static final String KEY = "records";
    private static final SearchRecordStore INSTANCE = new SearchRecordStore();
    private static final Gson GSON = new Gson();

    private SearchRecordStore() {
    }

    public static SearchRecordStore getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return BaseApplication.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public synchronized List<SearchRecord> getRecords() {
        // With nothing stored the answer is an empty list; every call parses a new list that the
        // caller may change.
        String json = prefs().getString(KEY, null);
        List<SearchRecord> records = json == null ? null
                : GSON.fromJson(json, new TypeToken<List<SearchRecord>>() {}.getType());
        return records != null ? records : new ArrayList<>();
    }

    /** Puts the word first; blank words are not kept. */
    public synchronized void addRecord(String word) {
        if (word == null || word.trim().isEmpty()) {
            return;
        }
        List<SearchRecord> records = getRecords();
        // Records match by word only, so the remove takes out an older entry for the same word;
        // the new one then goes first with the current time.
        SearchRecord record = new SearchRecord(word.trim(), System.currentTimeMillis());
        records.remove(record);
        records.add(0, record);
        // Drops the oldest entries past MAX_RECORDS: adding a new word to 20 stored ones makes 21,
        // and the last one is removed.
        while (records.size() > MAX_RECORDS) {
            records.remove(records.size() - 1);
        }
        save(records);
    }

    public synchronized boolean deleteRecord(SearchRecord record) {
        List<SearchRecord> records = getRecords();
        boolean removed = records.remove(record);
        save(records);
        return removed;
    }

    public synchronized void clear() {
        prefs().edit().remove(KEY).commit();
    }

    private void save(List<SearchRecord> records) {
        // Gson writes the record's fields by their names, so renaming those fields loses the
        // stored history.
        prefs().edit().putString(KEY, GSON.toJson(records)).commit();
    }
}
