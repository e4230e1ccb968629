package shared.novel.app.config.model;

/** The value of the "community_onetap_v360" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class CommunityOnetapModel {
}
