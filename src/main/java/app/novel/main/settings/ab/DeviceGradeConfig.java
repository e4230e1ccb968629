/*
 * Holds the grade threshold read from the device_grade_config experiment. getConfig returns the
 * stored value, or DEFAULT when there is none. DEFAULT's threshold is 0, and a grade from
 * getDeviceGrade, which is at least 1, never falls below it.
 */
package app.novel.main.settings.ab;

/** Devices graded below the threshold skip the ready check of the preloading. */
public final class DeviceGradeConfig {
    private static final DeviceGradeConfig DEFAULT = new DeviceGradeConfig(0);

    private final int gradeThreshold;

    public DeviceGradeConfig(int gradeThreshold) {
        this.gradeThreshold = gradeThreshold;
    }

    public int getGradeThreshold() {
        return gradeThreshold;
    }

    public static final class Companion {
        private Companion() {
        }

        public static DeviceGradeConfig getConfig() {
            return (DeviceGradeConfig) app.novel.main.settings.ABTestManager.getAbValue("device_grade_config", DEFAULT);
        }
    }
}
