/*
 * A single-method interface, so a lambda can supply the span for each tag.
 */
package app.novel.base.text;

/** Makes the span that stands for a tag of tagged text; null leaves the text plain. */
public interface TagSpanFactory {
    Object createSpan(String tag);
}
