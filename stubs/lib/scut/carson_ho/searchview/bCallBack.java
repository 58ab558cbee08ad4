// Stands in for Carson_Ho SearchView's bCallBack: a small replacement written from the app's callers.
package scut.carson_ho.searchview;

/** Told that the search bar's back control was tapped. */
public interface bCallBack {
    void BackAciton();
}
