/*
 * Blocks both melee entry points of the target class, onMeleeKeyPress for key events and
 * onMeleeMousePress for mouse-button events, while the client's field_1724 is non-null and its
 * method_5854() returns a ShifterTitan. The two hooks are identical apart from the event type they
 * accept, so any change to the guard must be made in both.
 */
package com.pelvaria.mixin;

import daot.ShifterTitan;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.neoforged.neoforge.client.event.InputEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * 拦截 MeleeKey 的键盘与鼠标事件入口，在骑乘巨人时完全跳过。
 */
@Environment(EnvType.CLIENT)
@Mixin(targets = "com.tacz.guns.client.input.MeleeKey")
public class TaczMeleeKeyMixin {

    @Inject(method = "onMeleeKeyPress", at = @At("HEAD"), cancellable = true, remap = false)
    private static void cancelMeleeKey(InputEvent.Key event, CallbackInfo ci) {
        class_310 mc = class_310.method_1551();
        // No field_1724 means no cancel.
        if (mc.field_1724 == null) return;
        if (mc.field_1724.method_5854() instanceof ShifterTitan) {
            ci.cancel();
        }
    }

    @Inject(method = "onMeleeMousePress", at = @At("HEAD"), cancellable = true, remap = false)
    private static void cancelMeleeMouse(InputEvent.MouseButton.Post event, CallbackInfo ci) {
        class_310 mc = class_310.method_1551();
        if (mc.field_1724 == null) return;
        if (mc.field_1724.method_5854() instanceof ShifterTitan) {
            ci.cancel();
        }
    }
}
