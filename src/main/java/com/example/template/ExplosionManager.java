/*
 * Schedules delayed explosions when a class_1657 attacker hurts or kills a class_1309, then runs
 * them from a tick loop. tryTriggerExplosion picks a chance and radius and rolls it. The chance
 * and radius are fixed for the five boss classes; otherwise getStats derives them from advancement
 * progress across the server's players. At most one ExplosionTask per entity UUID is stored in the
 * shared TASKS map. Each tickTasks call counts that level's tasks down and emits particles and
 * sounds. At zero it fires explodeSafely, which only damages class_1657 entities, or
 * executeDestructiveExplosion, which breaks blocks except those PROTECTIVE_CALCULATOR shields.
 */
package com.example.template;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Random;
import java.util.UUID;

import net.minecraft.class_1263;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1510;
import net.minecraft.class_1528;
import net.minecraft.class_1550;
import net.minecraft.class_1584;
import net.minecraft.class_161;
import net.minecraft.class_1657;
import net.minecraft.class_167;
import net.minecraft.class_1922;
import net.minecraft.class_1927;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2363;
import net.minecraft.class_238;
import net.minecraft.class_2390;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2480;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3610;
import net.minecraft.class_5362;
import net.minecraft.class_7260;
import net.minecraft.server.MinecraftServer;

import org.joml.Vector3f;

public class ExplosionManager {
    /**
     * Shared source for the trigger roll and the 15% destructive roll; nextDouble gives values in
     * [0, 1), so a probability of 0.2 passes about one roll in five.
     */
    private static final Random RANDOM = new Random();
    /**
     * Pending tasks keyed by the UUID of the entity that triggered them, static and shared by all
     * levels. The key doubles as a guard so one entity never has two countdowns at once. Entries
     * are removed only by tickTasks once their countdown reaches zero.
     */
    private static final Map<UUID, ExplosionTask> TASKS = new HashMap<>();

    // 保护特定方块不被破坏性爆炸破坏的计算器
    private static final class_5362 PROTECTIVE_CALCULATOR = new class_5362() {
        // Returns 3600000 for protected positions without consulting super, so only unprotected
        // blocks keep the default result.
        @Override
        public Optional<Float> method_29555(class_1927 explosion, class_1922 getter, class_2338 pos,
                class_2680 state, class_3610 fluidState) {
            if (isProtected(getter, pos, state)) {
                return Optional.of(3600000.0F); // 极高的抗爆炸能力，保证方块不破
            }
            return super.method_29555(explosion, getter, pos, state, fluidState);
        }

        // Uses the same isProtected test as method_29555, so both overrides agree on which blocks
        // are protected and the rule only needs changing in one place.
        @Override
        public boolean method_29554(class_1927 explosion, class_1922 getter, class_2338 pos,
                class_2680 state, float power) {
            if (isProtected(getter, pos, state)) {
                return false; // 禁止方块被替换成空气/掉落
            }
            return super.method_29554(explosion, getter, pos, state, power);
        }

        // Three independent tests, any one of which protects the block: the state matches
        // class_2246.field_10260, the block entity at pos is a class_1263, or the block is a
        // class_2237 that is also a class_2480 or class_2363.
        private boolean isProtected(class_1922 getter, class_2338 pos, class_2680 state) {
            // 保护指定方块
            if (state.method_27852(class_2246.field_10260)) {
                return true;
            }
            // 保护有库存的方块（如箱子、熔炉等）
            class_2586 be = getter.method_8321(pos);
            // If method_8321 returns null, instanceof is false and the check falls through to the
            // block-type test.
            if (be instanceof class_1263) {
                return true;
            }
            // 保护潜影盒和熔炉类方块
            return state.method_26204() instanceof class_2237 &&
                    (state.method_26204() instanceof class_2480 || state.method_26204() instanceof class_2363);
        }
    };

