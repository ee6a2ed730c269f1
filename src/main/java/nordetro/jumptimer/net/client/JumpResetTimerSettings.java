/*
 * Holds the client's display options in static fields and mirrors them to a properties file in the
 * loader's config directory. load is called at client initialisation. If the file is absent it
 * writes the current defaults; otherwise it replaces each field from its key. Each setter ignores
 * a value equal to the current one and otherwise rewrites the whole file at once, so a drag that
 * moves the box saves on each move. Turning the display off also clears JumpResetTimerState.
 */
package nordetro.jumptimer.net.client;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import nordetro.jumptimer.net.JumpresettimerMod;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;

@Environment(EnvType.CLIENT)
public final class JumpResetTimerSettings {
	private static final String CONFIG_FILE_NAME = "jumpreset-timer-mod.properties";
	private static final String DISPLAY_ENABLED_KEY = "displayEnabled";
	private static final String HUD_X_KEY = "hudX";
	private static final String HUD_Y_KEY = "hudY";
	private static final String HUD_SCALE_KEY = "hudScale";
	private static final String RESET_TIMEOUT_MS_KEY = "resetTimeoutMs";
	private static final String CONTINUOUS_DISPLAY_KEY = "continuousDisplay";

	/**
	 * A value of -1 in either coordinate means the automatic position, because
	 * hasCustomHudPosition needs both coordinates set.
	 */
	public static final int AUTO_POSITION = -1;
	public static final int MIN_RESET_TIMEOUT_MS = 0;
	public static final int MAX_RESET_TIMEOUT_MS = 500;
	public static final int DEFAULT_RESET_TIMEOUT_MS = 250;
	public static final double DEFAULT_HUD_SCALE = 1.0;
	private static boolean displayEnabled = true;
	private static int hudX = AUTO_POSITION;
	private static int hudY = AUTO_POSITION;
	private static double hudScale = DEFAULT_HUD_SCALE;
	private static int resetTimeoutMs = DEFAULT_RESET_TIMEOUT_MS;
	private static boolean continuousDisplay = true;

	private JumpResetTimerSettings() {
	}

	public static void load() {
		Path configPath = configPath();
		if (!Files.exists(configPath)) {
			save();
			return;
		}

		Properties properties = new Properties();
		// If reading throws, no field has been assigned yet, so every field keeps its earlier
		// value and only a warning is logged.
		try (InputStream input = Files.newInputStream(configPath)) {
			properties.load(input);
			// Boolean.parseBoolean gives true only for "true" in any letter case, so any other
			// text turns the option off instead of falling back.
			displayEnabled = Boolean.parseBoolean(properties.getProperty(DISPLAY_ENABLED_KEY, "true"));
			hudX = parseInt(properties, HUD_X_KEY, AUTO_POSITION);
			hudY = parseInt(properties, HUD_Y_KEY, AUTO_POSITION);
			// Here the scale is only checked for being finite. Zero or negative values are stored
			// as read and are later replaced by 1.0 in JumpResetTimerHud.clampScale.
			hudScale = parseDouble(properties, HUD_SCALE_KEY, DEFAULT_HUD_SCALE);
			// Out-of-range timeouts are clamped, so 900 loads as 500 and -5 loads as 0.
			resetTimeoutMs = clampResetTimeout(parseInt(properties, RESET_TIMEOUT_MS_KEY, DEFAULT_RESET_TIMEOUT_MS));
			continuousDisplay = Boolean.parseBoolean(properties.getProperty(CONTINUOUS_DISPLAY_KEY, "true"));
		} catch (IOException exception) {
			JumpresettimerMod.LOGGER.warn("Failed to load jump reset timer settings.", exception);
		}
	}

	public static boolean isDisplayEnabled() {
		return displayEnabled;
	}

	public static void toggleDisplayEnabled() {
		setDisplayEnabled(!displayEnabled);
	}

