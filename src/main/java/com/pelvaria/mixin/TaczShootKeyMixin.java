/*
 * Cancels the target's static autoShoot at its head while the client's field_1724 is non-null and
 * its method_5854() returns a ShifterTitan, and the ClientTickEvent.Post argument is not read.
 */
package com.pelvaria.mixin;

import daot.ShifterTitan;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.neoforged.neoforge.client.event.ClientTickEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * 拦截 ShootKey.autoShoot，在骑乘巨人时跳过。
 */
@Environment(EnvType.CLIENT)
@Mixin(targets = "com.tacz.guns.client.input.ShootKey")
public class TaczShootKeyMixin {

    @Inject(method = "autoShoot", at = @At("HEAD"), cancellable = true, remap = false)
    private static void onAutoShoot(ClientTickEvent.Post event, CallbackInfo ci) {
        // class_310 is fetched via method_1551() because the method is static and gets only the
        // event.
        class_310 mc = class_310.method_1551();
        // Without field_1724 the original autoShoot runs unchanged.
        if (mc.field_1724 == null) return;
        if (mc.field_1724.method_5854() instanceof ShifterTitan) {
            ci.cancel();
        }
    }
}
