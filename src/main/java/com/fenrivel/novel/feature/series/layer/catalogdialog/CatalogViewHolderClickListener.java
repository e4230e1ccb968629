/*
 * Click handler for one catalog cell that passes the holder's bound item and its current adapter
 * position to the factory's itemClickListener.
 */
package com.fenrivel.novel.feature.series.layer.catalogdialog;

import android.view.View;

public final class CatalogViewHolderClickListener implements View.OnClickListener {

    public final SeriesCatalogHolderFactory factory;
    public final SeriesCatalogHolderFactory.CatalogViewHolder holder;

    public CatalogViewHolderClickListener(SeriesCatalogHolderFactory factory, SeriesCatalogHolderFactory.CatalogViewHolder catalogViewHolder) {
        this.factory = factory;
        this.holder = catalogViewHolder;
    }

    @Override
    public final void onClick(View view) {
        // Both the data and the position are read at click time, so they reflect the latest
        // binding of this recycled holder.
        factory.itemClickListener.invoke(holder.boundData, holder.getAdapterPosition());
    }
}
