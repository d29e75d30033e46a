/*
 * Fabric common entry point whose onInitialize only logs a startup line; MOD_ID also names the
 * logger used by ClientInit.
 */
package com.example.template;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TemplateMod implements ModInitializer {
    public static final String MOD_ID = "template-mod";
    private static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("Template Mod (Fabric) initializing...");
    }
    
}
