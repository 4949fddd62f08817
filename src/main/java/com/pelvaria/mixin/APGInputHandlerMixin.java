/*
 * Skips the target's static tick at its head whenever the passed class_310's field_1724 is
 * non-null and its method_5854() returns a ShifterTitan.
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
 * 拦截 APGInputHandler.tick，在骑乘巨人时跳过整个 tick。
 */
@Environment(EnvType.CLIENT)
@Mixin(targets = "daot.APGInputHandler")
public class APGInputHandlerMixin {

    @Inject(method = "tick", at = @At("HEAD"), cancellable = true, remap = false)
    private static void cancelAPGTick(class_310 mc, CallbackInfo ci) {
        // With no field_1724 the original tick runs unchanged, and method_5854() is never called
        // on null.
        if (mc.field_1724 == null) return;
        if (mc.field_1724.method_5854() instanceof ShifterTitan) {
            ci.cancel();
        }
    }
}
