package shared.app.data.config.share;

/** The value of the "opt_share_content_v290" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class OptShareContentV290Model {
}
