package base.app.novel.config.model;

/** The value of the "series_add_immersive_v452" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class SeriesAddImmersiveModel {
}
