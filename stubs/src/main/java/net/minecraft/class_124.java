// Stand-in for Minecraft's Formatting: a text colour.
package net.minecraft;

public enum class_124 {
    field_1060(0xFF55FF55),
    field_1061(0xFFFF5555);

    final int color;

    class_124(int color) {
        this.color = color;
    }
}
