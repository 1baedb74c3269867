/*
 * Declares callbacks for when a search field's text changes and when it is submitted.
 */
package search;

/** Told when the text of a search field changes or is submitted. */
public interface QueryListener {
    void onQueryTextChange(String newText);

    void onQueryTextSubmit(String query);
}
