/*
 * Pairs an option's fixed title with a mutable selected flag that starts false.
 */
package lib.novel.app.reader.chapterquestion;

/** One option of a chapter question, and whether the user chose it. */
public class SingleQuestionModel {
    public final String title;
    public boolean selected;

    public SingleQuestionModel(String title) {
        this.title = title;
    }
}
