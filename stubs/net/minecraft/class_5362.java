// Stand-in for Minecraft's ExplosionDamageCalculator.
package net.minecraft;

import java.util.Optional;

public class class_5362 {
    /**
     * Always empty, unlike Minecraft's block resistance.
     */
    public Optional<Float> method_29555(class_1927 explosion, class_1922 getter, class_2338 pos, class_2680 state,
            class_3610 fluidState) {
        return Optional.empty();
    }

    public boolean method_29554(class_1927 explosion, class_1922 getter, class_2338 pos, class_2680 state,
            float power) {
        return true;
    }
}
