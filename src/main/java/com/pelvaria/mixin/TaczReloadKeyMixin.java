/*
 * Blocks the target's two reload entry points, onReloadPress on key events and autoReload on
 * PlayerTickEvent.Pre, while the client's field_1724 is non-null and its method_5854() returns a
 * ShifterTitan. Both hooks read the client player from method_1551() instead of their event
 * argument.
 */
package com.pelvaria.mixin;

import daot.ShifterTitan;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * 拦截 ReloadKey 的换弹入口（按键 onReloadPress 与每 tick 的 autoReload），
 * 在骑乘巨人时跳过。
 */
@Environment(EnvType.CLIENT)
@Mixin(targets = "com.tacz.guns.client.input.ReloadKey")
public class TaczReloadKeyMixin {

    @Inject(method = "onReloadPress", at = @At("HEAD"), cancellable = true, remap = false)
    private static void cancelReloadPress(InputEvent.Key event, CallbackInfo ci) {
        class_310 mc = class_310.method_1551();
        // A null field_1724 leaves the original handler running.
        if (mc.field_1724 == null) return;
        if (mc.field_1724.method_5854() instanceof ShifterTitan) {
            ci.cancel();
        }
    }

    @Inject(method = "autoReload", at = @At("HEAD"), cancellable = true, remap = false)
    private static void cancelAutoReload(PlayerTickEvent.Pre event, CallbackInfo ci) {
        class_310 mc = class_310.method_1551();
        // autoReload takes a PlayerTickEvent.Pre, yet the check uses field_1724 of class_310
        // rather than the event's player.
        if (mc.field_1724 == null) return;
        if (mc.field_1724.method_5854() instanceof ShifterTitan) {
            ci.cancel();
        }
    }
}
