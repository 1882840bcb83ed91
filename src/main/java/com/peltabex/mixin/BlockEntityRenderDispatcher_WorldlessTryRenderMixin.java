/*
 * Wraps the Runnable.run() call inside class_824's tryRender so that how a render failure is
 * treated depends on the block entity passed to tryRender. When method_11002 reports true, the
 * runnable runs unchanged. Otherwise its exceptions are caught and discarded.
 */
package com.peltabex.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.llamalad7.mixinextras.sugar.Local;

import net.minecraft.class_2586;
import net.minecraft.class_824;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(class_824.class)
public abstract class BlockEntityRenderDispatcher_WorldlessTryRenderMixin {

    /**
     * require = 1 makes mixin application fail at load if no Runnable.run() call is found in
     * tryRender.
     */
    @WrapOperation(
            method = "tryRender",
            at = @At(value = "INVOKE", target = "Ljava/lang/Runnable;run()V"),
            require = 1
    )
    private static void peltabex$cheapFailWorldless(
            Runnable runnable,
            Operation<Void> original,
            @Local(argsOnly = true) class_2586 blockEntity
    ) {
        // This branch has no try, so any exception thrown here still propagates to tryRender's
        // caller.
        if (blockEntity != null && blockEntity.method_11002()) {
            original.call(runnable);
            return;
        }

        // Block entities without a world: render failures are silently dropped.
        try {
            // The catch takes Throwable, so errors as well as exceptions are swallowed here.
            original.call(runnable);
        } catch (Throwable ignored) {
        }
    }
}
