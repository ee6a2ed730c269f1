// Stand-in for Minecraft's GameOptions.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_315 {
    public boolean field_1842;
    public final class_304 field_1903 = new class_304("key.jump", class_3675.class_307.field_1668, 32,
            class_304.class_11900.method_74698(class_2960.method_60655("minecraft", "movement")));
    /**
     * Only the key.jump binding is listed here, whereas Minecraft's options list every vanilla
     * binding.
     */
    public final List<class_304> allKeys = new ArrayList<>(List.of(field_1903));
}
