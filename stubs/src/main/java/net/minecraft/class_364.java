// Stand-in for Minecraft's Element: what takes clicks, keys and typed characters.
package net.minecraft;

public interface class_364 {
    default boolean method_25402(class_11909 click, boolean doubled) {
        return false;
    }

    default boolean method_25404(class_11908 input) {
        return false;
    }

    default boolean charTyped(char character) {
        return false;
    }
}
