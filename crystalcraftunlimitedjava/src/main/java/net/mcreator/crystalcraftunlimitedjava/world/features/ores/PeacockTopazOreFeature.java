/*
 * Adds an ore vein to world generation in the same way as the peacock ore block feature, but
 * places a different block with other numbers. The registry handler stores a rule test that
 * accepts four block states, an OreFeature limited to one world key, and a configured feature with
 * vein size 4 and a 0 to 22 range. addFeatureToBiomes then hands a lazy supplier of that
 * configured feature to the underground-ores stage of every biome.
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

/**
 * With no bus given, this subscribes addFeatureToBiomes to the Forge event bus.
 */
@Mod.EventBusSubscriber
public class PeacockTopazOreFeature {
	/**
	 * All three fields are null until registerFeature assigns them, and the rule test, the feature
	 * and the biome supplier all depend on that.
	 */
	private static Feature<OreFeatureConfig> feature = null;
	private static ConfiguredFeature<?, ?> configuredFeature = null;
	private static IRuleTestType<PeacockTopazOreFeatureRuleTest> CUSTOM_MATCH = null;

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class PeacockTopazOreFeatureRuleTest extends RuleTest {
		/**
		 * One stateless instance, shared by the ore config and the codec.
		 */
		static final PeacockTopazOreFeatureRuleTest INSTANCE = new PeacockTopazOreFeatureRuleTest();

		static final Codec<PeacockTopazOreFeatureRuleTest> codec = Codec.unit(() -> INSTANCE);

		/**
		 * Matches only when blockAt is identical to the func_176223_P state of one of the four
		 * blocks. Several checks can set the flag, but the result is still a plain true or false,
		 * and random plays no part.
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

		/**
		 * This is null until registerFeature has stored the type.
		 */
		protected IRuleTestType<?> func_215180_a() {
			return CUSTOM_MATCH;
		}
	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class PeacockTopazOreFeatureRegisterHandler {
		@SubscribeEvent
		public static void registerFeature(RegistryEvent.Register<Feature<?>> event) {
			// CUSTOM_MATCH receives the value returned for the peacock_topaz_ore_match key. The
			// supplier returns the unit codec, so decoding always yields INSTANCE.
			CUSTOM_MATCH = Registry.func_218322_a(Registry.field_218363_D,
					new ResourceLocation("crystalcraft_unlimited_java:peacock_topaz_ore_match"),
					() -> PeacockTopazOreFeatureRuleTest.codec);

			feature = new OreFeature(OreFeatureConfig.field_236566_a_) {
				public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos,
						OreFeatureConfig config) {
					// When the world key is not World.field_234918_g_, the method returns false
					// before super runs, so veins appear only in that one world.
					RegistryKey<World> dimensionType = world.func_201672_e().func_234923_W_();
					boolean dimensionCriteria = false;

					if (dimensionType == World.field_234918_g_)
						dimensionCriteria = true;

					if (!dimensionCriteria)
						return false;
					return super.func_241855_a(world, generator, rand, pos, config);
				}
			};

			// Here the vein size is 4 and the range is TopSolidRangeConfig(0, 0, 22).
			// func_242731_b gets 3, while the peacock ore block feature passes 4.
			configuredFeature = feature
					.func_225566_b_(new OreFeatureConfig(PeacockTopazOreFeatureRuleTest.INSTANCE,
							CrystalcraftUnlimitedJavaModBlocks.PEACOCK_TOPAZ_ORE.get().func_176223_P(), 4))
					.func_227228_a_(Placement.field_242907_l
							.func_227446_a_(new TopSolidRangeConfig(0, 0, 22)))
					.func_242728_a().func_242731_b(3);

			// Registers the feature as peacock_topaz_ore_ores and the configured feature under the
			// same path in the mod namespace.
			event.getRegistry().register(feature.setRegistryName("peacock_topaz_ore_ores"));
			Registry.func_218322_a(WorldGenRegistries.field_243653_e,
					new ResourceLocation("crystalcraft_unlimited_java:peacock_topaz_ore_ores"), configuredFeature);
		}
	}

	@SubscribeEvent
	public static void addFeatureToBiomes(BiomeLoadingEvent event) {
		// The supplier defers reading configuredFeature until world generation calls it.
		event.getGeneration().getFeatures(GenerationStage.Decoration.UNDERGROUND_ORES).add(() -> configuredFeature);
	}
}
