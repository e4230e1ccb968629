/*
 * Gson-mapped answer of the related-series route: a result code, a message and a data wrapper
 * whose series_list holds the seasons. A field missing from the JSON stays null.
 */
package com.belnevio.read.rpc.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/** The seasons of a series' season group, each as its first episode's VideoData. */
public class GetRelatedSeriesResponse implements Serializable {
    private static final long serialVersionUID = 0L;

    public BookApiERR code;
    public String message;
    public Data data;

    public static class Data implements Serializable {
        private static final long serialVersionUID = 0L;

        @SerializedName("series_list")
        public List<VideoData> seriesList;
    }
}
