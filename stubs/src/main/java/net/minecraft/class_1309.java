// Stand-in for Minecraft's LivingEntity.
package net.minecraft;

public class class_1309 {
    /** onDamaged: run on the client when this entity is hurt. */
    public void method_48922(class_1282 source) {
    }
}
