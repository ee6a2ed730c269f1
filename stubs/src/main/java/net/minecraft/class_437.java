// Stand-in for Minecraft's Screen: ESC closes it; clicks, keys and typed characters go to its children.
package net.minecraft;

import java.util.List;

import org.lwjgl.glfw.GLFW;

public class class_437 {
    public class_310 field_22787;
    public int field_22789;
    public int field_22790;
    private class_364 focused;

    /**
     * The title is dropped in this stub, while Minecraft's Screen keeps it.
     */
    public class_437(class_2561 title) {
    }

    /** Called when the client shows this screen. */
    protected void init(class_310 client, int width, int height) {
        field_22787 = client;
        field_22789 = width;
        field_22790 = height;
    }

    protected List<? extends class_364> children() {
        return List.of();
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
    }

    public boolean method_25402(class_11909 click, boolean doubled) {
        focused = null;
        for (class_364 child : children()) {
            if (child.method_25402(click, doubled)) {
                focused = child;
                return true;
            }
        }
        return false;
    }

    public boolean method_25403(class_11909 click, double dragX, double dragY) {
        return false;
    }

    public boolean method_25406(class_11909 click) {
        return false;
    }

    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        return false;
    }

    public boolean method_25404(class_11908 input) {
        // Escape always closes here, with no shouldCloseOnEsc check and no Tab or arrow focus
        // navigation as in Minecraft's Screen.
        if (input.comp_4795() == GLFW.GLFW_KEY_ESCAPE) {
            method_25419();
            return true;
        }
        return focused != null && focused.method_25404(input);
    }

    public boolean method_16803(class_11908 input) {
        return false;
    }

    public boolean charTyped(char character) {
        return focused != null && focused.charTyped(character);
    }

    public void method_25393() {
    }

    public void method_25419() {
        field_22787.method_1507(null);
    }

    public boolean method_25421() {
        return true;
    }

    public boolean method_73150() {
        return false;
    }
}
