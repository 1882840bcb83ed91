/*
 * Decides, per mixin class, whether the mixin may apply, by matching a ".mods.<id>." segment of
 * its fully qualified name against a list of mod ids and asking FabricLoader whether that mod is
 * loaded. Mixins outside every listed segment, such as the block entity dispatcher mixin, always
 * apply. The other config hooks do nothing or return null.
 */
package com.peltabex.mixin;

import java.util.List;
import java.util.Set;

import net.fabricmc.loader.api.FabricLoader;

import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.extensibility.IMixinConfigPlugin;
import org.spongepowered.asm.mixin.extensibility.IMixinInfo;

/**
 * Simple plugin that lets us keep all PeltaBex mixins in one config while
 * still making sure the mod-specific ones only attempt to apply when their
 * target mod is present at runtime.
 */
public final class PeltaBexMixinPlugin implements IMixinConfigPlugin {

    @Override
    public void onLoad(String mixinPackage) {
    }

    @Override
    public String getRefMapperConfig() {
        // Returning null leaves the refmap to the mixin config's own setting.
        return null;
    }

    @Override
    public boolean shouldApplyMixin(String targetClassName, String mixinClassName) {

        // Checks run top to bottom and the first match decides. The trailing dot keeps segments
        // apart: "com.peltabex.mixin.mods.azurelibarmor.X" does not contain ".mods.azurelib."
        // because "azurelib" is followed by "a", so that name reaches the azurelibarmor check
        // instead.
        if (mixinClassName.contains(".mods.azurelib.")) {
            return isModLoaded("azurelib");
        }

        if (mixinClassName.contains(".mods.azurelibarmor.")) {
            return isModLoaded("azurelibarmor");
        }

        if (mixinClassName.contains(".mods.ftbquests.")) {
            return isModLoaded("ftbquests");
        }

        if (mixinClassName.contains(".mods.ftblibrary.")) {
            return isModLoaded("ftblibrary");
        }

        if (mixinClassName.contains(".mods.ftbxmodcompat.")) {
            return isModLoaded("ftbxmodcompat");
        }

        if (mixinClassName.contains(".mods.fwaystones.")) {
            return isModLoaded("fwaystones");
        }

        // Either mod id is enough here, so the citresewn guards apply when only citresewn-defaults
        // is present.
        if (mixinClassName.contains(".mods.citresewn.")) {
            return isModLoaded("citresewn") || isModLoaded("citresewn-defaults");
        }

        if (mixinClassName.contains(".mods.botania.")) {
            return isModLoaded("botania");
        }

        if (mixinClassName.contains(".mods.iceberg.")) {
            return isModLoaded("iceberg");
        }

        if (mixinClassName.contains(".mods.legendarytooltips.")) {
            return isModLoaded("legendarytooltips");
        }

        if (mixinClassName.contains(".mods.copycats.")) {
            return isModLoaded("copycats");
        }

        if (mixinClassName.contains(".mods.kibe.")) {
            return isModLoaded("kibe");
        }

        if (mixinClassName.contains(".mods.create.")) {
            return isModLoaded("create");
        }

        // Any name without a listed segment falls through to true, so adding a new mod package
        // without a branch here makes its mixins apply unconditionally.
        return true;
    }

    @Override
    public void acceptTargets(Set<String> myTargets, Set<String> otherTargets) {
        // no-op
    }

    @Override
    public List<String> getMixins() {
        // Null adds no mixins beyond those listed in the config.
        return null;
    }

    @Override
    public void preApply(String targetClassName, ClassNode targetClass, String mixinClassName, IMixinInfo mixinInfo) {
        // no-op
    }

    @Override
    public void postApply(String targetClassName, ClassNode targetClass, String mixinClassName, IMixinInfo mixinInfo) {
        // no-op
    }

    /**
     * Each call goes through FabricLoader.getInstance(), with no caching in this class.
     */
    private static boolean isModLoaded(String modId) {
        return FabricLoader.getInstance().isModLoaded(modId);
    }
}
