package nordetro.jumptimer.net.client;

import static nordetro.jumptimer.net.client.JumpResetTimerState.backgroundColor;
import static nordetro.jumptimer.net.client.JumpResetTimerState.displayMillis;
import static nordetro.jumptimer.net.client.JumpResetTimerState.hasRecentAttackForDisplay;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class JumpResetTimerStateTest {
	@BeforeEach
	void noHitYet() {
		JumpResetTimerSettings.setResetTimeoutMs(JumpResetTimerSettings.DEFAULT_RESET_TIMEOUT_MS);
		JumpResetTimerState.reset();
	}

	@Test
	void colourLimits() {
		assertEquals(0xFF49D35D, backgroundColor(999), "before any hit");
		JumpResetTimerState.recordAttack();
		assertEquals(0xFF49D35D, backgroundColor(25));
		assertEquals(0xFFFFD84D, backgroundColor(26));
		assertEquals(0xFFFFD84D, backgroundColor(50));
		assertEquals(0xFFFFFFFF, backgroundColor(51));
	}

	@Test
	void jumpAfterTheResetTimeoutRecordsNothing() throws InterruptedException {
		JumpResetTimerSettings.setResetTimeoutMs(10);
		JumpResetTimerState.recordAttack();
		Thread.sleep(30);
		JumpResetTimerState.recordJumpPress();
		assertEquals(0, displayMillis());
		assertFalse(hasRecentAttackForDisplay());
	}

	@Test
	void resultStaysAndShowsForOneSecondAfterTheJump() throws InterruptedException {
		JumpResetTimerState.recordAttack();
		Thread.sleep(20);
		assertTrue(displayMillis() >= 20, "running while waiting");
		JumpResetTimerState.recordJumpPress();
		int millis = displayMillis();
		Thread.sleep(400);
		assertEquals(millis, displayMillis());
		assertTrue(hasRecentAttackForDisplay());
		Thread.sleep(700);
		assertFalse(hasRecentAttackForDisplay());
	}
}
