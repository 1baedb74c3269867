package Y6;

/** kotlin-reflect's storage manager. */
public class o_2 {
}
