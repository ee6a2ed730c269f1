// Stand-in for Minecraft's DrawContext: prints each draw call as one line, in screen coordinates.
package net.minecraft;

import java.io.PrintStream;

import org.joml.Matrix3x2fStack;
import org.joml.Vector2f;

public class class_332 {
    private final Matrix3x2fStack matrices = new Matrix3x2fStack(16);
    private final int width;
    private final int height;
    private final PrintStream out;

    /** Draws to out, or to nothing when out is null. */
    public class_332(int width, int height, PrintStream out) {
        this.width = width;
        this.height = height;
        this.out = out;
    }

    public int method_51421() {
        return width;
    }

    public int method_51443() {
        return height;
    }

    public Matrix3x2fStack method_51448() {
        return matrices;
    }

    /** fill */
    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        print("fill", color, "", x1, y1, x2, y2);
    }

    /** A stroked rectangle. */
    public void method_73198(int x, int y, int width, int height, int color) {
        print("outline", color, "", x, y, x + width, y + height);
    }

    /** drawText */
    public void method_51433(class_327 font, String text, int x, int y, int color, boolean shadow) {
        // font and shadow are ignored and nothing is measured or drawn; Minecraft's DrawContext
        // renders the glyphs with that font and adds a shadow when asked.
        print("text", color, " " + text, x, y);
    }

    /** drawTextWithShadow */
    public void method_27535(class_327 font, class_2561 text, int x, int y, int color) {
        method_51433(font, text.getString(), x, y, text.color(color), true);
    }

    private void print(String kind, int color, String text, float... points) {
        if (out == null) {
            return;
        }
        StringBuilder line = new StringBuilder(kind);
        Vector2f point = new Vector2f();
        for (int i = 0; i < points.length; i += 2) {
            matrices.transformPosition(points[i], points[i + 1], point);
            line.append(' ').append(Math.round(point.x)).append(' ').append(Math.round(point.y));
        }
        out.println(line.append(String.format(" #%08X", color)).append(text));
    }
}
