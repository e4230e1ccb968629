/*
 * Checks whether Locale.getDefault().getCountry(), read fresh at each call, is an exact,
 * case-sensitive entry of the list; a null list answers false.
 */
package actor;

import java.util.List;
import java.util.Locale;

/** Facts about the user the app serves; here whether the device's region is one of a list. */
public interface ActorApi {
    boolean isInRegions(List<String> regions);

    final class Holder {
        private static final ActorApi INSTANCE = regions -> regions != null && regions.contains(Locale.getDefault().getCountry());

        private Holder() {
        }

        public static ActorApi getInstance() {
            return INSTANCE;
        }
    }
}
