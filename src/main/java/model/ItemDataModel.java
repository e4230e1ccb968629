/*
 * Adds two text fields to CellModel, both empty rather than null on a new instance. Gson maps
 * coverUrl to the JSON key cover_url.
 */
package model;

import cell.CellModel;

import com.google.gson.annotations.SerializedName;

/** A book or series item of a mall list: what its cover and title show. */
public class ItemDataModel extends CellModel {
    public String title = "";
    @SerializedName("cover_url")
    public String coverUrl = "";
}
