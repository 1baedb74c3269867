package q2;

/** Glide's lifecycle listener; j is called on start. */
public interface d_2 {
    void j();
}
