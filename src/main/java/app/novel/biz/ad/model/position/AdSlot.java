package app.novel.biz.ad.model.position;

/** A place in the app where an ad may show; the ad parts name their slots with it. */
public class AdSlot {
}
