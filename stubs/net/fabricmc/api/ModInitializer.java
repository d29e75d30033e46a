// Stand-in for Fabric's ModInitializer entrypoint type.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
