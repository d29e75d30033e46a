/*
 * Hooks the final return of class_3218.method_18765 so that each call hands that level to
 * ExplosionManager.tickTasks.
 */
package com.example.template.mixin;

import java.util.function.BooleanSupplier;

import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3218.class)
public abstract class ServerLevelMixin {

    @Inject(method = "method_18765", at = @At("TAIL"))
    private void onTick(BooleanSupplier hasTimeLeft, CallbackInfo ci) {
        // Casting through Object is needed because the mixin type is unrelated to class_3218 at
        // compile time.
        com.example.template.ExplosionManager.tickTasks((class_3218) (Object) this);
    }
}
