package shared.novel.base.settings.model;

/** The value of the "reader_back_btn_v270" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class ReaderBackBtnModel {
}
