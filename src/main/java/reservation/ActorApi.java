package reservation;

/** The view a reservation service puts at the bottom of a detail page; nothing calls into it yet. */
public interface ActorApi {
}
