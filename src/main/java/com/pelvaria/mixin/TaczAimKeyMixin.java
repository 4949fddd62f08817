/*
 * Stops both aim entry points of the target class, the mouse-button handler onAimPress and the
 * tick handler onAimHoldingPreInput, whenever the client's field_1724 is non-null and its
 * method_5854() returns a ShifterTitan. Each hook fetches class_310 through method_1551(), since
 * neither reads the event passed in.
 */
package com.pelvaria.mixin;

import daot.ShifterTitan;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.InputEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * 拦截 AimKey 的客户端事件入口，在骑乘巨人时完全跳过。
 */
@Environment(EnvType.CLIENT)
@Mixin(targets = "com.tacz.guns.client.input.AimKey")
public class TaczAimKeyMixin {

    @Inject(method = "onAimPress", at = @At("HEAD"), cancellable = true, remap = false)
    private static void cancelAimPress(InputEvent.MouseButton.Post event, CallbackInfo ci) {
        class_310 mc = class_310.method_1551();
        // A null field_1724 lets the original handler run.
        if (mc.field_1724 == null) return;
        if (mc.field_1724.method_5854() instanceof ShifterTitan) {
            ci.cancel();
        }
    }

    @Inject(method = "onAimHoldingPreInput", at = @At("HEAD"), cancellable = true, remap = false)
    private static void cancelAimHolding(ClientTickEvent.Post event, CallbackInfo ci) {
        class_310 mc = class_310.method_1551();
        // Same guard as the press hook, and the event argument is ignored here too.
        if (mc.field_1724 == null) return;
        if (mc.field_1724.method_5854() instanceof ShifterTitan) {
            ci.cancel();
        }
    }
}
