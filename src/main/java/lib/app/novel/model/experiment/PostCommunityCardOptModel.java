package lib.app.novel.model.experiment;

/** The value of the "post_community_card_opt_v380" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class PostCommunityCardOptModel {
}
