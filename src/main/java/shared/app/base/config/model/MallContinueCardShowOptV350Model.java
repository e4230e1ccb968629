package shared.app.base.config.model;

/** The value of the "mall_continue_card_show_opt_v350" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class MallContinueCardShowOptV350Model {
}
