/*
 * Shows or hides ad components by their type string, sets a starting position, and frees its
 * resources through release.
 */
package com.ss.android.mannor.api.componentrelation;

public interface IMannorComponentRelationManager {
    public void release();

    public void hideAdComponent(String componentType);

    public void showAdComponent(String componentType);

    public void setInitialPosition(String position);
}
