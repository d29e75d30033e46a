// Stand-in for Fabric's ClientModInitializer entrypoint type.
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
