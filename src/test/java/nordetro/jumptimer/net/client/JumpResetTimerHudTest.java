package nordetro.jumptimer.net.client;

import static nordetro.jumptimer.net.client.JumpResetTimerHud.clampScale;
import static nordetro.jumptimer.net.client.JumpResetTimerHud.currentBounds;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import net.minecraft.class_310;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class JumpResetTimerHudTest {
	@BeforeAll
	static void startClient() throws Exception {
		new class_310(List.of());
	}

	@Test
	void boxSitsTopRightUntilPlacedAndStaysInTheWindow() {
		JumpResetTimerSettings.setHudScale(1.0);
		JumpResetTimerSettings.setHudPosition(JumpResetTimerSettings.AUTO_POSITION, JumpResetTimerSettings.AUTO_POSITION);
		assertEquals(new JumpResetTimerHud.Bounds(534, 20, 58, 19, 58, 19, 1.0), currentBounds(640, 360, 0));
		JumpResetTimerSettings.setHudPosition(1000, -3);
		JumpResetTimerHud.Bounds bounds = currentBounds(640, 360, 0);
		assertEquals(582, bounds.x());
		assertEquals(0, bounds.y());
	}

	@Test
	void scaleIsClampedToTheWindow() {
		assertEquals(1.0, clampScale(Double.NaN, 640, 360, 58, 19));
		assertEquals(1.0, clampScale(-2.0, 640, 360, 58, 19));
		assertEquals(640 / 4.0 / 58, clampScale(100.0, 640, 360, 58, 19));
		assertEquals(360 / 256.0 / 19, clampScale(0.01, 640, 360, 58, 19));
	}
}
