// Stand-in for Minecraft's PlayerAdvancements.
package net.minecraft;

import java.util.*;

public class class_2985 {
    private class_3222 field_13391;
    private final Map<class_161, class_167> progress = new HashMap<>();

    public class_2985(class_3222 player) { field_13391 = player; }

    /**
     * Any criterion completes the advancement at once; criterionKey is ignored.
     */
    public boolean method_12878(class_161 advancement, String criterionKey) {
        class_167 advancementProgress = method_12882(advancement);
        return !advancementProgress.done && (advancementProgress.done = true);
    }

    public class_167 method_12882(class_161 advancement) {
        return progress.computeIfAbsent(advancement, a -> new class_167());
    }
}
