/*
 * A plain data holder for one font option, with public fields and no logic.
 */
package common.core.novel.reader.font;

/** A font the reader offers: its family, shown name, asset file ("default" has none). */
public class FontModel {
    public String fontFamily;
    public String name;
    public String assetPath;
    public String defaultFontKey;
}
