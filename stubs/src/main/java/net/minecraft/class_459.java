// Stand-in for Minecraft's ControlsListWidget, the Key Binds list: one entry per key binding.
package net.minecraft;

import java.util.List;

public class class_459 extends class_4265<class_459.class_461> {
    public class_459(class_6599 screen, class_310 client) {
        super(client, screen.field_22789, screen.field_22790 - 52, 20, 20);
        // Rows follow allKeys order with no category headers, unlike Minecraft, which sorts the
        // bindings and adds a header per category.
        for (class_304 keyBinding : client.field_1690.allKeys) {
            method_25321(new class_462(keyBinding));
        }
    }

    public abstract static class class_461 extends class_4265.class_4266<class_461> {
    }

    /** KeyBindingEntry: the binding's label and its bound key code. */
    public static class class_462 extends class_461 {
        private final class_304 field_2740;

        class_462(class_304 keyBinding) {
            this.field_2740 = keyBinding;
        }

        @Override
        public void method_25343(class_332 context, int mouseX, int mouseY, boolean hovered, float delta) {
            class_327 font = class_310.method_1551().field_1772;
            context.method_51433(font, class_2561.method_43471(field_2740.translationKey).getString(),
                    method_73380(), method_73385() - 4, 0xFFFFFFFF, true);
            context.method_51433(font, "key " + field_2740.boundKey.method_1444(), method_73389() - 75,
                    method_73385() - 4, 0xFFFFFFFF, true);
        }

        @Override
        public List<? extends class_364> method_25396() {
            // With no children the rows take no clicks; Minecraft's entry has an edit button and a
            // reset button.
            return List.of();
        }

        @Override
        public List<? extends class_6379> method_37025() {
            return List.of();
        }
    }
}
