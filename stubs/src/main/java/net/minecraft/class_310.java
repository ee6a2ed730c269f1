// Stand-in for Minecraft's MinecraftClient. Its game loop reads one input event a line from standard
// input (the commands are in the README), ticks every 50 ms while it waits and prints a frame on "draw".
package net.minecraft;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.server.MinecraftServer;

import org.lwjgl.glfw.GLFW;

public class class_310 {
    /**
     * The scaled size is fixed at 640 by 360 here, while Minecraft derives it from the window size
     * and GUI scale.
     */
    private static final int WIDTH = 640;
    private static final int HEIGHT = 360;
    private static final long TICK_NANOS = 50_000_000L;
    private static class_310 instance;
    public class_746 field_1724;
    public class_638 field_1687;
    public final class_315 field_1690 = new class_315();
    public class_437 field_1755;
    public final class_327 field_1772 = new class_327();
    private final class_1041 window = new class_1041();
    private final class_309 keyboard = new class_309(this);
    private double mouseX;
    private double mouseY;
    private long nextTick = System.nanoTime() + TICK_NANOS;

    /** Loads the en_us.json of each namespace. */
    public class_310(List<String> namespaces) throws IOException {
        instance = this;
        for (String namespace : namespaces) {
            class_2561.loadLanguage(namespace);
        }
    }

    public static class_310 method_1551() {
        return instance;
    }

    public class_1041 method_22683() {
        return window;
    }

    /**
     * Null simply closes the screen here; Minecraft's setScreen puts up the title screen when no
     * world is loaded and calls removed() on the screen it replaces.
     */
    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) {
            screen.init(this, WIDTH, HEIGHT);
        }
    }

    /** run: the game loop. */
    public void method_1514() throws IOException, InterruptedException {
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = input.readLine()) != null && !line.trim().equals("quit"); ) {
            render(false); // the game draws between inputs; widgets take their places when drawn
            String[] words = line.trim().split("\\s+");
            switch (words[0]) {
                case "join" -> {
                    new MinecraftServer().method_3735();
                    field_1724 = new class_746();
                    field_1687 = new class_638();
                }
                case "leave" -> {
                    method_1507(null);
                    field_1724 = null;
                    field_1687 = null;
                }
                case "hurt" -> {
                    class_1309 entity = words.length > 1 ? new class_1309() : field_1724;
                    if (entity != null) {
                        entity.method_48922(new class_1282());
                    }
                }
                case "press", "release" -> {
                    int code = Integer.parseInt(words[1]);
                    boolean press = words[0].equals("press");
                    if (press) {
                        window.keysDown.add(code);
                    } else {
                        window.keysDown.remove(code);
                    }
                    keyboard.method_1466(window.method_4490(), press ? GLFW.GLFW_PRESS : GLFW.GLFW_RELEASE, new class_11908(code, 0, 0));
                }
                case "type" -> {
                    for (char character : line.trim().substring(4).trim().toCharArray()) {
                        if (field_1755 != null) {
                            field_1755.charTyped(character);
                        }
                    }
                }
                case "bind" -> {
                    for (class_304 keyBinding : field_1690.allKeys) {
                        if (keyBinding.translationKey.equals(words[1])) {
                            keyBinding.boundKey = new class_3675.class_306(class_3675.class_307.field_1668, Integer.parseInt(words[2]));
                        }
                    }
                }
                case "keybinds" -> method_1507(new class_6599());
                case "click", "drag", "mouseup" -> mouse(words);
                case "scroll" -> {
                    if (field_1755 != null) {
                        field_1755.method_25401(mouseX, mouseY, 0.0, Double.parseDouble(words[1]));
                    }
                }
                case "wait" -> waitMillis(Long.parseLong(words[1]));
                case "draw" -> render(true);
                default -> System.out.println("unknown input: " + line);
            }
        }
    }

    private void mouse(String[] words) {
        double x = Double.parseDouble(words[1]);
        double y = Double.parseDouble(words[2]);
        double dragX = x - mouseX;
        double dragY = y - mouseY;
        mouseX = x;
        mouseY = y;
        if (field_1755 == null) {
            return;
        }
        class_11909 click = new class_11909(x, y, words.length > 3 ? Integer.parseInt(words[3]) : 0);
        switch (words[0]) {
            case "click" -> field_1755.method_25402(click, false);
            case "drag" -> field_1755.method_25403(click, dragX, dragY);
            default -> field_1755.method_25406(click);
        }
    }

    private void waitMillis(long millis) throws InterruptedException {
        long end = System.nanoTime() + millis * 1_000_000L;
        // Ticks are counted from construction, so a "wait 0" that comes 200 ms after start runs
        // four overdue ticks back to back; there is no cap, unlike Minecraft, which runs at most
        // 10 ticks per frame.
        while (nextTick <= end) {
            sleepUntil(nextTick);
            if (field_1755 != null) {
                field_1755.method_25393();
            }
            ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
            nextTick += TICK_NANOS;
        }
        sleepUntil(end);
    }

    private static void sleepUntil(long nanoTime) throws InterruptedException {
        long nanos = nanoTime - System.nanoTime();
        if (nanos > 0) {
            Thread.sleep(nanos / 1_000_000L, (int) (nanos % 1_000_000L));
        }
    }

    /** One frame: the HUD elements over the world in order, then the open screen. */
    private void render(boolean print) {
        if (print) {
            System.out.println("frame");
        }
        class_332 context = new class_332(WIDTH, HEIGHT, print ? System.out : null);
        HudElementRegistry.renderAll(context, new class_9779());
        if (field_1755 != null) {
            // delta is always 0 in this stub, whereas Minecraft passes the partial tick progress.
            field_1755.method_25394(context, (int) mouseX, (int) mouseY, 0.0F);
        }
    }
}
