package visibility;

/** Helpers the pages share. */
public class VisibilityUtils {
    /** A settings JSON handed to the app outside the settings update (batch event flushing); null when none was. */
    public static String configJson;
}
