package shared.app.base.config.model;

/** The value of the "vm_shrink_v330" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class VmShrinkModel {
}
