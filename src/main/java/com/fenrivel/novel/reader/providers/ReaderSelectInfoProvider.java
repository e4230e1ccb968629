package com.fenrivel.novel.reader.providers;

/** Selection settings handed to the reader engine; the engine in use keeps the defaults. */
public final class ReaderSelectInfoProvider {
}
