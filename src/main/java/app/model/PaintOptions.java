/*
 * Mutable drawing settings, made of color, alpha, stroke width and an eraser flag, with value
 * equality over all four.
 */
package app.model;

public final class PaintOptions {
    public int color;
    public float strokeWidth;
    public int alpha;
    public boolean eraserOn;

    /**
     * The argument order is color, alpha, strokeWidth, erase, which differs from the field order.
     */
    public PaintOptions(int color, int alpha, float strokeWidth, boolean erase) {
        this.alpha = alpha;
        this.color = color;
        this.strokeWidth = strokeWidth;
        this.eraserOn = erase;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PaintOptions)) return false;

        PaintOptions that = (PaintOptions) other;

        if (color != that.color) return false;
        // Float.compare keeps equals consistent with floatToIntBits in hashCode: NaN equals NaN,
        // and 0.0f differs from -0.0f.
        if (Float.compare(strokeWidth, that.strokeWidth) != 0) return false;
        if (alpha != that.alpha) return false;
        return eraserOn == that.eraserOn;
    }

    @Override
    public int hashCode() {
        int result = color;
        // floatToIntBits turns the width into its raw bit pattern so it can join the int hash.
        result = 31 * result + Float.floatToIntBits(strokeWidth);
        result = 31 * result + alpha;
        result = 31 * result + (eraserOn ? 1231 : 1237);
        return result;
    }

    @Override
    public String toString() {
        return "PaintOptions(color=" + color + ", strokeWidth=" + strokeWidth + ", alpha=" + alpha + ", isEraserOn=" + eraserOn + ")";
    }
}
