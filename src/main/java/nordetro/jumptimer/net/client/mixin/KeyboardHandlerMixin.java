/*
 * At the head of class_309's method_1466, records a jump press before the client acts on the key.
 * It does so only for a press while field_1724 and field_1687 are set, field_1755 is null and the
 * display setting is on.
 */
package nordetro.jumptimer.net.client.mixin;

import nordetro.jumptimer.net.client.JumpResetTimerSettings;
import nordetro.jumptimer.net.client.JumpResetTimerState;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_11908;
import net.minecraft.class_309;
import net.minecraft.class_310;

import org.lwjgl.glfw.GLFW;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * 在客户端真正处理按键前记录跳跃按下时间。
 */
@Environment(EnvType.CLIENT)
@Mixin(class_309.class)
public abstract class KeyboardHandlerMixin {
    @Shadow
    @Final
    private class_310 field_1678;

    @Inject(method = "method_1466", at = @At("HEAD"))
    private void jumpreset$recordJumpPress(long windowPointer, int action, class_11908 event, CallbackInfo info) {
        // GLFW_REPEAT and GLFW_RELEASE both fail the first test, so only the initial press action
        // passes.
        if (action != GLFW.GLFW_PRESS
                || field_1678.field_1724 == null
                || field_1678.field_1687 == null
                || field_1678.field_1755 != null
                || !JumpResetTimerSettings.isDisplayEnabled()) {
            return;
        }

        // The space key counts even when field_1903 is bound elsewhere, and so does any key that
        // field_1903's method_1417 accepts.
        if (event.comp_4795() == GLFW.GLFW_KEY_SPACE
                || field_1678.field_1690.field_1903.method_1417(event)) {
            JumpResetTimerState.recordJumpPress();
        }
    }
}
