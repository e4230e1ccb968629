package lib.app.novel.settings.model;

/** The value of the "disallow_mall_drag_tab_switch_v315" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class DisallowMallDragTabSwitchV315Model {
}
