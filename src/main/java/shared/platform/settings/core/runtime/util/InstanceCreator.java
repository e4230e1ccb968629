package shared.platform.settings.core.runtime.util;

/** Makes an instance of a setting's model class; a reader's own creator may answer null. */
public interface InstanceCreator {
    <T> T create(Class<T> clazz);
}
