package g.d.q.a.b.h;

import shared.platform.settings.core.runtime.util.InstanceCreator;

/** Makes an instance of a setting's model class ({@link InstanceCreator}). */
public interface c extends InstanceCreator {
}
