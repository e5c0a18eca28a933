/*
 * Two horizontal alignments, each carrying an int value: Left 0, Right 1.
 */
package app.ui4;

public enum Alignment {
    Left(0),
    Right(1);
    
    public final int value;
    
    Alignment(int value) {
        this.value = value;
    }
}
