/*
 * The stages of adding the popup's books to the shelf: not started, in progress, done.
 */
package lib.app.biz.mall.attribution.helper.shelf.model;

/** Where adding the shown books to the shelf stands. */
public enum AddShelfState {
    NORMAL,
    LOADING,
    ADDED
}
