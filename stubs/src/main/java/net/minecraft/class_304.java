// Stand-in for Minecraft's KeyBinding.
package net.minecraft;

public class class_304 {
    public final String translationKey;
    public class_3675.class_306 boundKey;
    int timesPressed;

    /**
     * The category argument is dropped in this stub, while Minecraft's KeyBinding keeps it.
     */
    public class_304(String translationKey, class_3675.class_307 type, int code, class_11900 category) {
        this.translationKey = translationKey;
        this.boundKey = new class_3675.class_306(type, code);
    }

    /** wasPressed: takes one pending press. */
    public boolean method_1436() {
        if (timesPressed == 0) {
            return false;
        }
        timesPressed--;
        return true;
    }

    /** matchesKey */
    public boolean method_1417(class_11908 input) {
        return boundKey.method_1442() == class_3675.class_307.field_1668 && boundKey.method_1444() == input.comp_4795();
    }

    public record class_11900(class_2960 id) {
        public static class_11900 method_74698(class_2960 id) {
            return new class_11900(id);
        }
    }
}
