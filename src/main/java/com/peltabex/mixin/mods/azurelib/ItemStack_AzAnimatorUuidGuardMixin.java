package com.peltabex.mixin.mods.azurelib;

import com.peltabex.util.azurelib.AzItemStackIdentity;

import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Dynamic;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Guards Azure's ItemStack extension method:
 *   class_1799.getAnimatorOrNull()
 *
 * If the stack has no Azure id, return null instead of running the lookup.
 */
@Mixin(value = class_1799.class, priority = 500)
public abstract class ItemStack_AzAnimatorUuidGuardMixin {

    /**
     * Priority 500 is below the default of 1000, so this mixin is applied before default-priority
     * mixins on class_1799.
     */
    @Inject(
            method = "getAnimatorOrNull",
            at = @At("HEAD"),
            cancellable = true,
            remap = false
    )
    @Dynamic
    private void peltabex$skipMissingAzId(CallbackInfoReturnable<Object> cir) {
        // The cast through Object lets the mixin refer to its target instance.
        class_1799 self = (class_1799) (Object) this;

        if (!AzItemStackIdentity.has(self)) {
            // Setting a return value cancels the call, so the lookup never runs for stacks without
            // an id.
            cir.setReturnValue(null);
        }
    }
}
