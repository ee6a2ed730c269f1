// Stand-in for Minecraft's integrated server: joining a world runs its world load.
package net.minecraft.server;

public class MinecraftServer {
    public void method_3735() {
    }
}
