package shared.app.base.config.model;

/** The value of the "mall_no_network_opt_v340" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class MallNoNetworkOptV340Model {
}
