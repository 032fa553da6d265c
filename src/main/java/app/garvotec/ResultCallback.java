/*
 * Declares a callback that receives a style number and a path string.
 */
package app.garvotec;

public interface ResultCallback {
    void onResult(int style, String oriPath);
}
