// Stand-in for Play services' app set client (not in this build): what it works with.
package appset;

public class ClientHolder {
    public final Object payload;

    public ClientHolder(Object payload) {
        this.payload = payload;
    }
}
