/*
 * Callback whose one method receives a selected position index.
 */
package braverix.presents.locationalert;

public interface OnSelectListener {
    void onSelect(int pos);
}
