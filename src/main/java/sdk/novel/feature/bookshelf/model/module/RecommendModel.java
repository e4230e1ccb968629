/*
 * Base class that the module models extend; showType stays 0 until it is set.
 */
package sdk.novel.feature.bookshelf.model.module;

/** A recommendation module, told apart by its show type (NovelShowType). */
public class RecommendModel {
    public int showType;
}
