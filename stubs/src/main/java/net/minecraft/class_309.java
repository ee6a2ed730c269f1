// Stand-in for Minecraft's Keyboard: the window's key callback.
package net.minecraft;

import org.lwjgl.glfw.GLFW;

public class class_309 {
    private final class_310 field_1678;

    public class_309(class_310 client) {
        this.field_1678 = client;
    }

    /** onKey: to the open screen, or else F1 and the key bindings bound to that key. */
    public void method_1466(long window, int action, class_11908 input) {
        class_437 screen = field_1678.field_1755;
        if (screen != null) {
            if (action == GLFW.GLFW_PRESS) {
                screen.method_25404(input);
            } else {
                screen.method_16803(input);
            }
            return;
        }
        if (action != GLFW.GLFW_PRESS) {
            return;
        }
        if (input.comp_4795() == GLFW.GLFW_KEY_F1) {
            field_1678.field_1690.field_1842 = !field_1678.field_1690.field_1842;
        }
        for (class_304 keyBinding : field_1678.field_1690.allKeys) {
            if (keyBinding.method_1417(input)) {
                keyBinding.timesPressed++;
            }
        }
    }
}
