package com.example.elytrahopper;

import net.fabricmc.api.ClientModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The main client-side entry point for the Elytra Hopping mod.
 *
 * The hopping itself is done by the mixins: while an elytra is worn and the jump key is held
 * in mid-air, fall-flying is kept up or started again.
 */
public class ElytraHopper implements ClientModInitializer {

    /**
     * Mod Identifier
     */
    public static final String MOD_ID = "elytrahopper";
    /**
     * Shared logger named after the mod id, so every message from the mod carries that tag.
     */
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitializeClient() {
        // This only logs a start-up line; the hopping behaviour itself comes from the mixins.
        LOGGER.info("Elytra Hopper (26.1.1) Initialized with Java 25!");
    }
}
