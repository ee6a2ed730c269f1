/*
 * Calls JumpResetTimerState.recordAttack at the head of class_1309's method_48922, which runs for
 * every instance of that class. The identity check narrows it to the client's field_1724, and only
 * while the display setting is on.
 */
package nordetro.jumptimer.net.client.mixin;

import nordetro.jumptimer.net.client.JumpResetTimerSettings;
import nordetro.jumptimer.net.client.JumpResetTimerState;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * 记录本地玩家受到伤害的时间。
 */
@Environment(EnvType.CLIENT)
@Mixin(class_1309.class)
public abstract class LocalPlayerDamageMixin {
    @Inject(method = "method_48922", at = @At("HEAD"))
    private void jumpreset$recordLocalPlayerDamage(class_1282 source, CallbackInfo info) {
        class_310 client = class_310.method_1551();
        // Casting to Object lets the mixin instance be compared with field_1724 by reference.
        if (!JumpResetTimerSettings.isDisplayEnabled() || (Object) this != client.field_1724) {
            return;
        }

        JumpResetTimerState.recordAttack();
    }
}
