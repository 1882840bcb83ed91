// Stand-in for Minecraft's client main: makes each call that PeltaBex patches and prints the answer.
package net.minecraft.client.main;

import com.copycatsplus.copycats.foundation.copycat.multistate.MaterialItemStorage;

import java.util.Map;
import java.util.function.Supplier;

import mod.azure.azurelib.rewrite.animation.cache.AzIdentifiableItemStackAnimatorCache;
import mod.azure.azurelib.rewrite.animation.impl.AzItemAnimator;
import mod.azure.azurelib.rewrite.render.AzProvider;

import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_824;

import shcm.shsupercm.fabric.citresewn.cit.CITContext;
import shcm.shsupercm.fabric.citresewn.defaults.cit.types.TypeItem;

import vazkii.botania.client.render.block_entity.FloatingFlowerBlockEntityRenderer;
import vazkii.botania.fabric.client.FabricClientXplatImpl;

public final class Main {

    /**
     * Reads no arguments and launches no game, unlike Minecraft's main, and returns after printing
     * its nine calls.
     */
    public static void main(String[] args) {
        class_4597 buffers = new class_4597();
        show("tryRender with no world", () -> {
            class_824.tryRender(new class_2586(null), () -> {
                throw new IllegalStateException();
            });
            return "rendered";
        });
        show("animator cache add", () -> {
            AzIdentifiableItemStackAnimatorCache.getInstance().add(new class_1799(null), new AzItemAnimator());
            return "added";
        });
        show("provideAnimator", () -> new AzProvider<>().provideAnimator(new class_1799(null)));
        show("getAnimatorOrNull", () -> new class_1799(null).getAnimatorOrNull());
        show("tessellateBlock with null level", () -> {
            new FabricClientXplatImpl().tessellateBlock(null, new class_2680(), new class_2338(), new class_4587(), buffers, 0);
            return buffers;
        });
        show("renderFloatingIsland with null tile", () -> {
            FloatingFlowerBlockEntityRenderer.renderFloatingIsland(null, 0, new class_4587(), buffers, 0);
            return buffers;
        });
        show("getCIT with null stack", () -> new TypeItem.Container(Map.of()).getCIT(new CITContext(null), 0));
        show("getRealTimeCIT with null stack", () -> new TypeItem.Container(Map.of()).getRealTimeCIT(new CITContext(null)));
        show("getMaterialItem with none stored", () -> new MaterialItemStorage(Map.of()).getMaterialItem("a"));
    }

    private static void show(String call, Supplier<Object> game) {
        try {
            System.out.println(call + ": " + game.get());
        } catch (RuntimeException e) {
            System.out.println(call + ": crash, " + e);
        }
    }
}
