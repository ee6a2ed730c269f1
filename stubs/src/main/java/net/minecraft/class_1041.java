// Stand-in for Minecraft's Window: keeps which keys are down, as GLFW would.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public class class_1041 {
    final Set<Integer> keysDown = new HashSet<>();

    public long method_4490() {
        return 1L;
    }
}
