/*
 * Request for the related-series route; Gson writes seriesId under the key series_id.
 */
package com.belnevio.read.rpc.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** Asks for the seasons of the series' season group. */
public class GetRelatedSeriesRequest implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("series_id")
    public String seriesId;
}
