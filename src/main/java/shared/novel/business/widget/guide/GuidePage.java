/*
 * Holds one guide page's values, all fixed at construction: the image by name and the three texts
 * by string resource id.
 */
package shared.novel.business.widget.guide;

/** One page of the add-widget guide: its image, texts, and what its button does. */
public final class GuidePage {
    /**
     * NEXT and DONE are the two button behaviors a page can carry; this class only stores the
     * choice and does not act on it.
     */
    public enum ClickType {
        NEXT,
        DONE
    }

    public final String imageName;
    public final int titleResId;
    public final int descResId;
    public final int buttonResId;
    public final ClickType clickType;

    public GuidePage(String imageName, int titleResId, int descResId, int buttonResId, ClickType clickType) {
        this.imageName = imageName;
        this.titleResId = titleResId;
        this.descResId = descResId;
        this.buttonResId = buttonResId;
        this.clickType = clickType;
    }
}
