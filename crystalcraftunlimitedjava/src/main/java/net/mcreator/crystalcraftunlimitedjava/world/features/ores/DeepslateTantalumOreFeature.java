/*
 * Sets up a deepslate tantalum ore feature, with registration on the mod bus and biome attachment
 * on the default bus. registerFeature registers the rule-test type and creates an OreFeature
 * subclass gated on one world key. It then configures veins of size 3 with range maximum 5 and a
 * final count argument of 3, and registers the feature and the configured feature.
 * addFeatureToBiomes adds a lazy supplier of configuredFeature to each biome's underground-ores
 * list, relying on registerFeature having filled that field first.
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
public class DeepslateTantalumOreFeature {
	/**
	 * Built and registered by registerFeature; the configured feature wraps it.
	 */
	private static Feature<OreFeatureConfig> feature = null;
	private static ConfiguredFeature<?, ?> configuredFeature = null;
	/**
	 * Stays null until registration; the rule test hands it out as its type.
	 */
	private static IRuleTestType<DeepslateTantalumOreFeatureRuleTest> CUSTOM_MATCH = null;

	@SubscribeEvent
	public static void addFeatureToBiomes(BiomeLoadingEvent event) {
		// Each loading biome gets a supplier for the same static field, so all biomes share one
		// configured feature instance.
		event.getGeneration().getFeatures(GenerationStage.Decoration.UNDERGROUND_ORES)
				.add(() -> DeepslateTantalumOreFeature.configuredFeature);
	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class DeepslateTantalumOreFeatureRuleTest extends RuleTest {
		static final DeepslateTantalumOreFeatureRuleTest INSTANCE = new DeepslateTantalumOreFeatureRuleTest();
		/**
		 * Codec.unit ignores its input and returns INSTANCE, so any decoded rule is this
		 * singleton.
		 */
		static final Codec<DeepslateTantalumOreFeatureRuleTest> codec = Codec
				.unit(() -> DeepslateTantalumOreFeatureRuleTest.INSTANCE);

		/**
		 * Four accepted default states, checked by identity; order does not matter since any match
		 * sets true and none resets it.
		 */
		public boolean func_215181_a(BlockState blockAt, Random random) {
			boolean blockCriteria = false;
			if (blockAt == Blocks.field_150348_b.func_176223_P())
				blockCriteria = true;
			if (blockAt == Blocks.field_196650_c.func_176223_P())
				blockCriteria = true;
			if (blockAt == Blocks.field_196654_e.func_176223_P())
				blockCriteria = true;
			if (blockAt == Blocks.field_196656_g.func_176223_P())
				blockCriteria = true;
			return blockCriteria;
		}

		protected IRuleTestType<?> func_215180_a() {
			// Returns null if called before registerFeature has run.
			return DeepslateTantalumOreFeature.CUSTOM_MATCH;
		}
	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class DeepslateTantalumOreFeatureRegisterHandler {
		@SubscribeEvent
		public static void registerFeature(RegistryEvent.Register<Feature<?>> event) {
			// This runs first, so the rule test's type exists before the config holding that test
			// is built.
			DeepslateTantalumOreFeature.CUSTOM_MATCH = Registry.func_218322_a(Registry.field_218363_D,
					new ResourceLocation("crystalcraft_unlimited_java:deepslate_tantalum_ore_match"),
					() -> DeepslateTantalumOreFeatureRuleTest.codec);
			DeepslateTantalumOreFeature.feature = new OreFeature(OreFeatureConfig.field_236566_a_) {
				@Override
				public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos,
						OreFeatureConfig config) {
					// The world key comes from the level underlying the seed reader.
					RegistryKey<World> dimensionType = world.func_201672_e().func_234923_W_();
					boolean dimensionCriteria = false;
					if (dimensionType == World.field_234918_g_)
						dimensionCriteria = true;
					// For any other world, return false with nothing placed.
					if (!dimensionCriteria)
						return false;
					// For a matching world, run the standard OreFeature generation with the given
					// config.
					return super.func_241855_a(world, generator, rand, pos, config);
				}
			};
			// Default state of the ore block, vein size 3, range config with bottom offset 0, top
			// offset 0 and maximum 5, and 3 passed to the final call.
			DeepslateTantalumOreFeature.configuredFeature = DeepslateTantalumOreFeature.feature
					.func_225566_b_(new OreFeatureConfig(DeepslateTantalumOreFeatureRuleTest.INSTANCE,
							CrystalcraftUnlimitedJavaModBlocks.DEEPSLATE_TANTALUM_ORE.get().func_176223_P(), 3))
					.func_227228_a_(
							Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(0, 0, 5)))
					.func_242728_a()
					.func_242731_b(3);
			// The Forge registry gets the feature under "deepslate_tantalum_ore_ores"; the
			// world-gen registry entry below reuses that path with the namespace spelled out.
			event.getRegistry()
					.register(DeepslateTantalumOreFeature.feature.setRegistryName("deepslate_tantalum_ore_ores"));
			// This registration depends on configuredFeature having been assigned just above; if
			// the order were swapped, null would be registered.
			Registry.func_218322_a(WorldGenRegistries.field_243653_e,
					new ResourceLocation("crystalcraft_unlimited_java:deepslate_tantalum_ore_ores"),
					DeepslateTantalumOreFeature.configuredFeature);
		}
	}
}
