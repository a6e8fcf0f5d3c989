/*
 * Generates enderium ore veins in one dimension only, replacing a single kind of block. A mod-bus
 * handler first registers a rule-test type. It then creates an OreFeature that checks the
 * dimension, configures it with vein size and placement, and registers the feature and its
 * configured form. A game-bus listener gives each loading biome a supplier of the configured
 * feature in the underground-ore stage. The shared static fields are null until that handler runs.
 */
package net.mcreator.crystalcraftunlimitedjava.world.features.ores;

import com.mojang.serialization.Codec;

import java.util.Random;

import net.mcreator.crystalcraftunlimitedjava.init.CrystalcraftUnlimitedJavaModBlocks;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.registry.Registry;
import net.minecraft.util.registry.WorldGenRegistries;
import net.minecraft.world.ISeedReader;
import net.minecraft.world.World;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.GenerationStage;
import net.minecraft.world.gen.feature.ConfiguredFeature;
import net.minecraft.world.gen.feature.Feature;
import net.minecraft.world.gen.feature.OreFeature;
import net.minecraft.world.gen.feature.OreFeatureConfig;
import net.minecraft.world.gen.feature.template.IRuleTestType;
import net.minecraft.world.gen.feature.template.RuleTest;
import net.minecraft.world.gen.placement.Placement;
import net.minecraft.world.gen.placement.TopSolidRangeConfig;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.world.BiomeLoadingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class EnderiumOreFeature {
	/**
	 * Assigned in registerFeature and wrapped there by configuredFeature.
	 */
	private static Feature<OreFeatureConfig> feature = null;
	/**
	 * Handed out by the biome supplier; null before registration.
	 */
	private static ConfiguredFeature<?, ?> configuredFeature = null;
	/**
	 * The rule test's type, null until registerFeature stores it.
	 */
	private static IRuleTestType<EnderiumOreFeatureRuleTest> CUSTOM_MATCH = null;

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class EnderiumOreFeatureRuleTest extends RuleTest {
		/**
		 * Sole instance; the unit codec always returns it.
		 */
		static final EnderiumOreFeatureRuleTest INSTANCE = new EnderiumOreFeatureRuleTest();
		static final Codec<EnderiumOreFeatureRuleTest> codec = Codec.unit(() -> {
			return EnderiumOreFeatureRuleTest.INSTANCE;
		});

		/**
		 * True only when the state is, by reference, the default state of one block; other states
		 * of that block fail, and the random source is ignored.
		 */
		public boolean func_215181_a(BlockState blockAt, Random random) {
			boolean blockCriteria = false;
			if (blockAt == Blocks.field_150377_bs.func_176223_P())
				blockCriteria = true;
			return blockCriteria;
		}

		/**
		 * Reads the outer static field, so it returns null if called before registration.
		 */
		protected IRuleTestType<?> func_215180_a() {
			return CUSTOM_MATCH;
		}
	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class EnderiumOreFeatureRegisterHandler {
		@SubscribeEvent
		public static void registerFeature(RegistryEvent.Register<Feature<?>> event) {
			// Registered before the config is built, so the rule test's type already exists.
			CUSTOM_MATCH = Registry.func_218322_a(Registry.field_218363_D, new ResourceLocation("crystalcraft_unlimited_java:enderium_ore_match"),
					() -> EnderiumOreFeatureRuleTest.codec);
			// Adds only a dimension gate in front of normal ore placement.
			feature = new OreFeature(OreFeatureConfig.field_236566_a_) {
				public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos, OreFeatureConfig config) {
					boolean dimensionCriteria = false;
					RegistryKey<World> dimensionType = world.func_201672_e().func_234923_W_();
					// Compares the world's key by reference with World.field_234920_i_, a
					// different key from the one used by the deepslate ore features.
					if (dimensionType == World.field_234920_i_)
						dimensionCriteria = true;
					// Other dimensions return false at once, so the parent never places ore there.
					if (!dimensionCriteria)
						return false;
					return super.func_241855_a(world, generator, rand, pos, config);
				}
			};
			// Vein size 6, larger than the deepslate ores' 3, with range config (0, 0, 128) and a
			// trailing count argument of 4.
			configuredFeature = feature.func_225566_b_(new OreFeatureConfig(EnderiumOreFeatureRuleTest.INSTANCE,
					CrystalcraftUnlimitedJavaModBlocks.ENDERIUM_ORE.get().func_176223_P(), 6)).func_227228_a_(Placement.field_242907_l.func_227446_a_(
					new TopSolidRangeConfig(0, 0, 128))).func_242728_a().func_242731_b(4);
			// Names and registers the same instance that configuredFeature wraps.
			event.getRegistry().register(feature.setRegistryName("enderium_ore_ores"));
			// Reuses the feature's path under the mod namespace.
			Registry.func_218322_a(WorldGenRegistries.field_243653_e, new ResourceLocation("crystalcraft_unlimited_java:enderium_ore_ores"),
					configuredFeature);
		}
	}

	@SubscribeEvent
	public static void addFeatureToBiomes(BiomeLoadingEvent event) {
		// The supplier reads configuredFeature at call time, and no biome filter is applied.
		event.getGeneration().getFeatures(GenerationStage.Decoration.UNDERGROUND_ORES).add(() -> EnderiumOreFeature.configuredFeature);
	}

}
