// Stand-in for Fabric API's HudElementRegistry; renderAll is what the game's HUD calls each frame.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_9779;

public final class HudElementRegistry {
    private static final List<HudElement> ELEMENTS = new ArrayList<>();

    public static void addLast(class_2960 id, HudElement element) {
        ELEMENTS.add(element);
    }

    public static void renderAll(class_332 context, class_9779 tickCounter) {
        for (HudElement element : ELEMENTS) {
            element.render(context, tickCounter);
        }
    }
}
