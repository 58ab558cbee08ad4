// Stands in for Carson_Ho SearchView's ICallBack: a small replacement written from the app's callers.
package scut.carson_ho.searchview;

/** Told the text to search for. */
public interface ICallBack {
    void SearchAciton(String string);
}
