package shared.app.base.config.model;

/** The value of the "weak_net_detail_show_opt" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class WeakNetDetailShowOptModel {
}
