// Stand-in for Minecraft's TextFieldWidget: takes typed characters and Backspace while focused.
package net.minecraft;

import java.util.function.Consumer;
import java.util.function.Predicate;

import org.lwjgl.glfw.GLFW;

public class class_342 extends class_339 {
    private String text = "";
    private int maxLength = 32;
    private Predicate<String> predicate = text -> true;
    private Consumer<String> changedListener = text -> { };

    public class_342(class_327 font, int x, int y, int width, int height, class_2561 message) {
        super(x, y, width, height, message);
    }

    public void method_1880(int maxLength) {
        this.maxLength = maxLength;
    }

    public void method_1890(Predicate<String> predicate) {
        this.predicate = predicate;
    }

    public void method_1852(String text) {
        write(text.length() > maxLength ? text.substring(0, maxLength) : text);
    }

    public void method_1863(Consumer<String> changedListener) {
        this.changedListener = changedListener;
    }

    @Override
    public boolean method_25402(class_11909 click, boolean doubled) {
        return isClicked(click);
    }

    @Override
    public boolean method_25404(class_11908 input) {
        if (input.comp_4795() != GLFW.GLFW_KEY_BACKSPACE || text.isEmpty()) {
            return false;
        }
        write(text.substring(0, text.length() - 1));
        return true;
    }

    @Override
    public boolean charTyped(char character) {
        // Characters always go at the end and are taken without any focus check; Minecraft's field
        // inserts at the cursor, replacing a selection, and refuses input when it is not focused
        // or editable.
        return text.length() < maxLength && write(text + character);
    }

    private boolean write(String newText) {
        if (!predicate.test(newText)) {
            return false;
        }
        text = newText;
        changedListener.accept(newText);
        return true;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_73198(x, y, width, height, field_22763 ? 0xFFFFFFFF : 0xFFA0A0A0);
        context.method_51433(class_310.method_1551().field_1772, text, x + 4, y + (height - 8) / 2, 0xFFE0E0E0, true);
    }
}
