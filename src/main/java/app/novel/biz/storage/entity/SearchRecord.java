/*
 * Holds one searched word and its time; equality and hash use the word alone, so lists and sets
 * treat two searches of the same word as one record.
 */
package app.novel.biz.storage.entity;

import java.io.Serializable;

/** One word the user searched, with when; two records of the same word are the same record. */
public class SearchRecord implements Serializable {
    public String searchRecord;
    public long time;

    public SearchRecord() {
    }

    public SearchRecord(String searchRecord, long time) {
        this.searchRecord = searchRecord;
        this.time = time;
    }

    @Override
    public boolean equals(Object other) {
        // A record with a null word equals nothing, not even itself.
        return other instanceof SearchRecord && searchRecord != null
                && searchRecord.equals(((SearchRecord) other).searchRecord);
    }

    @Override
    public int hashCode() {
        return searchRecord != null ? searchRecord.hashCode() : 0;
    }

    @Override
    public String toString() {
        return searchRecord;
    }
}
