package deps.app.feature.config.model;

/** The value of the "horizon_card_drag_action_opt_v315" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class HorizonCardDragActionOptV315Model {
}
