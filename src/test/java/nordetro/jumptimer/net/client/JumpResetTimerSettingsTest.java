package nordetro.jumptimer.net.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

import org.junit.jupiter.api.Test;

class JumpResetTimerSettingsTest {
	@Test
	void loadFallsBackOnBadNumbersAndClampsTheTimeout() throws Exception {
		Path config = FabricLoader.getInstance().getConfigDir().resolve("jumpreset-timer-mod.properties");
		Files.createDirectories(config.getParent());
		Files.writeString(config, "hudX=left\nhudY=12\nhudScale=NaN\nresetTimeoutMs=900\ndisplayEnabled=false\n");
		JumpResetTimerSettings.load();
		assertEquals(JumpResetTimerSettings.AUTO_POSITION, JumpResetTimerSettings.hudX());
		assertEquals(12, JumpResetTimerSettings.hudY());
		assertEquals(JumpResetTimerSettings.DEFAULT_HUD_SCALE, JumpResetTimerSettings.hudScale());
		assertEquals(500, JumpResetTimerSettings.resetTimeoutMs());
		assertFalse(JumpResetTimerSettings.isDisplayEnabled());
		assertTrue(JumpResetTimerSettings.isContinuousDisplay());

		Files.writeString(config, "resetTimeoutMs=-5\n");
		JumpResetTimerSettings.load();
		assertEquals(0, JumpResetTimerSettings.resetTimeoutMs());
		assertTrue(JumpResetTimerSettings.isDisplayEnabled());
	}
}
