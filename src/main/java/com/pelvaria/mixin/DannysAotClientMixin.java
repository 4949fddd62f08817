/*
 * Makes the target's static isRawKeyDown report false for matching keys while the client's
 * field_1724 has a ShifterTitan from method_5854(). An unmatched key or any earlier null falls
 * through to the original method.
 */
package com.pelvaria.mixin;

import daot.ShifterTitan;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_304;
import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * 巨人骑乘时让 DannysAotClient 对特定物品键返回 false（视为未按下）。
 */
@Environment(EnvType.CLIENT)
@Mixin(targets = "daot.DannysAotClient")
public class DannysAotClientMixin {

    @Inject(method = "isRawKeyDown", at = @At("HEAD"), cancellable = true, remap = false)
    private static void interceptRawKey(class_304 key,
                                        CallbackInfoReturnable<Boolean> cir) {
        if (key == null) return;
        // The class_310 instance is fetched through method_1551() because the hooked method
        // receives only the key.
        class_310 mc = class_310.method_1551();
        if (mc.field_1724 == null) return;
        if (!(mc.field_1724.method_5854() instanceof ShifterTitan)) return;

        String name = key.method_1431();
        if (name == null) return;
        // 只屏蔽名称含 thunder_spear 或 flare 的键；其他键位由原始 isRawKeyDown 处理不变。
        boolean isSpecialItemKey =
                name.contains("thunder_spear")
                || name.contains("flare");
        // Setting a return value at the head cancels the call, so the original check never runs
        // for a matched key. The contains test is case-sensitive.
        if (isSpecialItemKey) {
            cir.setReturnValue(false);
        }
    }
}
