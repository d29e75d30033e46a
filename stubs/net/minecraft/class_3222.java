// Stand-in for Minecraft's ServerPlayer.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    public final MinecraftServer field_13995;
    private final String name;
    private final class_2985 advancements = new class_2985(this);

    /**
     * Joins the player list and the level by itself, which Minecraft leaves to player login.
     */
    public class_3222(MinecraftServer server, class_3218 level, String name) {
        field_13995 = server;
        this.name = name;
        server.method_3760().method_14571().add(this);
        level.method_8649(this);
    }

    public class_2985 method_14236() { return advancements; }

    public void method_43496(class_2561 message) {
        System.out.println("[chat to " + name + "] " + ((class_5250) message).text());
    }
}
