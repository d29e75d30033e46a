/*
 * Mixin into class_2985 that sends a chat line through the server's method_3760().method_43514
 * after method_12878 returns true for iron_tools or mine_diamond. The 50%/5.0 and 70%/8.0 figures
 * in the messages are literals that mirror ExplosionManager.getStats, so changing either tier
 * means editing both places.
 */
package com.example.template.mixin;

import net.minecraft.class_161;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_2985;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_2985.class)
public abstract class PlayerAdvancementsMixin {

    @Shadow
    private class_3222 field_13391;

    @Inject(method = "method_12878", at = @At("RETURN"))
    private void onAward(class_161 advancement, String criterionKey, CallbackInfoReturnable<Boolean> cir) {
        // Only a true return from method_12878 leads to a message, and the id is then compared
        // against the same two identifiers getStats looks up.
        if (cir.getReturnValue()) {
            class_2960 id = advancement.method_688();
            if (id.equals(new class_2960("minecraft:story/iron_tools"))) {
                field_13391.field_13995.method_3760().method_43514(
                        class_2561.method_43470("§6[系统] §f获得了铁镐！全体玩家爆炸概率提升至§e50%§f，爆炸半径提升至§e5.0§f！"), false);
            } else if (id.equals(new class_2960("minecraft:story/mine_diamond"))) {
                field_13391.field_13995.method_3760().method_43514(
                        class_2561.method_43470("§6[系统] §f获得了钻石！全体玩家爆炸概率提升至§e70%§f，爆炸半径提升至§e8.0§f！"), false);
            }
        }
    }
}
