/*
 * Mixin into class_1309 that calls ExplosionManager.tryTriggerExplosion from two points, split by
 * ExplosionManager.isBoss. Non-boss entities are checked once, at the start of method_6078. Bosses
 * are checked after every method_5643 call that returned true, so any hit can trigger, while the
 * UUID guard in ExplosionManager keeps one pending task each.
 */
package com.example.template.mixin;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1937;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public abstract class LivingEntityMixin extends class_1297 {

    /**
     * Present only because the class extends class_1297.
     */
    public LivingEntityMixin(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    @Inject(method = "method_6078", at = @At("HEAD"))
    private void onDeath(class_1282 source, CallbackInfo ci) {
        class_1309 entity = (class_1309) (Object) this;
        if (!com.example.template.ExplosionManager.isBoss(entity)) {
            com.example.template.ExplosionManager.tryTriggerExplosion(entity, source);
        }
    }

    @Inject(method = "method_5643", at = @At("RETURN"))
    private void onHurt(class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
        class_1309 entity = (class_1309) (Object) this;
        // The return value is tested first, so hits for which method_5643 returned false never
        // roll.
        if (cir.getReturnValue() && com.example.template.ExplosionManager.isBoss(entity)) {
            com.example.template.ExplosionManager.tryTriggerExplosion(entity, source);
        }
    }
}
