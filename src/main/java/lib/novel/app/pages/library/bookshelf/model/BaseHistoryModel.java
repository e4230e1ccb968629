package lib.novel.app.pages.library.bookshelf.model;

/** An entry of the shelf tab's reading-history strip. */
public class BaseHistoryModel {
}
