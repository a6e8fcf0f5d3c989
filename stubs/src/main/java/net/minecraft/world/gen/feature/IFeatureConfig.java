// Stand-in for the game (1.16.5 API), not the real thing.
package net.minecraft.world.gen.feature;

public interface IFeatureConfig {
}
