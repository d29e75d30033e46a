// Stand-in for Minecraft's ParticleTypes.
package net.minecraft;

public class class_2398 {
    public static final class_2400 field_11251 = new class_2400("smoke");
    public static final class_2400 field_11221 = new class_2400("explosion_emitter");
}