	public static void setDisplayEnabled(boolean enabled) {
		// Returning early when nothing changes avoids both a file write and a state reset.
		if (displayEnabled == enabled) {
			return;
		}
		displayEnabled = enabled;
		if (!displayEnabled) {
			JumpResetTimerState.reset();
		}
		save();
	}

	public static int hudX() {
		return hudX;
	}

	public static int hudY() {
		return hudY;
	}

	public static boolean hasCustomHudPosition() {
		return hudX != AUTO_POSITION && hudY != AUTO_POSITION;
	}

	public static void setHudPosition(int x, int y) {
		if (hudX == x && hudY == y) {
			return;
		}

		hudX = x;
		hudY = y;
		save();
	}

	public static double hudScale() {
		return hudScale;
	}

	public static void setHudScale(double scale) {
		// Double.compare treats NaN as equal to itself and treats 0.0 and -0.0 as different,
		// unlike ==.
		if (Double.compare(hudScale, scale) == 0) {
			return;
		}

		hudScale = scale;
		save();
	}

	public static int resetTimeoutMs() {
		return resetTimeoutMs;
	}

	public static void setResetTimeoutMs(int timeoutMs) {
		int clampedTimeoutMs = clampResetTimeout(timeoutMs);
		if (resetTimeoutMs == clampedTimeoutMs) {
			return;
		}

		resetTimeoutMs = clampedTimeoutMs;
		save();
	}

	public static boolean isContinuousDisplay() {
		return continuousDisplay;
	}

	public static void toggleContinuousDisplay() {
		setContinuousDisplay(!continuousDisplay);
	}

	public static void setContinuousDisplay(boolean continuous) {
		if (continuousDisplay == continuous) {
			return;
		}

		continuousDisplay = continuous;
		save();
	}

	/**
	 * All six keys are written each time, so the file always holds a full set. A failed write is
	 * logged, and the in-memory value stays changed.
	 */
	private static void save() {
		Properties properties = new Properties();
		properties.setProperty(DISPLAY_ENABLED_KEY, Boolean.toString(displayEnabled));
		properties.setProperty(HUD_X_KEY, Integer.toString(hudX));
		properties.setProperty(HUD_Y_KEY, Integer.toString(hudY));
		properties.setProperty(HUD_SCALE_KEY, Double.toString(hudScale));
		properties.setProperty(RESET_TIMEOUT_MS_KEY, Integer.toString(resetTimeoutMs));
		properties.setProperty(CONTINUOUS_DISPLAY_KEY, Boolean.toString(continuousDisplay));

		try {
			Path configPath = configPath();
			// The config directory is created first if it does not exist.
			Files.createDirectories(configPath.getParent());
			try (OutputStream output = Files.newOutputStream(configPath)) {
				properties.store(output, "Jump Reset Timer settings");
			}
		} catch (IOException exception) {
			JumpresettimerMod.LOGGER.warn("Failed to save jump reset timer settings.", exception);
		}
	}

	private static Path configPath() {
		return FabricLoader.getInstance().getConfigDir().resolve(CONFIG_FILE_NAME);
	}

	private static int parseInt(Properties properties, String key, int fallback) {
		try {
			// A missing key yields the fallback's own text, which parses back to the fallback.
			// Malformed text also returns the fallback.
			return Integer.parseInt(properties.getProperty(key, Integer.toString(fallback)));
		} catch (NumberFormatException exception) {
			return fallback;
		}
	}

	private static double parseDouble(Properties properties, String key, double fallback) {
		try {
			double value = Double.parseDouble(properties.getProperty(key, Double.toString(fallback)));
			// NaN and the infinities parse without an exception, so they are screened out here.
			return Double.isFinite(value) ? value : fallback;
		} catch (NumberFormatException exception) {
			return fallback;
		}
	}

	private static int clampResetTimeout(int timeoutMs) {
		return Math.max(MIN_RESET_TIMEOUT_MS, Math.min(MAX_RESET_TIMEOUT_MS, timeoutMs));
	}
}
