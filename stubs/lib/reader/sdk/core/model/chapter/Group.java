// Stand-in for the reader engine's chapter (the engine is not rebuilt).
package lib.reader.sdk.core.model.chapter;

public class Group {
    public final String groupId;

    public Group(String groupId) {
        this.groupId = groupId;
    }
}
