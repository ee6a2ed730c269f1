package nordetro.jumptimer.net.client;

import static nordetro.jumptimer.net.client.GameRun.config;
import static nordetro.jumptimer.net.client.GameRun.frames;
import static nordetro.jumptimer.net.client.GameRun.lastFrame;
import static nordetro.jumptimer.net.client.GameRun.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Each of the mod's jobs, through the launcher, the real Mixin library and the stand-in game. */
class JobsTest {
	@TempDir
	Path gameDir;

	@Test
	void startLoadsTheModAndItsSettings() throws Exception {
		List<String> output = run(gameDir);
		assertTrue(output.contains("[main] INFO jumpreset-timer-mod - Hello Fabric world!"), output::toString);
		assertTrue(output.stream().noneMatch(line -> line.contains("ERROR") || line.contains("Exception")), output::toString);
		assertEquals("250", config(gameDir).getProperty("resetTimeoutMs"));

		Files.writeString(gameDir.resolve("config/jumpreset-timer-mod.properties"), "hudX=10\nhudY=30\n");
		assertEquals("fill 10 30 68 49 #FF49D35D", lastFrame(run(gameDir, "join", "draw")).get(0));
	}

	@Test
	void hitThenJumpShowsTheDelay() throws Exception {
		List<String> frame = lastFrame(run(gameDir, "join", "hurt", "wait 5", "press 32", "draw"));
		assertEquals("fill 534 20 592 39 #FF49D35D", frame.get(0));
		String text = frame.get(2);
		assertTrue(text.matches("text \\d+ 25 #FF000000 \\d+ ms"), text);
		int millis = Integer.parseInt(text.split(" ")[4]);
		assertTrue(millis >= 5 && millis <= 25, text);
	}

	@Test
	void onlyTheLocalPlayersHitAndAJumpKeyInAWorldAreTimed() throws Exception {
		List<List<String>> frames = frames(run(gameDir, "join", "hurt other", "wait 30", "press 32", "draw",
				"press 290", "hurt", "press 32", "draw", "press 290",
				"bind key.jump 74", "hurt", "wait 30", "press 74", "draw", "leave", "draw"));
		assertTrue(frames.get(0).get(2).endsWith(" 0 ms"), frames::toString);
		assertEquals(List.of(), frames.get(1), "F1 hides the box");
		assertTrue(frames.get(2).get(0).matches("fill 534 20 592 39 #FF(FFD84D|FFFFFF)"), frames::toString);
		assertEquals(List.of(), frames.get(3), "out of a world nothing is drawn");
	}

	@Test
	void moveHudKeyOpensTheScreenThatDragsTheBox() throws Exception {
		List<String> output = run(gameDir, "bind key.jumpreset-timer-mod.move_hud 77", "join", "press 77", "wait 60",
				"click 560 30", "drag 100 100", "mouseup 100 100", "hurt", "wait 20", "press 32", "wait 300", "release 77", "draw");
		assertEquals(List.of("fill 74 90 132 109 #FF49D35D", "outline 74 90 132 109 #FF000000", "text 91 95 #FF000000 0 ms"),
				lastFrame(output));
		assertEquals("74", config(gameDir).getProperty("hudX"));
		assertEquals("90", config(gameDir).getProperty("hudY"));
	}

	@Test
	void keyBindsListHoldsTheSettingsAfterTheMoveHudKey() throws Exception {
		List<List<String>> frames = frames(run(gameDir, "keybinds", "click 430 70", "click 430 90", "click 380 110", "draw",
				"press 256", "join", "hurt", "press 32", "draw",
				"keybinds", "click 430 70", "press 256", "draw", "hurt", "press 32", "draw"));
		List<String> frame = frames.get(0);
		List<String> rows = frame.stream().filter(line -> line.startsWith("text 165 ")).toList();
		assertEquals(List.of("text 165 28 #FFFFFFFF Jump", "text 165 48 #FFFFFFFF Move HUD",
				"text 165 68 #FFFFFFFF Jump Reset Timer", "text 165 88 #FFFFFFFF Display Mode",
				"text 165 108 #FFFFFFFF Reset Timeout (ms)"), rows);
		assertTrue(frame.containsAll(List.of("text 428 68 #FFFF5555 Off", "text 401 88 #FFFFFFFF Intermittent",
				"text 401 108 #FFE0E0E0 240")), frame::toString);
		assertEquals(List.of(), frames.get(1), "the display is off");
		assertEquals(List.of(), frames.get(2), "intermittent: no hit yet");
		assertEquals(3, frames.get(3).size(), "intermittent: a hit and jump");
		assertEquals("true", config(gameDir).getProperty("displayEnabled"));
		assertEquals("false", config(gameDir).getProperty("continuousDisplay"));
		assertEquals("240", config(gameDir).getProperty("resetTimeoutMs"));
	}
}
