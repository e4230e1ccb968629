/*
 * A layer reaches the page's VideoPlayer through getPlayer; the implementation decides where that
 * player comes from.
 */
package shared.video.player.control.layer;

/** What a layer asks to find the page's player. */
public interface PlayerContext {
    VideoPlayer getPlayer();
}
