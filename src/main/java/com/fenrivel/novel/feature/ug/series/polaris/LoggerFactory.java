/*
 * Each invoke builds a new TaggedLogger; SeriesPolarisViewImpl holds this factory behind a Lazy
 * delegate, so one view instance keeps the logger it first obtains.
 */
package com.fenrivel.novel.feature.ug.series.polaris;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.core.common.log.TaggedLogger;

public final class LoggerFactory extends Lambda<TaggedLogger> implements Function0<TaggedLogger> {
    public static final LoggerFactory INSTANCE = new LoggerFactory();

    public LoggerFactory() {
        super(0);
    }

    @Override
    public final TaggedLogger invoke() {
        return new TaggedLogger("SeriesPolarisViewImpl", 3, false);
    }
}
