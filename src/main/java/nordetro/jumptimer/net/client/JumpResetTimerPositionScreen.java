/*
 * Lets the player place and resize the timer box with the mouse while the move key is held, and
 * stores each change through JumpResetTimerSettings. Every event recomputes bounds with
 * JumpResetTimerHud.currentBounds, so the only geometry the screen keeps is the drag offset. A
 * button-0 press starts a drag, drag events make the box follow the cursor, and a release ends it.
 * Scrolling rescales the box about its centre, and the screen closes on an input that matches the
 * move key or once that key is up.
 */
package nordetro.jumptimer.net.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_11908;
import net.minecraft.class_11909;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public final class JumpResetTimerPositionScreen extends class_437 {
	/**
	 * Set on a button-0 press and cleared on release. The offsets hold the cursor's distance from
	 * the box corner, so a grabbed box does not jump.
	 */
	private boolean dragging;
	private double dragOffsetX;
	private double dragOffsetY;

	public JumpResetTimerPositionScreen() {
		super(class_2561.method_43471("screen.jumpreset-timer-mod.position"));
	}

	@Override
	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		JumpResetTimerHud.renderPlacementPreview(context);
	}

	@Override
	public boolean method_25402(class_11909 click, boolean doubled) {
		if (click.method_74245() != 0) {
			return super.method_25402(click, doubled);
		}

		JumpResetTimerHud.Bounds bounds = JumpResetTimerHud.currentBounds(this.field_22789, this.field_22790);
		dragging = true;
		// A press inside the box keeps the grabbed point under the cursor. A press outside centres
		// the box on the cursor at once, and dragging still begins.
		if (bounds.contains(click.comp_4798(), click.comp_4799())) {
			dragOffsetX = click.comp_4798() - bounds.x();
			dragOffsetY = click.comp_4799() - bounds.y();
		} else {
			dragOffsetX = bounds.width() / 2.0;
			dragOffsetY = bounds.height() / 2.0;
			moveTo(click.comp_4798(), click.comp_4799());
		}
		return true;
	}

	@Override
	public boolean method_25403(class_11909 click, double dragX, double dragY) {
		if (!dragging) {
			return super.method_25403(click, dragX, dragY);
		}
		moveTo(click.comp_4798(), click.comp_4799());
		return true;
	}

	@Override
	public boolean method_25406(class_11909 click) {
		dragging = false;
		return super.method_25406(click);
	}

	@Override
	public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
		// Scrolling rescales only while the move key is held; otherwise the event is reported as
		// unhandled.
		if (verticalAmount == 0.0 || !JumpresettimerModClient.isMoveHudKeyDown()) {
			return false;
		}

		JumpResetTimerHud.Bounds before = JumpResetTimerHud.currentBounds(this.field_22789, this.field_22790);
		double centerX = before.x() + before.width() / 2.0;
		double centerY = before.y() + before.height() / 2.0;
		// Each notch multiplies the scale by 1.1, so 1.0 becomes 1.1 one way and about 0.909 the
		// other, before clamping.
		double requestedScale = before.scale() * Math.pow(1.1, verticalAmount);
		double nextScale = JumpResetTimerHud.clampScale(requestedScale, this.field_22789, this.field_22790, before.baseWidth(), before.baseHeight());
		JumpResetTimerSettings.setHudScale(nextScale);
		// Bounds are read again to get the new size, and the box is then placed so its old centre
		// stays put. A box at x 100 and 60 wide (centre 130) that grows to 66 moves to x 97.
		JumpResetTimerHud.Bounds after = JumpResetTimerHud.currentBounds(this.field_22789, this.field_22790);
		setHudPosition((int) Math.round(centerX - after.width() / 2.0), (int) Math.round(centerY - after.height() / 2.0), after);
		return true;
	}

	@Override
	public boolean method_16803(class_11908 input) {
		if (JumpresettimerModClient.matchesMoveHudKey(input)) {
			method_25419();
			return true;
		}

		return super.method_16803(input);
	}

	@Override
	public void method_25393() {
		// Closes the screen whenever this runs with the move key up, which makes placement a
		// press-and-hold action.
		if (!JumpresettimerModClient.isMoveHudKeyDown()) {
			method_25419();
		}
	}

	@Override
	public void method_25419() {
		field_22787.method_1507(null);
	}

	@Override
	public boolean method_25421() {
		return false;
	}

	@Override
	public boolean method_73150() {
		return true;
	}

	private void moveTo(double mouseX, double mouseY) {
		JumpResetTimerHud.Bounds bounds = JumpResetTimerHud.currentBounds(this.field_22789, this.field_22790);
		setHudPosition((int) Math.round(mouseX - dragOffsetX), (int) Math.round(mouseY - dragOffsetY), bounds);
	}

	/**
	 * Clamping against the current gui size keeps stored coordinates at 0 or above, so a placed
	 * box never reads as the automatic position value -1.
	 */
	private void setHudPosition(int x, int y, JumpResetTimerHud.Bounds bounds) {
		int clampedX = JumpResetTimerHud.clampX(x, this.field_22789, bounds.width());
		int clampedY = JumpResetTimerHud.clampY(y, this.field_22790, bounds.height());
		JumpResetTimerSettings.setHudPosition(clampedX, clampedY);
	}
}
