package com.ss.android.mannor_data.model.styletemplatemodel;

/** The decoded data model of a component (a template's data); each component type has its own. */
public interface IData {
}
