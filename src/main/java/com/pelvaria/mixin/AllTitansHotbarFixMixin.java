/*
 * Hooks class_310 so that while field_1724 is non-null and its method_5854() returns a
 * ShifterTitan, the selected slot field_7545 stays pinned, doAttack returns false without running,
 * and doItemUse is skipped. The slot pin is driven only from the tail of tick.
 */
package com.pelvaria.mixin;

import daot.ShifterTitan;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_310.class)
public class AllTitansHotbarFixMixin {

    @Shadow
    public class_746 field_1724;

    // 骑乘巨人时锁定的快捷栏槽位，-1 表示未锁定
    private static int lockedHotbarSlot = -1;

    @Inject(method = "tick", at = @At("TAIL"))
    private void lockHotbarWhileTitan(CallbackInfo ci) {
        if (this.field_1724 == null) return;

        if (this.field_1724.method_5854() instanceof ShifterTitan) {
            if (lockedHotbarSlot == -1) {
                lockedHotbarSlot = this.field_1724.method_31548().field_7545;
            } else {
                // This runs at the tail of each later tick, so a slot change made earlier in that
                // same tick is overwritten: for example, captured 2, scrolled to 5, and the tick
                // ends back at 2.
                this.field_1724.method_31548().field_7545 = lockedHotbarSlot;
            }
        } else {
            lockedHotbarSlot = -1;
        }
    }

    @Inject(method = "doAttack", at = @At("HEAD"), cancellable = true)
    private void preventTitanAttack(CallbackInfoReturnable<Boolean> cir) {
        if (this.field_1724 != null && this.field_1724.method_5854() instanceof ShifterTitan) {
            cir.setReturnValue(false);
        }
    }

    @Inject(method = "doItemUse", at = @At("HEAD"), cancellable = true)
    private void preventTitanItemUse(CallbackInfo ci) {
        if (this.field_1724 != null && this.field_1724.method_5854() instanceof ShifterTitan) {
            ci.cancel();
        }
    }
}
