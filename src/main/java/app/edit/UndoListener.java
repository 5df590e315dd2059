/*
 * Told how many strokes are drawn and how many are undone after each change of the drawing.
 */
package app.edit;

public interface UndoListener {
    void onPathsChanged(int pathCount, int undoneCount);
}
