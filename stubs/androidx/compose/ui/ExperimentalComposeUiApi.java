// Stand-in for Jetpack Compose UI's opt-in marker (Compose is not on the class path).
package androidx.compose.ui;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks a Compose UI API that is still experimental. */
@Retention(RetentionPolicy.CLASS)
public @interface ExperimentalComposeUiApi {
}
