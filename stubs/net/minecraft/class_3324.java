// Stand-in for Minecraft's PlayerList.
package net.minecraft;

import java.util.*;

public class class_3324 {
    private final List<class_3222> players = new ArrayList<>();

    public List<class_3222> method_14571() { return players; }

    /**
     * Ignores overlay, unlike Minecraft.
     */
    public void method_43514(class_2561 message, boolean overlay) {
        players.forEach(player -> player.method_43496(message));
    }
}
