// Stand-in for Minecraft's ServerLevel.
package net.minecraft;

import java.util.function.BooleanSupplier;

public class class_3218 extends class_1937 {
    public int method_14199(class_2394 particle, double x, double y, double z, int count,
            double xDist, double yDist, double zDist, double speed) {
        System.out.println(count + " particles " + particle);
        return count;
    }

    /**
     * Empty, unlike Minecraft's full world tick.
     */
    public void method_18765(BooleanSupplier hasTimeLeft) {}
}
