package classdata;

/** The metadata of one compiled class. */
public interface ClassData {
}
