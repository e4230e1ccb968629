package lib.app.novel.model.experiment;

/** The value of the "rank_style_opt_v325" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class RankStyleOptModel {
}
