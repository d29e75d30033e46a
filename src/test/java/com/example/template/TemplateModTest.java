/*
 * Drives the mod through the level that Main builds with Steve and Alex. Each test hurts or kills
 * mobs at the origin and ticks the level, then checks health, knockback, captured chat, the blocks
 * left standing and the stats ExplosionManager reports.
 */
package com.example.template;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.function.BooleanSupplier;

import net.fabricmc.loader.knot.Knot;
import net.minecraft.*;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

class TemplateModTest extends Main {
    /**
     * Hurts fresh mobs until blastShows holds: a boss takes 1 damage from Steve and lives, and any
     * other mob takes 100 and dies. Each blast must show on exactly the 30th tick after the hit,
     * and 2000 misses fail the test.
     */
    private void hurtUntil(boolean boss, BooleanSupplier blastShows) {
        for (int trial = 0; !blastShows.getAsBoolean(); trial++) {
            assertTrue(trial < 2000);
            hurt(boss ? new class_1528() : new class_1309(), steve, boss ? 1 : 100);
            tick(29);
            assertFalse(blastShows.getAsBoolean());
            tick(1);
        }
    }

    /**
     * Restores System.out in finally, even when the action throws.
     */
    private static String output(Executable action) throws Throwable {
        PrintStream out = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        System.setOut(new PrintStream(bytes));
        try {
            action.execute();
        } finally {
            System.setOut(out);
        }
        return bytes.toString();
    }

    @Test
    void launchRunsTheMainThenTheClientEntrypoint() throws Throwable {
        // The (?s) flag lets .* cross line breaks; the main entrypoint's message must come before
        // the client's.
        assertTrue(output(Knot::launchClient).matches("(?s).*\\(Fabric\\) initializing.*client initializing.*"));
    }

    @Test
    void killedMobBlowsUpInARadiusThatGrowsWithIronToolsThenDiamonds() {
        // Steve at 1.5 drops to 15 health with an x velocity of 0.5, while Alex at 4 keeps 20.
        // After iron tools the reported probability is 0.5, and a later blast costs Alex 2.
        steve.method_5814(1.5, 0, 0);
        alex.method_5814(4, 0, 0);
        hurtUntil(false, () -> steve.method_6032() < 20);
        assertEquals(15, steve.method_6032(), 1e-4);
        assertEquals(0.5, steve.method_18798().field_1352, 1e-9);
        assertEquals(20, alex.method_6032());
        award(alex, "story/iron_tools");
        assertEquals(0.5, ExplosionManager.getStats(server).probability);
        hurtUntil(false, () -> alex.method_6032() < 20);
        assertEquals(18, alex.method_6032(), 1e-4);
        award(steve, "story/mine_diamond");
        assertEquals(0.7, ExplosionManager.getStats(server).probability);
        assertEquals(8, ExplosionManager.getStats(server).radius);
    }

    @Test
    void ironToolsAndDiamondsAreAnnouncedToEveryPlayerOnce() throws Throwable {
        // Only the first award of each advancement returns true. The repeat and mine_stone print
        // nothing, so each player gets one 50% line, then one 70% line.
        String chat = output(() -> {
            assertTrue(award(steve, "story/iron_tools"));
            assertFalse(award(steve, "story/iron_tools"));
            assertTrue(award(alex, "story/mine_stone"));
            assertTrue(award(alex, "story/mine_diamond"));
        });
        assertTrue(chat.matches("\\[chat to Steve][^\n]*50%.*\n\\[chat to Alex][^\n]*50%.*\n"
                + "\\[chat to Steve][^\n]*70%.*\n\\[chat to Alex][^\n]*70%.*\n"));
    }

    @Test
    void bossHurtByPlayerBlowsUpWithRadiusFiveWhereDeathsWithoutAPlayerAndHurtMobsDoNot() {
        // In each round a mob dies with no player, another survives Steve's hit, and a boss is
        // hurt by nobody and then given method_6078 with Steve. Alex, at the origin, must stay
        // unhurt.
        for (int i = 0; i < 100; i++) {
            hurt(new class_1309(), null, 100);
            hurt(new class_1309(), steve, 1);
            class_1528 boss = new class_1528();
            hurt(boss, null, 1);
            boss.method_6078(new class_1282(steve));
        }
        tick(30);
        assertEquals(20, alex.method_6032());
        // A boss that Steve hurts does blast, costing him 2 health at 4 blocks.
        steve.method_5814(4, 0, 0);
        hurtUntil(true, () -> steve.method_6032() < 20);
        assertEquals(18, steve.method_6032(), 1e-4);
    }

    @Test
    void destructiveBlastSparesSpawnersAndContainers() {
        // Only the stone below the origin may go. The four blocks around the origin, one with a
        // class_2595 block entity, must stay.
        class_2338 stone = place(0, -1, 0, new class_2248());
        List<class_2338> spared = List.of(place(1, 0, 0, class_2246.field_10260), place(0, 0, 1, new class_2248()),
                place(-1, 0, 0, new class_2480()), place(0, 0, -1, new class_2363() {}));
        level.method_8438(new class_2595(spared.get(1)));
        hurtUntil(false, () -> level.method_8320(stone) == null);
        spared.forEach(pos -> assertNotNull(level.method_8320(pos)));
    }
}
