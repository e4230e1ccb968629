/*
 * Sends one add_widget_success event through EventReporter, with the widget type and the scene as
 * enum constant names and the popup style as given.
 */
package widgetadd;

import com.fenrivel.novel.desktopwidget.WidgetAddPopScene;

import lib.novel.base.event.EventParams;
import lib.novel.base.report.EventReporter;
import shared.novel.business.widget.WidgetType;

/** Reports a home-screen widget that was added. */
public final class WidgetAddReporter {
    private WidgetAddReporter() {
    }

    public static void report(WidgetType type, String popupStyle, WidgetAddPopScene scene) {
        // type and scene must not be null, because name() is called on both.
        EventReporter.report("add_widget_success", new EventParams().put("widget_type", type.name())
                .put("popup_style", popupStyle).put("scene", scene.name()));
    }
}
