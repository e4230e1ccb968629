package app.novel.main.config.model;

/** The value of the "read_book_show_questionnaire_v160" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class ChapterQuestionConfigModel {
}
