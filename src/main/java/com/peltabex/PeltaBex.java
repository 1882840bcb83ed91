/*
 * Registers a Fabric client entry point whose initializer does nothing; MOD_ID holds the mod id
 * string.
 */
package com.peltabex;

import net.fabricmc.api.ClientModInitializer;

public class PeltaBex implements ClientModInitializer {

    public static final String MOD_ID = "peltabex";

    @Override
    public void onInitializeClient() {
    }
}
