/*
 * Keeps one final adapter reference, of any view-holder type, set once in the constructor.
 */
package holders;

import androidx.recyclerview.widget.RecyclerView;

/** The list adapter a detail screen was opened from, told when the detail changes its group. */
public final class AdapterHolder {
    public final RecyclerView.Adapter<?> adapter;

    public AdapterHolder(RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
    }
}
