/*
 * One shared instance owning one ScaleSetting. baseScale has no setter here, so getBaseScale
 * returns 100, the base at which ScaleUtils.scale leaves a size unchanged when the font scale is
 * 1.
 */
package host.biz.extension.component.app.foundation.config;

/** The display scaling's setting: the base scale views take as drawn size when their XML names none. */
public final class ScaleConfig {
    public static final ScaleConfig instance = new ScaleConfig();

    private final ScaleSetting scaleSetting = new ScaleSetting();

    public ScaleSetting getScaleSetting() {
        return scaleSetting;
    }

    public static final class ScaleSetting {
        /** 100 percent, the system's default font size, as the scaled views' own XML default. */
        private int baseScale = 100;

        public int getBaseScale() {
            return baseScale;
        }
    }
}
