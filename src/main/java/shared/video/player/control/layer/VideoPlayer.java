package shared.video.player.control.layer;

/** The page's player as a layer sees it. */
public interface VideoPlayer {
    /** The item it plays now (the episode), or null. */
    Object getCurrentData();
}
