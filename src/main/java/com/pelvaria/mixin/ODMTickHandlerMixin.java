/*
 * Cancels two static methods of the target, syncHooksToServer and applyHookMovement, at their head
 * when the passed player's method_5854() returns a ShifterTitan. Both hooks use the same guard and
 * differ only in which method they stop, and neither reads the two HookPoint arguments.
 */
package com.pelvaria.mixin;

import daot.HookPoint;
import daot.ShifterTitan;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * 拦截 ODMTickHandler 的 syncHooksToServer 与 applyHookMovement，在骑乘巨人时跳过：
 *   * syncHooksToServer → 不把 leftHook/rightHook 同步给服务端
 *   * applyHookMovement → 不对玩家应用钩锁移动
 */
@Environment(EnvType.CLIENT)
@Mixin(targets = "daot.ODMTickHandler")
public class ODMTickHandlerMixin {

    @Inject(method = "syncHooksToServer", at = @At("HEAD"), cancellable = true, remap = false)
    private static void cancelSyncHooks(class_746 player,
                                        HookPoint leftHook,
                                        HookPoint rightHook,
                                        CallbackInfo ci) {
        // A null player leaves the original method running rather than cancelling it.
        if (player == null) return;
        if (!(player.method_5854() instanceof ShifterTitan)) return;

        // Because the target returns void, cancel() alone is enough to end the call before its
        // body.
        ci.cancel();
    }

    @Inject(method = "applyHookMovement", at = @At("HEAD"), cancellable = true, remap = false)
    private static void cancelApplyMovement(class_746 player,
                                            HookPoint leftHook,
                                            HookPoint rightHook,
                                            CallbackInfo ci) {
        // Same null rule as the sync hook.
        if (player == null) return;
        if (!(player.method_5854() instanceof ShifterTitan)) return;

        ci.cancel();
    }
}
