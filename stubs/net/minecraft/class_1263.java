// Stand-in for Minecraft's Container.
package net.minecraft;

public interface class_1263 {}
