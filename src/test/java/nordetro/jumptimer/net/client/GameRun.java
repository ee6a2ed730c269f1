package nordetro.jumptimer.net.client;

import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/** Starts the stand-in game with the mod, as the README does, in a game dir of its own. */
final class GameRun {
	private GameRun() {
	}

	static List<String> run(Path gameDir, String... input) throws IOException, InterruptedException {
		Process process = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
				"-cp", System.getProperty("java.class.path"), "net.fabricmc.loader.launch.Launcher")
				.directory(gameDir.toFile()).redirectErrorStream(true).start();
		try (OutputStream stdin = process.getOutputStream()) {
			stdin.write((String.join("\n", input) + "\nquit\n").getBytes(StandardCharsets.UTF_8));
		}
		List<String> output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8).lines().toList();
		process.waitFor();
		return output;
	}

	/** The lines of each frame drawn. */
	static List<List<String>> frames(List<String> output) {
		List<List<String>> frames = new ArrayList<>();
		for (String line : output) {
			if (line.equals("frame")) {
				frames.add(new ArrayList<>());
			} else if (!frames.isEmpty()) {
				frames.get(frames.size() - 1).add(line);
			}
		}
		return frames;
	}

	static List<String> lastFrame(List<String> output) {
		List<List<String>> frames = frames(output);
		return frames.get(frames.size() - 1);
	}

	static Properties config(Path gameDir) throws IOException {
		Properties properties = new Properties();
		try (FileReader reader = new FileReader(gameDir.resolve("config/jumpreset-timer-mod.properties").toFile())) {
			properties.load(reader);
		}
		return properties;
	}
}
