/*
 * A header-and-footer list adapter over rows of mixed data classes. register pairs a data class
 * with a HolderFactory in two parallel lists. getItemType walks a row's class and its superclasses
 * to the first registered one and returns that index, and onCreateContentViewHolder uses the index
 * to pick the factory. Binds that carry payloads go to the row's onBindPayloads instead of a full
 * bind.
 */
package com.fenrivel.baselib.adapter;

import android.view.ViewGroup;

import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.baselib.adapter.recycler.RecyclerHeaderFooterAdapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import shared.novel.base.adapter.recycler.HolderFactory;

/**
 * List adapter over mixed data: each data class is registered with the factory that makes its
 * rows; a row's view type is the index of its data class's registration.
 */
public class RecyclerClient extends RecyclerHeaderFooterAdapter<Object> {

    /**
     * Kept in step with factories: the same index in both lists is one registration and one view
     * type.
     */
    private final List<Class<?>> dataClasses = new ArrayList<>();
    private final List<HolderFactory<?>> factories = new ArrayList<>();

    public void register(Class<?> dataClass, HolderFactory<?> factory) {
        // Registering a class again swaps its factory but keeps its index, so view types already
        // handed out still name the same kind of row.
        int index = dataClasses.indexOf(dataClass);
        if (index >= 0) {
            factories.set(index, factory);
        } else {
            dataClasses.add(dataClass);
            factories.add(factory);
        }
    }

    /** The class every row's data must be of; rows of any class by default. */
    public Class<?> getItemBaseClass() {
        return Object.class;
    }

    /** Whether rows of this data class can be shown: a holder factory is registered for it or a superclass. */
    public boolean isValidType(Class<?> dataClass) {
        if (dataClass == null || !getItemBaseClass().isAssignableFrom(dataClass)) {
            return false;
        }
        // Only the superclass chain is searched, not interfaces, so a factory registered for an
        // interface is never matched.
        for (Class<?> type = dataClass; type != null; type = type.getSuperclass()) {
            if (dataClasses.contains(type)) {
                return true;
            }
        }
        return false;
    }

    /** Whether a holder factory is registered for rows of this data class (or a superclass). */
    public boolean isRegistered(Class<?> dataClass) {
        return isValidType(dataClass);
    }

    @Override
    public int getItemType(int dataPosition) {
        Object data = dataList.get(dataPosition);
        // The exact class is tried before its superclasses. For example, with String registered at
        // 0 and Object at 1, a String row gets type 0, while an Integer row falls through to
        // Object and gets type 1.
        for (Class<?> type = data.getClass(); type != null; type = type.getSuperclass()) {
            int index = dataClasses.indexOf(type);
            if (index >= 0) {
                return index;
            }
        }
        // Reached when neither the row's class nor any of its superclasses is registered, so every
        // row put in dataList must pass isValidType first.
        throw new IllegalStateException("no holder factory registered for " + data.getClass().getName());
    }

    @Override
    @SuppressWarnings("unchecked")
    public AbsRecyclerViewHolder<Object> onCreateContentViewHolder(ViewGroup parent, int viewType) {
        // viewType is the index that getItemType returned, so the factory at that index builds the
        // row.
        return (AbsRecyclerViewHolder<Object>) factories.get(viewType).createViewHolder(parent);
    }

    /** A bind with payloads: a row of this client's data takes the typed path below. */
    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // Header and footer rows are plain holders, so they take the default payload bind.
        if (holder instanceof AbsRecyclerViewHolder) {
            onBindViewHolder((AbsRecyclerViewHolder<Object>) holder, position, payloads);
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    /** No payload binds the row fully; payloads bind only what they name (onBindPayload). */
    public void onBindViewHolder(AbsRecyclerViewHolder<Object> holder, int position, List<Object> payloads) {
        if (payloads == null || payloads.isEmpty()) {
            // With no payloads, the row gets the same full bind as a first bind.
            onBindViewHolder((RecyclerView.ViewHolder) holder, position);
            return;
        }
        // Header and footer holders never reach this method, so the position maps to a data index.
        int dataPosition = toDataPosition(position);
        Object item = getData(dataPosition);
        holder.setBoundData(item);
        // The data position is passed on, not the adapter position.
        onBindPayload(holder, item, dataPosition, payloads);
    }

    public void onBindPayload(AbsRecyclerViewHolder<Object> holder, Object item, int position, List<Object> payloads) {
        holder.onBindPayloads(item, position, payloads);
    }
}
