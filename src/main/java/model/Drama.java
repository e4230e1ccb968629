/*
 * A plain holder for one series row, filled field by field by whoever builds the list. Only
 * seriesId is fixed at construction, and it has no setter. The other public fields are written
 * directly, while recommendInfo and the collected and shown flags go through accessors. bookInfo
 * always exists, so cover statistics are reached as bookInfo.coverStatInfos, which stays null
 * until it is assigned.
 */
package model;

import com.fenrivel.novel.rpc.model.NovelCellInfoElement;

import java.util.List;
import java.util.Map;

/** A series in a list of series (the seasons of a series): what its row shows. */
public class Drama {
    private String seriesId;
    public String name;
    public String tagText;
    public String category;
    public String cover;
    public long count;
    /** The content type code ("1" a movie). */
    public String seriesType;
    /**
     * Starts empty rather than null, unlike the other text fields, so readers get "" when nothing
     * sets it.
     */
    public String hotText = "";
    public Map<String, String> recommendInfoMap;
    public String recommendExtra;
    public final BookInfo bookInfo = new BookInfo();
    private String recommendInfo;
    /**
     * Both flags start false on a new Drama.
     */
    private boolean collected;
    private boolean shown;

    public Drama(String seriesId) {
        this.seriesId = seriesId;
    }

    public String getSeriesId() {
        return seriesId;
    }

    public String getRecommendInfo() {
        return recommendInfo;
    }

    public void setRecommendInfo(String recommendInfo) {
        this.recommendInfo = recommendInfo;
    }

    public boolean isCollected() {
        return collected;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    public boolean isShown() {
        return shown;
    }

    public void setShown(boolean shown) {
        this.shown = shown;
    }

    /** The cover statistics of the series (its heat and the like). */
    public static final class BookInfo {
        public List<CoverStat> coverStatInfos;
    }

    /**
     * An immutable pair of a stat type and its display value. Either may be null, since the
     * constructor checks neither.
     */
    public static final class CoverStat {
        public final NovelCellInfoElement statType;
        public final String statValue;

        public CoverStat(NovelCellInfoElement statType, String statValue) {
            this.statType = statType;
            this.statValue = statValue;
        }
    }
}
