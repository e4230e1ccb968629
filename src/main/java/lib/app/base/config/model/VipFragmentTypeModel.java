package lib.app.base.config.model;

/** The value of the "vip_fragment_type_v462" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class VipFragmentTypeModel {
}
