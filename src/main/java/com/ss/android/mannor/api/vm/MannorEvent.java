/*
 * Marker type with no members, implemented by ClickEvent and TestEvent.
 */
package com.ss.android.mannor.api.vm;

public interface MannorEvent {
}
