package lib.novel.base.init;

/** A launch step of the user growth code; LaunchTasks runs it with the others at start. */
public interface Initializer extends shared.core.base.startup.Initializer {
}
