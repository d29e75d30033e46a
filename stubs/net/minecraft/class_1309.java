// Stand-in for Minecraft's LivingEntity.
package net.minecraft;

public class class_1309 extends class_1297 {
    private float health = 20.0F;

    public class_1309() { super(null, null); }

    public float method_6032() { return health; }

    /**
     * Subtracts the raw amount; Minecraft also applies armor and invulnerability.
     */
    public boolean method_5643(class_1282 source, float amount) {
        if (health <= 0)
            return false;
        health -= amount;
        if (health <= 0)
            method_6078(source);
        return true;
    }

    public void method_6078(class_1282 source) {}
}
