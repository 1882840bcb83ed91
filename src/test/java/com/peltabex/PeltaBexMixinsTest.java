package com.peltabex;

import static org.junit.jupiter.api.Assertions.*;

import com.copycatsplus.copycats.foundation.copycat.multistate.MaterialItemStorage;
import com.copycatsplus.copycats.foundation.copycat.multistate.MaterialItemStorage.MaterialItem;
import com.peltabex.mixin.PeltaBexMixinPlugin;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import mod.azure.azurelib.rewrite.animation.cache.AzIdentifiableItemStackAnimatorCache;
import mod.azure.azurelib.rewrite.animation.impl.AzItemAnimator;
import mod.azure.azurelib.rewrite.render.AzProvider;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_824;

import org.junit.jupiter.api.Test;

import shcm.shsupercm.fabric.citresewn.cit.CITContext;
import shcm.shsupercm.fabric.citresewn.defaults.cit.types.TypeItem;

import vazkii.botania.client.render.block_entity.FloatingFlowerBlockEntityRenderer;
import vazkii.botania.fabric.client.FabricClientXplatImpl;

class PeltaBexMixinsTest {

    /**
     * The stack and the CIT map share this one item, so the container's lookup by the stack's item
     * finds the mapped CIT.
     */
    private final class_1792 item = new class_1792();
    private final class_1799 stack = new class_1799(item);
    private final AzProvider<Object> provider = new AzProvider<>();
    private final class_4597 buffers = new class_4597();
    private final class_4587 matrices = new class_4587();

    @Test
    void modMixinsDoNotApplyWithoutTheirMod() {
        // The other tests show loaded mods' mixins (citresewn's through citresewn-defaults) applied.
        PeltaBexMixinPlugin plugin = new PeltaBexMixinPlugin();
        assertFalse(plugin.shouldApplyMixin("T", "com.peltabex.mixin.mods.azurelibarmor.M"));
        assertFalse(plugin.shouldApplyMixin("T", "com.peltabex.mixin.mods.create.M"));
    }

    @Test
    void worldlessRenderFailuresAreDroppedAndOthersStillCrash() {
        int[] renders = {0};
        Runnable failing = () -> {
            renders[0]++;
            throw new IllegalStateException();
        };
        // There is no world here, so the failure is expected to be dropped and this call must not
        // throw.
        class_824.tryRender(new class_2586(null), failing);
        // With a world, the failure must still reach the caller as the dispatcher's
        // IllegalStateException.
        assertThrows(IllegalStateException.class, () -> class_824.tryRender(new class_2586(new class_1937()), failing));
        class_824.tryRender(new class_2586(null), () -> renders[0]++);
        // The failing runnable ran twice and the counting one once, which gives 3, so each
        // runnable really ran before its failure was handled.
        assertEquals(3, renders[0]);
    }

    @Test
    void cacheAddGivesAStackWithoutIdOneAndKeepsIt() {
        AzIdentifiableItemStackAnimatorCache cache = AzIdentifiableItemStackAnimatorCache.getInstance();
        AzItemAnimator animator = new AzItemAnimator();
        // The stack starts without NBT, so this add is expected to write a fresh az_id for the
        // cache to key on.
        cache.add(stack, animator);
        UUID id = stack.method_7969().method_25926("az_id");
        // A second add must keep the existing id rather than draw a new random one, and the
        // animator stays reachable under that id.
        cache.add(stack, animator);
        assertEquals(id, stack.method_7969().method_25926("az_id"));
        assertSame(animator, cache.getOrNull(id));
    }

    @Test
    void provideAnimatorGivesAStackWithoutIdOneAndPassesOthers() {
        // The same animator comes back twice, so the first call stored it under an id that the
        // second call found again.
        assertSame(provider.provideAnimator(stack), provider.provideAnimator(stack));
        // Anything but an item stack gets null before the cache is touched.
        assertNull(provider.provideAnimator("not an item stack"));
    }

    @Test
    void getAnimatorOrNullAnswersNullWithoutId() {
        // This is expected to answer null rather than fail on the missing NBT, and the next
        // assertion checks that the lookup created none.
        assertNull(stack.getAnimatorOrNull());
        assertNull(stack.method_7969());
        // Once provideAnimator has given the stack an id, this lookup finds that same animator.
        assertSame(provider.provideAnimator(stack), stack.getAnimatorOrNull());
    }

    @Test
    void tessellateBlockDrawsNothingForANullLevel() {
        // The null level must be skipped without drawing, and the call with a level adds exactly
        // one state, hence a size of 1.
        new FabricClientXplatImpl().tessellateBlock(null, new class_2680(), new class_2338(), matrices, buffers, 0);
        new FabricClientXplatImpl().tessellateBlock(new class_1937(), new class_2680(), new class_2338(), matrices, buffers, 0);
        assertEquals(1, buffers.size());
    }

    @Test
    void renderFloatingIslandDrawsNothingForANullTileOrWorld() {
        // Neither a null tile nor a tile without a world may draw, so only the third call adds a
        // state.
        FloatingFlowerBlockEntityRenderer.renderFloatingIsland(null, 0, matrices, buffers, 0);
        FloatingFlowerBlockEntityRenderer.renderFloatingIsland(new class_2586(null), 0, matrices, buffers, 0);
        FloatingFlowerBlockEntityRenderer.renderFloatingIsland(new class_2586(new class_1937()), 0, matrices, buffers, 0);
        assertEquals(1, buffers.size());
    }

    @Test
    void citLookupsAnswerNullForANullContextOrStack() {
        TypeItem cit = new TypeItem();
        TypeItem.Container container = new TypeItem.Container(Map.of(item, cit));
        // A null context, not just a null stack, must give null.
        assertNull(container.getCIT(null, 0));
        assertNull(container.getRealTimeCIT(new CITContext(null)));
        // With a stack, both lookups still find the CIT mapped to its item.
        assertSame(cit, container.getCIT(new CITContext(stack), 0));
        assertSame(cit, container.getRealTimeCIT(new CITContext(stack)));
    }

    @Test
    void getMaterialItemFallsBackToAStoredItemThenToAir() {
        // Records compare their components, so the air expectation below matches only because
        // air's default state and the empty stack are single shared instances, and the state has
        // no equals of its own.
        MaterialItem stone = new MaterialItem(new class_2680(), stack, false);
        Map<String, MaterialItem> stored = new LinkedHashMap<>();
        stored.put("empty", null);
        stored.put("stone", stone);
        // The storage keeps this very map, so removing stone afterwards also leaves the storage
        // with only the null entry.
        MaterialItemStorage storage = new MaterialItemStorage(stored);
        assertSame(stone, storage.getMaterialItem("stone"));
        assertSame(stone, storage.getMaterialItem("empty"));
        stored.remove("stone");
        // With no non-null item left, the fallback is air's default state with the empty stack and
        // enableCT true.
        assertEquals(new MaterialItem(class_2246.field_10124.method_9564(), class_1799.field_8037, true),
                storage.getMaterialItem("empty"));
    }
}
