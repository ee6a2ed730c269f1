/*
 * Extends class_459's constructor: once it returns, three settings entries are created, appended
 * with method_25321 and then moved so they follow the key entry accepted by isMoveHudKeyMapping.
 * The reorder copies method_25396, pulls the new entries out, finds the target index and reinserts
 * them after it. It then sorts the real list by each entry's position in that copy.
 */
package nordetro.jumptimer.net.client.mixin;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import nordetro.jumptimer.net.client.JumpresettimerModClient;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_364;
import net.minecraft.class_4265;
import net.minecraft.class_459;
import net.minecraft.class_6599;
import net.minecraft.client.gui.screens.options.controls.JumpResetTimerDisplayModeEntry;
import net.minecraft.client.gui.screens.options.controls.JumpResetTimerTimeoutEntry;
import net.minecraft.client.gui.screens.options.controls.JumpResetTimerToggleEntry;

import org.jspecify.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * 在控制选项列表加入重置计时器的设置条目，并放在“移动HUD”按键绑定后面。
 */
@Environment(EnvType.CLIENT)
@Mixin(class_459.class)
public abstract class KeyBindsListMixin extends class_4265<class_459.class_461> {
    public KeyBindsListMixin(class_310 minecraft, int width, int height, int y, int itemHeight) {
        super(minecraft, width, height, y, itemHeight);
    }

    @Inject(method = "<init>", at = @At("RETURN"))
    private void jumpreset$addSettingsEntries(class_6599 keyBindsScreen, class_310 minecraft, CallbackInfo info) {
        JumpResetTimerToggleEntry toggleEntry = new JumpResetTimerToggleEntry();
        JumpResetTimerDisplayModeEntry displayModeEntry = new JumpResetTimerDisplayModeEntry();
        JumpResetTimerTimeoutEntry timeoutEntry = new JumpResetTimerTimeoutEntry();
        // Appending first keeps all three entries in the list even when no target is found and the
        // reorder returns early.
        method_25321(toggleEntry);
        method_25321(displayModeEntry);
        method_25321(timeoutEntry);
        jumpreset$placeSettingsAfterMoveHudKey(List.of(toggleEntry, displayModeEntry, timeoutEntry));
    }

    private void jumpreset$placeSettingsAfterMoveHudKey(List<class_459.class_461> settingsEntries) {
        List<class_459.class_461> orderedEntries = new ArrayList<>(method_25396());
        // Removing them before the search keeps the index relative to the list without the new
        // entries: [A, M, B, t, d, x] with M as the target becomes [A, M, B], gives index 1, and
        // ends as [A, M, t, d, x, B].
        orderedEntries.removeAll(settingsEntries);

        int insertionIndex = jumpreset$moveHudEntryIndex(orderedEntries);
        if (insertionIndex < 0) {
            return;
        }

        orderedEntries.addAll(insertionIndex + 1, settingsEntries);
        // Every entry of method_25396 is in orderedEntries, so indexOf never yields -1 here.
        method_73372(Comparator.comparingInt(orderedEntries::indexOf));
    }

    private static int jumpreset$moveHudEntryIndex(List<class_459.class_461> entries) {
        for (int i = 0; i < entries.size(); i++) {
            class_459.class_461 entry = entries.get(i);
            // Only class_462 entries are inspected; the cast to KeyEntryAccessor works because
            // that mixin adds the interface to class_462.
            if (entry instanceof class_459.class_462 keyEntry) {
                class_304 keyMapping = ((KeyEntryAccessor) keyEntry).jumpreset$getKey();
                if (JumpresettimerModClient.isMoveHudKeyMapping(keyMapping)) {
                    return i;
                }
            }
        }
        // -1 means no match, and the caller then leaves the appended order as it is.
        return -1;
    }

    /**
     * 直接返回父类记录的焦点元素。
     */
    public @Nullable class_364 method_25399() {
        return super.method_25336();
    }
}
