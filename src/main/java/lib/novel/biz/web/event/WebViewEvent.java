/*
 * An immutable bus event that carries one type string, fixed at construction and exposed through
 * getType.
 */
package lib.novel.biz.web.event;

/** An event a web page sends to the native pages through the bus, such as "refreshBookMall". */
public final class WebViewEvent {
    private final String type;

    public WebViewEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
