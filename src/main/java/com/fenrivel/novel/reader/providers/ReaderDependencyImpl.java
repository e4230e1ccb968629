package com.fenrivel.novel.reader.providers;

/** What the reader engine may ask of the app; the engine in use asks nothing more of it. */
public final class ReaderDependencyImpl {
}
