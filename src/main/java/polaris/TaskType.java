/*
 * Holds the task type strings for comparing with a task's type field. Compare them with equals,
 * because strings parsed from the server are separate objects.
 */
package polaris;

/** The kinds of reward task, as the server names them in a task's "type". */
public final class TaskType {
    /** Read for a while today. */
    public static final String TYPE_READ = "read";
    /** The reading tasks of a new user's first days. */
    public static final String TYPE_NEWBIE_READ = "newbie_read";
    /** Watch short series for a while today. */
    public static final String TYPE_SHORT_PLAY = "short_play";
    /** The new user's red packet, claimed once. */
    public static final String TYPE_RED_PACKET = "red_packet";

    private TaskType() {
    }
}
