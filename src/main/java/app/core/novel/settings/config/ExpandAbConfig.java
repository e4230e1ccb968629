package app.core.novel.settings.config;

import app.core.novel.settings.model.BaseConfig;

/** Whether the endless feed's rows may expand: 1 allows it. */
public final class ExpandAbConfig extends BaseConfig {
}