    /**
     * Advances each task belonging to this level by one step; tasks for other levels are skipped
     * without decrementing, so they only count down when their own level is passed in. A task
     * created with countdown 30 fires on the 30th call. Its value goes 29, 28 ... 0, and the
     * multiple-of-5 sound check plays at 25, 20, 15, 10, 5 and 0, six times in all.
     */
    public static void tickTasks(class_3218 level) {
        // An explicit iterator is needed because finished tasks are removed mid-loop through
        // it.remove(); removing through TASKS directly would throw
        // ConcurrentModificationException.
        Iterator<ExplosionTask> it = TASKS.values().iterator();
        while (it.hasNext()) {
            ExplosionTask task = it.next();
            if (task.level != level)
                continue;

            // The decrement comes before the sound and fire checks, so both see the new value.
            task.countdown--;

            // 持续粒子效果
            if (task.isDestructive) {
                // 破坏性爆炸：红色粉尘粒子群
                level.method_14199(new class_2390(new Vector3f(1.0f, 0.0f, 0.0f), 2.0f),
                        task.pos.field_1352, task.pos.field_1351 + 1.0, task.pos.field_1350,
                        10, 0.3, 0.6, 0.3, 0.1);
            } else {
                // 普通爆炸：烟雾
                level.method_14199(class_2398.field_11251,
                        task.pos.field_1352, task.pos.field_1351 + 1.0, task.pos.field_1350,
                        5, 0.2, 0.5, 0.2, 0.05);
            }

            // 每 5 tick 播放一次音效
            if (task.countdown % 5 == 0) {
                // The pitch, 0.5 versus 2.0, is the audible difference between the two kinds of
                // pending task.
                float pitch = task.isDestructive ? 0.5f : 2.0f;
                level.method_43128(null, task.pos.field_1352, task.pos.field_1351, task.pos.field_1350,
                        class_3417.field_14627, class_3419.field_15251, 0.5f, pitch);
            }

            // At zero the task runs exactly once and is dropped; the stored radius is only used by
            // the non-destructive branch.
            if (task.countdown <= 0) {
                if (task.isDestructive) {
                    executeDestructiveExplosion(level, task.pos);
                } else {
                    explodeSafely(level, task.pos, task.radius);
                }
                it.remove();
            }
        }
    }

    /**
     * Shows the blast without calling method_8454, so no blocks are touched, then hurts only
     * class_1657 entities near pos. Candidates come from the cube of half-width radius around pos.
     * They are then filtered to the sphere by squared distance, so no square root is taken for
     * those outside it.
     */
    private static void explodeSafely(class_3218 level, class_243 pos, float radius) {
        // 1. 爆炸视觉效果与音效
        level.method_14199(class_2398.field_11221, pos.field_1352, pos.field_1351, pos.field_1350, 1, 0.0, 0.0, 0.0,
                0.0);
        level.method_43128(null, pos.field_1352, pos.field_1351, pos.field_1350, class_3417.field_15152,
                class_3419.field_15251, 1.0f, 1.0f);

        // 2. 仅对玩家造成伤害
        List<class_1657> targets = level.method_18467(class_1657.class,
                new class_238(
                        pos.field_1352 - radius, pos.field_1351 - radius, pos.field_1350 - radius,
                        pos.field_1352 + radius, pos.field_1351 + radius, pos.field_1350 + radius));

        for (class_1657 target : targets) {
            double distanceSq = target.method_5707(pos);
            if (distanceSq <= radius * radius) {
                double distance = Math.sqrt(distanceSq);
                // Damage falls linearly from 10 at the centre to 0 at the edge; for example,
                // radius 5 and distance 2 give (1 - 0.4) * 10 = 6. A target exactly at distance
                // radius gets 0 and is skipped by the next check.
                float damage = (float) ((1.0 - (distance / radius)) * 10.0);
                if (damage > 0) {
                    target.method_5643(level.method_48963().method_48819(null, null), damage);
                    // The push vector is built from the target position and pos through
                    // method_1020 and method_1029, scaled by 0.5 with method_1021, then applied
                    // with method_5762.
                    class_243 knockback = target.method_19538().method_1020(pos).method_1029().method_1021(0.5);
                    target.method_5762(knockback.field_1352, knockback.field_1351, knockback.field_1350);
                }
            }
        }
    }

    /**
     * Power is fixed at 7.0 here and does not use the task radius. PROTECTIVE_CALCULATOR is passed
     * to method_8454 so its two overrides decide per block, and null is given as the first
     * argument.
     */
    private static void executeDestructiveExplosion(class_3218 level, class_243 pos) {
        // 执行带有破坏效果的爆炸，但利用保护计算器不破坏容器等受保护方块
        level.method_8454(null, level.method_48963().method_48819(null, null), PROTECTIVE_CALCULATOR,
                pos.field_1352, pos.field_1351, pos.field_1350,
                7.0f, false, class_1937.class_7867.field_40889);
        // 额外的破坏性爆炸音效
        level.method_43128(null, pos.field_1352, pos.field_1351, pos.field_1350, class_3417.field_15152,
                class_3419.field_15251, 1.5f, 0.4f);
    }

    /**
     * These five classes route through the hurt hook instead of the death hook in
     * LivingEntityMixin, and get fixed stats in tryTriggerExplosion.
     */
    public static boolean isBoss(class_1309 entity) {
        return entity instanceof class_1528 || // 凋灵
                entity instanceof class_1510 || // 末影龙
                entity instanceof class_7260 || // 监守者
                entity instanceof class_1550 || // 远古守卫者
                entity instanceof class_1584; // 劫掠兽
    }

