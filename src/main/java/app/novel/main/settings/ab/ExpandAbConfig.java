package app.novel.main.settings.ab;

import app.novel.main.settings.model.AbConfig;

/** Whether the endless feed's footer may expand: 1 allows it. */
public final class ExpandAbConfig extends AbConfig {
}
