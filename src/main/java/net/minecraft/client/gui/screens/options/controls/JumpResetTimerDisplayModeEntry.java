/*
 * Shows one options row that switches the jump-reset timer between continuous and intermittent
 * display. The button is built once as a field. Clicking it calls
 * JumpResetTimerSettings.toggleContinuousDisplay and then method_48269, which hands the button a
 * fresh statusText result so its caption follows the stored setting. Each render call moves the
 * button into place before drawing it, then draws the label at the row's left.
 */
package net.minecraft.client.gui.screens.options.controls;

import com.google.common.collect.ImmutableList;

import java.util.List;

import nordetro.jumptimer.net.client.JumpResetTimerSettings;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_364;
import net.minecraft.class_4185;
import net.minecraft.class_459;
import net.minecraft.class_6379;

@Environment(EnvType.CLIENT)
public final class JumpResetTimerDisplayModeEntry extends class_459.class_461 {
    private static final class_2561 NAME = class_2561.method_43471("options.jumpreset-timer-mod.display_mode");
    private static final int BUTTON_WIDTH = 75;
    private static final int BUTTON_HEIGHT = 20;
    /**
     * -1 has every bit set, which is 0xFFFFFFFF as a packed color value.
     */
    private static final int TEXT_COLOR = -1;

    /**
     * statusText runs when the entry is constructed, so the first caption reflects the setting at
     * that moment; the 0,0 position is replaced on every render.
     */
    private final class_4185 modeButton = class_4185.method_46430(statusText(), button -> {
        JumpResetTimerSettings.toggleContinuousDisplay();
        method_48269();
    }).method_46434(0, 0, BUTTON_WIDTH, BUTTON_HEIGHT).method_46431();

    public JumpResetTimerDisplayModeEntry() {
    }

    public void method_25343(class_332 context, int mouseX, int mouseY, boolean hovered, float delta) {
        class_310 minecraft = class_310.method_1551();
        class_327 font = minecraft.field_1772;
        // Right-aligns the button: if method_73389() returns 300, it starts at 225 and its 75
        // pixels end at 300.
        int buttonX = this.method_73389() - BUTTON_WIDTH;
        int buttonY = this.method_73382() - 2;

        modeButton.method_48229(buttonX, buttonY);
        modeButton.method_25394(context, mouseX, mouseY, delta);
        context.method_27535(font, NAME, this.method_73380(), this.method_73385() - font.field_2000 / 2, TEXT_COLOR);
    }

    public List<? extends class_364> method_25396() {
        return ImmutableList.of(modeButton);
    }

    public List<? extends class_6379> method_37025() {
        return ImmutableList.of(modeButton);
    }

    void method_48269() {
        modeButton.method_25355(statusText());
    }

    private static class_2561 statusText() {
        return class_2561.method_43471(JumpResetTimerSettings.isContinuousDisplay()
                ? "options.jumpreset-timer-mod.continuous"
                : "options.jumpreset-timer-mod.intermittent");
    }
}
