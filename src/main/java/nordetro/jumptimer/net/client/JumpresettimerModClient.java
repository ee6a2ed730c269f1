/*
 * Client entry point that loads settings, registers the move key with no default key, adds the
 * timer to the HUD, and opens the position screen when the key fires. The static key reference is
 * shared with JumpResetTimerPositionScreen, which polls it to decide when to close.
 */
package nordetro.jumptimer.net.client;

import nordetro.jumptimer.net.JumpresettimerMod;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.class_11908;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class JumpresettimerModClient implements ClientModInitializer {
	private static final class_304.class_11900 CATEGORY = class_304.class_11900.method_74698(class_2960.method_60655(JumpresettimerMod.MOD_ID, "jump_reset_timer"));
	private static class_304 moveHudKey;

	@Override
	public void onInitializeClient() {
		// Settings load before the HUD element is added, so the first render already sees the
		// saved values.
		JumpResetTimerSettings.load();

		moveHudKey = KeyBindingHelper.registerKeyBinding(new class_304(
			"key.jumpreset-timer-mod.move_hud",
			class_3675.class_307.field_1668,
			GLFW.GLFW_KEY_UNKNOWN,
			CATEGORY
		));

		HudElementRegistry.addLast(
			class_2960.method_60655(JumpresettimerMod.MOD_ID, "timer_hud"),
			JumpResetTimerHud::render
		);

		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			// The loop runs until method_1436 returns false. A pass opens the screen only when
			// field_1724 and field_1687 are set and field_1755 is null.
			while (moveHudKey.method_1436()) {
				if (client.field_1724 != null && client.field_1687 != null && client.field_1755 == null) {
					client.method_1507(new JumpResetTimerPositionScreen());
				}
			}
		});

	}

	/**
	 * The key counts as not held before onInitializeClient has run, and while its bound key equals
	 * class_3675.field_16237.
	 */
	static boolean isMoveHudKeyDown() {
		if (moveHudKey == null) {
			return false;
		}

		// The bound key is polled directly instead of through the mapping, so the hold state is
		// read on each call. Keys of the field_1672 type are read through GLFW.glfwGetMouseButton.
		class_3675.class_306 boundKey = KeyBindingHelper.getBoundKeyOf(moveHudKey);
		if (boundKey.equals(class_3675.field_16237)) {
			return false;
		}
		if (boundKey.method_1442() == class_3675.class_307.field_1672) {
			return GLFW.glfwGetMouseButton(class_310.method_1551().method_22683().method_4490(), boundKey.method_1444()) == GLFW.GLFW_PRESS;
		}
		return class_3675.method_15987(class_310.method_1551().method_22683(), boundKey.method_1444());
	}

	static boolean matchesMoveHudKey(class_11908 key) {
		return moveHudKey != null && moveHudKey.method_1417(key);
	}

	/**
	 * The comparison is by identity, so only the registered instance matches.
	 */
	public static boolean isMoveHudKeyMapping(class_304 keyMapping) {
		return moveHudKey == keyMapping;
	}
}
