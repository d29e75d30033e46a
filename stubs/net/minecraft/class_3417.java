// Stand-in for Minecraft's SoundEvents.
package net.minecraft;

public class class_3417 {
    public static final class_3414 field_14627 = new class_3414("tick");
    public static final class_3414 field_15152 = new class_3414("explode");
    public static final class_3414 field_15079 = new class_3414("primed");
}
