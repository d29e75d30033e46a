// Stand-in for Minecraft's ElderGuardian.
package net.minecraft;

public class class_1550 extends class_1309 {}
