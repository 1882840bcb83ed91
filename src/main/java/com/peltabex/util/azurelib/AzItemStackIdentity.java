package com.peltabex.util.azurelib;

import java.util.UUID;

import net.minecraft.class_1799;
import net.minecraft.class_2487;

/**
 * AzureLib keys each item stack's animator by a UUID kept in the stack's NBT under "az_id".
 */
public final class AzItemStackIdentity {

    private static final String AZ_ID = "az_id";

    /** Whether the stack carries an Azure id; this creates no NBT. */
    public static boolean has(class_1799 stack) {
        class_2487 nbt = stack.method_7969();
        return nbt != null && nbt.method_25928(AZ_ID);
    }

    /** Gives a stack without an Azure id a new random one; an id it already has is kept. */
    public static void ensure(class_1799 stack) {
        if (!has(stack)) {
            stack.method_7948().method_25927(AZ_ID, UUID.randomUUID());
        }
    }
}
