package app.novel.base.settings.model;

/** The value of the "ug_commic_coin_tips" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class UgComicCoinTipsModel {
}
