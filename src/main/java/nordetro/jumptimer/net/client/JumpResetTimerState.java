/*
 * Tracks the time from an attack to the next jump press using System.nanoTime. recordAttack starts
 * a live count. If that count is still within the configured timeout, recordJumpPress freezes the
 * delay and opens a one-second result window. displayMillis shows the live count while waiting and
 * the frozen delay afterwards, and the query methods clear the state once the timeout or the
 * window has run out.
 */
package nordetro.jumptimer.net.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public final class JumpResetTimerState {
	private static final long NO_ATTACK_NANOS = -1L;
	private static final long RESULT_DISPLAY_NANOS = 1_000_000_000L;
	private static final int FAST_LIMIT_MS = 25;
	private static final int MEDIUM_LIMIT_MS = 50;
	private static long lastAttackNanos = NO_ATTACK_NANOS;
	private static long resultDisplayStartNanos = NO_ATTACK_NANOS;
	private static long lastDelayMillis;
	private static boolean waitingForJump;

	private JumpResetTimerState() {
	}

	public static void recordAttack() {
		lastAttackNanos = System.nanoTime();
		resultDisplayStartNanos = NO_ATTACK_NANOS;
		lastDelayMillis = 0L;
		waitingForJump = true;
	}

	public static void recordJumpPress() {
		if (!hasPendingAttack()) {
			return;
		}

		// For example, a jump 40 ms after the attack stores 40, and backgroundColor maps that to
		// its second color because 25 < 40 <= 50.
		lastDelayMillis = elapsedMillisSinceAttack();
		resultDisplayStartNanos = System.nanoTime();
		waitingForJump = false;
	}

	public static int displayMillis() {
		if (!hasPendingOrRecordedAttack()) {
			return 0;
		}

		long millis = waitingForJump ? elapsedMillisSinceAttack() : lastDelayMillis;
		// The value is clamped to 0..Integer.MAX_VALUE before the int cast, so the cast cannot
		// wrap.
		return (int) Math.min(Integer.MAX_VALUE, Math.max(0L, millis));
	}

	public static int backgroundColor(int millis) {
		if (lastAttackNanos == NO_ATTACK_NANOS) {
			return 0xFF49D35D;
		}
		if (millis <= FAST_LIMIT_MS) {
			return 0xFF49D35D;
		}
		if (millis <= MEDIUM_LIMIT_MS) {
			return 0xFFFFD84D;
		}
		return 0xFFFFFFFF;
	}

	public static void reset() {
		resetTiming();
	}

	public static boolean hasRecentAttackForDisplay() {
		if (lastAttackNanos == NO_ATTACK_NANOS) {
			return false;
		}

		if (waitingForJump) {
			if (elapsedMillisSinceAttack() > JumpResetTimerSettings.resetTimeoutMs()) {
				resetTiming();
				return false;
			}
			return true;
		}

		// Not waiting and having no result start is an inconsistent state, so it is cleared.
		if (resultDisplayStartNanos == NO_ATTACK_NANOS) {
			resetTiming();
			return false;
		}

		if (System.nanoTime() - resultDisplayStartNanos <= RESULT_DISPLAY_NANOS) {
			return true;
		}

		resetTiming();
		return false;
	}

	private static void resetTiming() {
		lastAttackNanos = NO_ATTACK_NANOS;
		resultDisplayStartNanos = NO_ATTACK_NANOS;
		lastDelayMillis = 0L;
		waitingForJump = false;
	}

	private static long elapsedMillisSinceAttack() {
		return (System.nanoTime() - lastAttackNanos) / 1_000_000L;
	}

	private static boolean hasPendingAttack() {
		if (!waitingForJump || lastAttackNanos == NO_ATTACK_NANOS) {
			return false;
		}

		// The comparison is strict and elapsed time is truncated to whole milliseconds, so with a
		// timeout of 0 a jump less than 1 ms after the attack still counts.
		if (elapsedMillisSinceAttack() > JumpResetTimerSettings.resetTimeoutMs()) {
			resetTiming();
			return false;
		}

		return true;
	}

	/**
	 * Once a jump is recorded this stays true with no time limit, so in continuous mode the last
	 * delay stays on screen until a reset.
	 */
	private static boolean hasPendingOrRecordedAttack() {
		if (lastAttackNanos == NO_ATTACK_NANOS) {
			return false;
		}

		if (waitingForJump && elapsedMillisSinceAttack() > JumpResetTimerSettings.resetTimeoutMs()) {
			resetTiming();
			return false;
		}

		return true;
	}
}
