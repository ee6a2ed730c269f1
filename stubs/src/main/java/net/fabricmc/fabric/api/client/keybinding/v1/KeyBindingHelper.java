// Stand-in for Fabric API's KeyBindingHelper: adds the binding to the game's list of key bindings.
package net.fabricmc.fabric.api.client.keybinding.v1;

import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;

public final class KeyBindingHelper {
    public static class_304 registerKeyBinding(class_304 keyBinding) {
        class_310.method_1551().field_1690.allKeys.add(keyBinding);
        return keyBinding;
    }

    public static class_3675.class_306 getBoundKeyOf(class_304 keyBinding) {
        return keyBinding.boundKey;
    }
}
