/*
 * Exposes class_462's field_2740 as jumpreset$getKey, letting KeyBindsListMixin test each key
 * entry with isMoveHudKeyMapping.
 */
package nordetro.jumptimer.net.client.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_304;
import net.minecraft.class_459;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Environment(EnvType.CLIENT)
@Mixin(class_459.class_462.class)
public interface KeyEntryAccessor {
    @Accessor("field_2740")
    class_304 jumpreset$getKey();
}
