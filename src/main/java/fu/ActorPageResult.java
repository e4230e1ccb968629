package fu;

import shared.platform.settings.core.runtime.util.InstanceCreator;

/** Makes an instance of a setting's model class ({@link InstanceCreator}). */
public interface ActorPageResult extends InstanceCreator {
}
