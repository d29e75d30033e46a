// Stand-in for Minecraft's Level.
package net.minecraft;

import java.util.*;

public abstract class class_1937 implements class_1922 {
    public enum class_7867 { field_40889 }

    public boolean field_9236;
    private final List<class_1297> entities = new ArrayList<>();
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new HashMap<>();

    public boolean method_8649(class_1297 entity) {
        entity.level = this;
        return entities.add(entity);
    }

    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        return blocks.put(pos, state) != state;
    }

    public void method_8438(class_2586 blockEntity) { blockEntities.put(blockEntity.method_11016(), blockEntity); }

    /**
     * Unset positions give null here, whereas Minecraft returns the air state.
     */
    public class_2680 method_8320(class_2338 pos) { return blocks.get(pos); }

    public class_2586 method_8321(class_2338 pos) { return blockEntities.get(pos); }

    public class_8109 method_48963() { return new class_8109(); }

    public <T extends class_1297> List<T> method_18467(Class<T> type, class_238 box) {
        return entities.stream().filter(e -> box.contains(e.method_19538())).filter(type::isInstance).map(type::cast)
                .toList();
    }

    public void method_43128(class_1657 player, double x, double y, double z, class_3414 sound, class_3419 source,
            float volume, float pitch) {
        System.out.println("sound " + sound.name() + " pitch " + pitch);
    }

    /**
     * Only removes blocks within power of the center that the calculator allows. Unlike Minecraft,
     * it ignores fire and interaction and neither hurts nor pushes entities.
     */
    public class_1927 method_8454(class_1297 source, class_1282 damageSource, class_5362 calculator,
            double x, double y, double z, float power, boolean fire, class_7867 interaction) {
        class_1927 explosion = new class_1927();
        class_243 center = new class_243(x, y, z);
        blocks.entrySet().removeIf(block -> {
            class_2338 pos = block.getKey();
            return center.method_1025(new class_243(pos.x(), pos.y(), pos.z())) <= power * power
                    && calculator.method_29555(explosion, this, pos, block.getValue(), new class_3610())
                            .orElse(0F) < power
                    && calculator.method_29554(explosion, this, pos, block.getValue(), power);
        });
        blockEntities.keySet().retainAll(blocks.keySet());
        System.out.println("explosion of power " + power);
        return explosion;
    }
}
