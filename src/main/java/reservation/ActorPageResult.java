package reservation;

/** A fetched reservation detail page, handed to the page that shows it. */
public class ActorPageResult {
}
