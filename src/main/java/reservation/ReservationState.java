package reservation;

/** Whether the user reserved a coming book, as the red dot of reservations follows it. */
public class ReservationState {
}
