package com.fenrivel.novel.reader.providers;

/** The reader's service handed to the engine; the engine in use calls none of it. */
public final class ReaderServiceImpl {
}
