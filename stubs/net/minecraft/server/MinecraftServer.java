// Stand-in for Minecraft's MinecraftServer.
package net.minecraft.server;

import net.minecraft.class_2989;
import net.minecraft.class_3324;

/**
 * Concrete here, whereas Minecraft's MinecraftServer is abstract.
 */
public class MinecraftServer {
    private final class_3324 playerList = new class_3324();
    private final class_2989 advancements = new class_2989();

    public class_3324 method_3760() { return playerList; }

    public class_2989 method_3851() { return advancements; }
}
