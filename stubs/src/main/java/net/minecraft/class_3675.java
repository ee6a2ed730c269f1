// Stand-in for Minecraft's InputUtil.
package net.minecraft;

public class class_3675 {
    public static final class_306 field_16237 = new class_306(class_307.field_1668, -1);

    /** isKeyPressed: the raw state of that key now. */
    public static boolean method_15987(class_1041 window, int code) {
        return window.keysDown.contains(code);
    }

    public enum class_307 {
        field_1668,
        field_1672
    }

    /** Key: its type (getCategory) and code (getCode). */
    public record class_306(class_307 method_1442, int method_1444) {
    }
}
