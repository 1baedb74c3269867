package work;

/** Something known by name. */
public interface WorkGenerationId {
    String getName();
}
