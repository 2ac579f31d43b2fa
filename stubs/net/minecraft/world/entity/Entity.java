// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

public class Entity {
    public boolean onGround, inWater;
    private final boolean[] sharedFlags = new boolean[8];
    private Pose pose = Pose.STANDING;

    protected void setSharedFlag(int index, boolean value) { sharedFlags[index] = value; }
    protected boolean getSharedFlag(int index) { return sharedFlags[index]; }
    public boolean onGround() { return onGround; }
    public boolean isInWater() { return inWater; }
    public Pose getPose() { return pose; }
    public void setPose(Pose pose) { this.pose = pose; }
}
