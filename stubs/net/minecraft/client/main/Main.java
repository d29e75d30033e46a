// Stand-in for Minecraft's client main: a level with two players, and the start's scripted session.
package net.minecraft.client.main;

import java.util.List;
import net.fabricmc.loader.knot.Knot;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

public class Main {
    public final MinecraftServer server = new MinecraftServer();
    public final class_3218 level = new class_3218();
    public final class_3222 steve = new class_3222(server, level, "Steve");
    public final class_3222 alex = new class_3222(server, level, "Alex");

    public class_2338 place(int x, int y, int z, class_2248 block) {
        class_2338 pos = new class_2338(x, y, z);
        level.method_8652(pos, block.method_9564(), 3);
        return pos;
    }

    public boolean award(class_3222 player, String advancement) {
        return player.method_14236().method_12878(
                server.method_3851().method_12896(new class_2960("minecraft:" + advancement)), "criterion");
    }

    public void hurt(class_1309 entity, class_3222 player, float amount) {
        level.method_8649(entity);
        entity.method_5643(new class_1282(player), amount);
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++)
            level.method_18765(() -> true);
    }

    /**
     * Plays a fixed scripted session and prints the results instead of starting Minecraft's
     * client; args is ignored.
     */
    public static void main(String[] args) throws Exception {
        Knot.launchClient();
        Main game = new Main();
        game.steve.method_5814(2, 0, 0);
        game.alex.method_5814(4, 0, 0);
        class_2338 chest = game.place(0, 0, 1, new class_2248());
        game.level.method_8438(new class_2595(chest));
        List<class_2338> blocks = List.of(chest, game.place(0, 0, -1, class_2246.field_10260),
                game.place(0, -1, 0, new class_2248()));
        for (String advancement : new String[] {"story/iron_tools", "story/mine_diamond"}) {
            for (int i = 0; i < 5; i++)
                game.hurt(new class_1309(), game.steve, 100);
            game.hurt(new class_1528(), game.steve, 1);
            game.tick(30);
            System.out.println("== Steve killed 5 mobs and hurt a Wither; health of Steve (2 blocks off), Alex (4): "
                    + game.steve.method_6032() + ", " + game.alex.method_6032() + "; chest, spawner, stone: "
                    + blocks.stream().map(pos -> game.level.method_8320(pos) != null).toList());
            game.award(game.steve, advancement);
        }
    }
}
