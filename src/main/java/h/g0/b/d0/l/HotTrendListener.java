/*
 * Callback contract for word picks. Every detail of the pick comes as an argument, and rank is
 * boxed so that it can be null.
 */
package h.g0.b.d0.l;

/**
 * Told of a word picked on the search page. type: 0 a history word, 1 a trending word, 2 a
 * suggestion, 8 a trending book, 3 and 7 remove the row at position.
 */
public interface HotTrendListener {
    void onWordClick(int type, int position, String word, String sourceId, String extraInfo, String url,
            String attachedInfo, String searchId, Integer rank);
}
