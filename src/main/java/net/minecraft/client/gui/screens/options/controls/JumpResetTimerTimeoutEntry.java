/*
 * Shows one options row for editing the jump-reset timeout, with a minus button, a digit-only edit
 * box and a plus button. Both buttons and typed values go through setTimeout, which stores the
 * value in JumpResetTimerSettings and calls method_48269. That method reads the stored value back
 * into the box and sets field_22763 on each step button against the MIN and MAX bounds. The
 * refreshing flag is shared by method_48269 and onTimeoutEdited so that rewriting the box does not
 * feed back into setTimeout.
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
import net.minecraft.class_342;
import net.minecraft.class_364;
import net.minecraft.class_4185;
import net.minecraft.class_459;
import net.minecraft.class_6379;

@Environment(EnvType.CLIENT)
public final class JumpResetTimerTimeoutEntry extends class_459.class_461 {
    private static final class_2561 NAME = class_2561.method_43471("options.jumpreset-timer-mod.reset_timeout");
    private static final int STEP_MS = 10;
    private static final int STEP_BUTTON_WIDTH = 22;
    private static final int EDIT_BOX_WIDTH = 52;
    private static final int BUTTON_HEIGHT = 20;
    private static final int GAP = 4;
    private static final int TEXT_COLOR = -1;

    private final class_4185 decreaseButton;
    private final class_342 timeoutEditBox;
    private final class_4185 increaseButton;
    private boolean refreshing;

    public JumpResetTimerTimeoutEntry() {
        class_310 minecraft = class_310.method_1551();
        class_327 font = minecraft.field_1772;

        this.decreaseButton = class_4185.method_46430(
                class_2561.method_43470("-"),
                button -> setTimeout(JumpResetTimerSettings.resetTimeoutMs() - STEP_MS)
        ).method_46434(0, 0, STEP_BUTTON_WIDTH, BUTTON_HEIGHT).method_46431();

        this.timeoutEditBox = new class_342(font, 0, 0, EDIT_BOX_WIDTH, BUTTON_HEIGHT, NAME);
        this.timeoutEditBox.method_1880(3);
        // The predicate is true only for an empty string or one whose every character is a digit.
        this.timeoutEditBox.method_1890(value -> value.isEmpty() || value.chars().allMatch(Character::isDigit));
        // The initial text is written before method_1863 receives onTimeoutEdited, so this write
        // cannot reach that handler.
        this.timeoutEditBox.method_1852(Integer.toString(JumpResetTimerSettings.resetTimeoutMs()));
        this.timeoutEditBox.method_1863(this::onTimeoutEdited);

        this.increaseButton = class_4185.method_46430(
                class_2561.method_43470("+"),
                button -> setTimeout(JumpResetTimerSettings.resetTimeoutMs() + STEP_MS)
        ).method_46434(0, 0, STEP_BUTTON_WIDTH, BUTTON_HEIGHT).method_46431();

        // Runs only after all three controls exist, because it touches each of them, and sets the
        // step buttons' initial field_22763 values.
        method_48269();
    }

    public void method_25343(class_332 context, int mouseX, int mouseY, boolean hovered, float delta) {
        class_310 minecraft = class_310.method_1551();
        class_327 font = minecraft.field_1772;
        // Controls are laid out right to left: with method_73389() at 300, increase sits at 278,
        // the box at 222 and decrease at 196.
        int increaseX = this.method_73389() - STEP_BUTTON_WIDTH;
        int editBoxX = increaseX - GAP - EDIT_BOX_WIDTH;
        int decreaseX = editBoxX - GAP - STEP_BUTTON_WIDTH;
        int controlY = this.method_73382() - 2;

        decreaseButton.method_48229(decreaseX, controlY);
        timeoutEditBox.method_46421(editBoxX);
        timeoutEditBox.method_46419(controlY);
        increaseButton.method_48229(increaseX, controlY);

        decreaseButton.method_25394(context, mouseX, mouseY, delta);
        timeoutEditBox.method_25394(context, mouseX, mouseY, delta);
        increaseButton.method_25394(context, mouseX, mouseY, delta);
        context.method_27535(font, NAME, this.method_73380(), this.method_73385() - font.field_2000 / 2, TEXT_COLOR);
    }

    public List<? extends class_364> method_25396() {
        return ImmutableList.of(decreaseButton, timeoutEditBox, increaseButton);
    }

    public List<? extends class_6379> method_37025() {
        return ImmutableList.of(decreaseButton, timeoutEditBox, increaseButton);
    }

    void method_48269() {
        refreshing = true;
        timeoutEditBox.method_1852(Integer.toString(JumpResetTimerSettings.resetTimeoutMs()));
        refreshing = false;
        // At the minimum the decrease button gets false, and at the maximum the increase button
        // does; in between, both get true.
        decreaseButton.field_22763 = JumpResetTimerSettings.resetTimeoutMs() > JumpResetTimerSettings.MIN_RESET_TIMEOUT_MS;
        increaseButton.field_22763 = JumpResetTimerSettings.resetTimeoutMs() < JumpResetTimerSettings.MAX_RESET_TIMEOUT_MS;
    }

    private void onTimeoutEdited(String value) {
        // An empty box leaves the stored timeout unchanged, and calls made while refreshing is set
        // are ignored.
        if (refreshing || value.isEmpty()) {
            return;
        }

        try {
            setTimeout(Integer.parseInt(value));
        } catch (NumberFormatException ignored) {
            method_48269();
        }
    }

    private void setTimeout(int timeoutMs) {
        JumpResetTimerSettings.setResetTimeoutMs(timeoutMs);
        method_48269();
    }
}
