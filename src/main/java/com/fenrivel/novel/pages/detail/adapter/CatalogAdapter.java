/*
 * A ListView adapter holding its own copy of the chapter list and the id of the chapter last read.
 * getView draws each chapter as a padded TextView and gives it a different colour when its itemId
 * matches that id.
 */
package com.fenrivel.novel.pages.detail.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenrivel.novel.data.remote.CatalogApi;

import java.util.ArrayList;
import java.util.List;

/** The chapters of a book, one line each; the chapter last read stands out. */
public final class CatalogAdapter extends BaseAdapter {
    private final List<CatalogApi.Chapter> chapters = new ArrayList<>();
    /**
     * Kept non-null, with null turned into an empty string, so getView can call equals on it
     * without a check.
     */
    private String readChapterId = "";

    public void setData(List<CatalogApi.Chapter> list, String readChapterId) {
        chapters.clear();
        if (list != null) {
            // The chapters are copied, so later changes to the caller's list do not reach the
            // adapter until setData runs again.
            chapters.addAll(list);
        }
        this.readChapterId = readChapterId != null ? readChapterId : "";
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return chapters.size();
    }

    @Override
    public CatalogApi.Chapter getItem(int position) {
        return chapters.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they do not stay with a chapter across setData.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused only when they are TextViews, the only kind this adapter
        // creates.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        int padding = Math.round(16 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding / 2, padding, padding / 2);
        CatalogApi.Chapter chapter = getItem(position);
        view.setText(chapter.title);
        view.setTextColor(readChapterId.equals(chapter.itemId) ? Color.parseColor("#FFEF6C00") : Color.parseColor("#FF212121"));
        return view;
    }
}
