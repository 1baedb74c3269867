package q2;

/** Glide's lifecycle: the listeners that follow a host's start and stop. */
public interface c_2 {
    void c(d_2 listener);

    void g(d_2 listener);
}
