/*
 * Cancels the target's static tickAttack at its head whenever the passed class_310's field_1724 is
 * non-null and its method_5854() returns a ShifterTitan, so the whole body of that method is
 * skipped.
 */
package com.pelvaria.mixin;

import daot.ShifterTitan;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * 拦截 BladeAnimationHandler.tickAttack，在骑乘巨人时跳过。
 */
@Environment(EnvType.CLIENT)
@Mixin(targets = "daot.BladeAnimationHandler")
public class BladeAnimationHandlerMixin {

    @Inject(method = "tickAttack", at = @At("HEAD"), cancellable = true, remap = false)
    private static void cancelTickAttack(class_310 mc, CallbackInfo ci) {
        // A null field_1724 lets tickAttack run as normal.
        if (mc.field_1724 == null) return;
        if (mc.field_1724.method_5854() instanceof ShifterTitan) {
            ci.cancel();
        }
    }
}
