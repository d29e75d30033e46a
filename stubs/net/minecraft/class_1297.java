// Stand-in for Minecraft's Entity.
package net.minecraft;

import java.util.UUID;

public class class_1297 {
    class_1937 level;
    private final UUID uuid = UUID.randomUUID();
    private class_243 position = new class_243(0, 0, 0);
    private class_243 deltaMovement = position;

    /**
     * The type argument is dropped here; Minecraft's Entity keeps it.
     */
    public class_1297(class_1299<?> type, class_1937 level) { this.level = level; }

    public class_1937 method_37908() { return level; }

    public UUID method_5667() { return uuid; }

    public class_243 method_19538() { return position; }

    /**
     * Only replaces the position, without Minecraft's bounding-box update.
     */
    public void method_5814(double x, double y, double z) { position = new class_243(x, y, z); }

    public double method_23317() { return position.field_1352; }

    public double method_23318() { return position.field_1351; }

    public double method_23321() { return position.field_1350; }

    public double method_5707(class_243 point) { return position.method_1025(point); }

    public void method_5762(double x, double y, double z) {
        deltaMovement = deltaMovement.method_1020(new class_243(-x, -y, -z));
    }

    public class_243 method_18798() { return deltaMovement; }
}
