package tracking;

/** Something that happened, which a tracker hears of. */
public interface Event {
}
