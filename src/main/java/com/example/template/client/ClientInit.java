/*
 * Fabric client entry point that only logs a startup line, using a logger named by
 * TemplateMod.MOD_ID so both initializers share that name.
 */
package com.example.template.client;

import com.example.template.TemplateMod;

import net.fabricmc.api.ClientModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ClientInit implements ClientModInitializer {
    private static final Logger LOGGER = LoggerFactory.getLogger(TemplateMod.MOD_ID);

    @Override
    public void onInitializeClient() {
        LOGGER.info("Template Mod client initializing (Fabric)...");
    }
}
