/*
 * Draws the millisecond timer as a bordered box of text on the HUD, and gives the position screen
 * the same geometry so dragging and drawing agree. Bounds come from the text width, the font
 * height plus padding, a scale clamped to the gui size, and either the saved position or a default
 * near the top right. render decides on each call whether to draw, using JumpResetTimerSettings
 * and JumpResetTimerState, while renderPlacementPreview draws with no checks. Every value is read
 * fresh on each call, and nothing is cached between frames.
 */
package nordetro.jumptimer.net.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_9779;

@Environment(EnvType.CLIENT)
public final class JumpResetTimerHud {
	private static final int RIGHT_MARGIN = 48;
	private static final int TOP_MARGIN = 20;
	private static final int PADDING_X = 8;
	private static final int PADDING_Y = 5;
	private static final int MIN_WIDTH = 58;
	private static final int TEXT_COLOR = 0xFF000000;
	private static final int BORDER_COLOR = 0xFF000000;

	private JumpResetTimerHud() {
	}

	public static void render(class_332 context, class_9779 tickCounter) {
		class_310 client = class_310.method_1551();
		// The state is cleared each time this check fails, which drops a pending attack so that an
		// old timer does not reappear when drawing resumes.
		if (client.field_1724 == null || client.field_1687 == null || !JumpResetTimerSettings.isDisplayEnabled()) {
			JumpResetTimerState.reset();
			return;
		}

		// This path returns without a reset, so timing keeps running while this flag is set.
		if (client.field_1690.field_1842) {
			return;
		}

		// In non-continuous mode the box shows only while an attack is pending or its result is
		// inside the display window, and that check can itself clear expired timing.
		if (!JumpResetTimerSettings.isContinuousDisplay() && !JumpResetTimerState.hasRecentAttackForDisplay()) {
			return;
		}

		renderTimer(context, JumpResetTimerState.displayMillis());
	}

	public static void renderPlacementPreview(class_332 context) {
		renderTimer(context, JumpResetTimerState.displayMillis());
	}

	public static Bounds currentBounds(int guiWidth, int guiHeight) {
		return currentBounds(guiWidth, guiHeight, JumpResetTimerState.displayMillis());
	}

	/**
	 * The default x puts the scaled box 48 units from the right edge, so a gui 320 wide with a box
	 * 80 wide gives x = 192. Saved coordinates are used only when both are set, and are then
	 * clamped so the box stays on screen.
	 */
	public static Bounds currentBounds(int guiWidth, int guiHeight, int displayMillis) {
		class_310 client = class_310.method_1551();
		String text = text(displayMillis);
		int baseWidth = baseWidth(client.field_1772, text);
		int baseHeight = baseHeight(client.field_1772);
		double scale = clampScale(JumpResetTimerSettings.hudScale(), guiWidth, guiHeight, baseWidth, baseHeight);
		// Ceil plus a floor of 1 keeps each size a whole number that is never zero.
		int scaledWidth = Math.max(1, (int) Math.ceil(baseWidth * scale));
		int scaledHeight = Math.max(1, (int) Math.ceil(baseHeight * scale));
		int x = JumpResetTimerSettings.hasCustomHudPosition()
				? JumpResetTimerSettings.hudX()
				: guiWidth - scaledWidth - RIGHT_MARGIN;
		int y = JumpResetTimerSettings.hasCustomHudPosition()
				? JumpResetTimerSettings.hudY()
				: TOP_MARGIN;

		x = clampPosition(x, guiWidth, scaledWidth);
		y = clampPosition(y, guiHeight, scaledHeight);
		return new Bounds(x, y, scaledWidth, scaledHeight, baseWidth, baseHeight, scale);
	}

	/**
	 * A non-finite or non-positive request falls back to 1.0. The result keeps the box at most a
	 * quarter and at least 1/256 of the gui on each axis. With a 320x240 gui and a 58x19 box the
	 * range is about 0.049 to 1.379, so a request of 2.0 becomes 1.379. If the floor is above the
	 * ceiling, the ceiling wins.
	 */
	public static double clampScale(double requestedScale, int guiWidth, int guiHeight, int baseWidth, int baseHeight) {
		double scale = Double.isFinite(requestedScale) && requestedScale > 0.0 ? requestedScale : 1.0;
		double minScale = Math.max(guiWidth / 256.0 / baseWidth, guiHeight / 256.0 / baseHeight);
		double maxScale = Math.min(guiWidth / 4.0 / baseWidth, guiHeight / 4.0 / baseHeight);
		if (minScale > maxScale) {
			minScale = maxScale;
		}
		return Math.max(minScale, Math.min(maxScale, scale));
	}

	public static int clampX(int x, int guiWidth, int scaledWidth) {
		return clampPosition(x, guiWidth, scaledWidth);
	}

	public static int clampY(int y, int guiHeight, int scaledHeight) {
		return clampPosition(y, guiHeight, scaledHeight);
	}

	private static void renderTimer(class_332 context, int displayMillis) {
		class_310 client = class_310.method_1551();
		class_327 font = client.field_1772;
		String text = text(displayMillis);
		// Geometry is taken from the context's own width and height, so it matches the area being
		// drawn on.
		Bounds bounds = currentBounds(context.method_51421(), context.method_51443(), displayMillis);
		int textWidth = font.method_1727(text);

		// After the translate to the box corner and the scale, the calls below use unscaled
		// coordinates from 0,0 to the base size. The pop then restores the matrix for whatever is
		// drawn next.
		context.method_51448().pushMatrix();
		context.method_51448().translate(bounds.x, bounds.y);
		context.method_51448().scale((float) bounds.scale, (float) bounds.scale);

		context.method_25294(0, 0, bounds.baseWidth, bounds.baseHeight, JumpResetTimerState.backgroundColor(displayMillis));
		context.method_73198(0, 0, bounds.baseWidth, bounds.baseHeight, BORDER_COLOR);
		// The text is centred horizontally and starts PADDING_Y below the top edge.
		context.method_51433(font, text, (bounds.baseWidth - textWidth) / 2, PADDING_Y, TEXT_COLOR, false);

		context.method_51448().popMatrix();
	}

	private static String text(int displayMillis) {
		return displayMillis + " ms";
	}

	private static int baseWidth(class_327 font, String text) {
		// Width is the text plus 8 on each side but never under 58, so short readings keep one box
		// size.
		return Math.max(MIN_WIDTH, font.method_1727(text) + PADDING_X * 2);
	}

	private static int baseHeight(class_327 font) {
		return font.field_2000 + PADDING_Y * 2;
	}

	/**
	 * The position is kept between 0 and guiSize minus scaledSize, so a gui of 320, a box of 80
	 * and a position of 300 give 240. A box larger than the gui is pinned at 0.
	 */
	private static int clampPosition(int position, int guiSize, int scaledSize) {
		return Math.max(0, Math.min(Math.max(0, guiSize - scaledSize), position));
	}

	@Environment(EnvType.CLIENT)
	public record Bounds(int x, int y, int width, int height, int baseWidth, int baseHeight, double scale) {
		/**
		 * Points on the edges count as inside, because every comparison is inclusive.
		 */
		public boolean contains(double pointX, double pointY) {
			return pointX >= x && pointX <= x + width && pointY >= y && pointY <= y + height;
		}
	}
}