    /**
     * Immutable pair: a chance compared against RANDOM.nextDouble(), and the radius used by the
     * non-destructive blast.
     */
    public static class ExplosionStats {
        public final double probability;
        public final float radius;

        public ExplosionStats(double probability, float radius) {
            this.probability = probability;
            this.radius = radius;
        }
    }

    /**
     * Picks the highest tier reached by any player in the server list: mine_diamond gives 0.7 and
     * 8.0, otherwise iron_tools gives 0.5 and 5.0, otherwise 0.2 and 3.0. A null server also gets
     * the base tier. For example, if one player has only iron_tools and no one has mine_diamond,
     * every attacker gets 0.5 and 5.0.
     */
    public static ExplosionStats getStats(MinecraftServer server) {
        if (server == null) {
            return new ExplosionStats(0.2, 3.0f);
        }
        // If method_12896 returns null for an id, the loop skips that advancement and its tier is
        // never reached.
        class_161 ironTools = server.method_3851().method_12896(new class_2960("minecraft:story/iron_tools"));
        class_161 diamonds = server.method_3851().method_12896(new class_2960("minecraft:story/mine_diamond"));

        boolean anyoneHasDiamonds = false;
        boolean anyoneHasIronTools = false;

        // The flags latch once set, so each advancement is checked only until some player has it,
        // and the loop stops once both are found.
        for (class_3222 player : server.method_3760().method_14571()) {
            if (!anyoneHasDiamonds && diamonds != null) {
                class_167 progress = player.method_14236().method_12882(diamonds);
                if (progress.method_740())
                    anyoneHasDiamonds = true;
            }
            if (!anyoneHasIronTools && ironTools != null) {
                class_167 progress = player.method_14236().method_12882(ironTools);
                if (progress.method_740())
                    anyoneHasIronTools = true;
            }
            if (anyoneHasDiamonds && anyoneHasIronTools)
                break;
        }

        // Diamonds are checked first so they outrank iron tools when both are held.
        if (anyoneHasDiamonds) {
            return new ExplosionStats(0.7, 8.0f);
        } else if (anyoneHasIronTools) {
            return new ExplosionStats(0.5, 5.0f);
        }
        return new ExplosionStats(0.2, 3.0f);
    }

    /**
     * Entry point from both mixin hooks. It returns early when field_9236 is set, and acts only
     * when the attacker from method_5529 is a class_1657, so other damage sources never schedule
     * anything.
     */
    public static void tryTriggerExplosion(class_1309 entity, class_1282 source) {
        if (entity.method_37908().field_9236)
            return; // 客户端跳过

        class_1297 attacker = source.method_5529();
        if (attacker instanceof class_1657 player) {
            ExplosionStats stats;
            if (isBoss(entity)) {
                // Boss 固定爆炸半径为 5 格，概率 20%
                stats = new ExplosionStats(0.2, 5.0f);
            } else {
                // The cast to class_3222 reaches field_13995, the server handed to getStats.
                stats = getStats(((class_3222) player).field_13995);
            }
            if (RANDOM.nextDouble() < stats.probability) {
                UUID id = entity.method_5667();
                // An entity with a pending task is ignored, so repeated boss hits during a
                // countdown neither add tasks nor replay the warning sound.
                if (!TASKS.containsKey(id)) {
                    // This is a separate 15% roll made after the stats roll, so a non-boss at the
                    // base tier gets a destructive task on 0.2 * 0.15 = 3% of qualifying events.
                    boolean isDestructive = RANDOM.nextDouble() < 0.15;
                    // The task keeps the level and the method_19538 result, not the entity itself;
                    // the countdown of 30 is counted in tickTasks calls.
                    TASKS.put(id, new ExplosionTask(
                            (class_3218) entity.method_37908(),
                            entity.method_19538(),
                            stats.radius,
                            30,
                            isDestructive));
                    // 播放预警音效
                    float pitch = isDestructive ? 0.5f : 1.0f;
                    // Warning pitch 0.5 marks a destructive task and 1.0 a normal one.
                    entity.method_37908().method_43128(null, entity.method_23317(), entity.method_23318(),
                            entity.method_23321(),
                            class_3417.field_15079, class_3419.field_15251, 1.0f, pitch);
                }
            }
        }
    }

    /**
     * Per-entity countdown record; after creation only countdown changes, decremented by
     * tickTasks.
     */
    private static class ExplosionTask {
        class_3218 level;
        class_243 pos;
        float radius;
        int countdown;
        boolean isDestructive;

        ExplosionTask(class_3218 level, class_243 pos, float radius, int countdown, boolean isDestructive) {
            this.level = level;
            this.pos = pos;
            this.radius = radius;
            this.countdown = countdown;
            this.isDestructive = isDestructive;
        }
    }
}
