// Stand-in for Minecraft's ServerAdvancementManager.
package net.minecraft;

import java.util.*;

public class class_2989 {
    private final Map<class_2960, class_161> advancements = new HashMap<>();

    /**
     * Creates unknown ids; Minecraft returns null.
     */
    public class_161 method_12896(class_2960 id) { return advancements.computeIfAbsent(id, class_161::new); }
}
