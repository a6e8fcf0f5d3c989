/*
 * Places the mod's deepslate rhodium block in small underground veins and connects it to world
 * generation through Forge events. registerFeature, on the mod bus, creates the rule test type, a
 * dimension-gated ore feature and its configured form, and keeps all three in static fields.
 * addFeatureToBiomes, on the default bus, adds a supplier to every loading biome that reads
 * configuredFeature when it is invoked. Both the supplier and the rule test's type getter
 * therefore depend on registration having already run.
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
public class DeepslateRhodiumBlockFeature {
	/**
	 * Assigned only by registerFeature; null before that.
	 */
	private static Feature<OreFeatureConfig> feature = null;
	/**
	 * Read through the biome supplier at generation time rather than when the biome loads.
	 */
	private static ConfiguredFeature<?, ?> configuredFeature = null;

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class DeepslateRhodiumBlockFeatureRuleTest extends RuleTest {
		/**
		 * Single instance shared by the codec and the ore config.
		 */
		static final DeepslateRhodiumBlockFeatureRuleTest INSTANCE = new DeepslateRhodiumBlockFeatureRuleTest();
		/**
		 * Decoding always produces INSTANCE because the unit codec carries no data.
		 */
		static final Codec<DeepslateRhodiumBlockFeatureRuleTest> codec = Codec.unit(() -> DeepslateRhodiumBlockFeatureRuleTest.INSTANCE);

		// Blocks the ore is allowed to replace
		public boolean func_215181_a(BlockState blockAt, Random random) {
			// Set to true by any matching check and never reset, so the four checks act as an OR.
			// Matching uses reference equality with default states, so for example a variant of
			// one of these blocks whose properties differ from its default is rejected.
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
		 * Returns CUSTOM_MATCH, which is null if called before registerFeature.
		 */
		protected IRuleTestType<?> func_215180_a() {
			return CUSTOM_MATCH;
		}
	}

	private static IRuleTestType<DeepslateRhodiumBlockFeatureRuleTest> CUSTOM_MATCH = null;
	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class DeepslateRhodiumBlockFeatureRegisterHandler {
		@SubscribeEvent
		public static void registerFeature(RegistryEvent.Register<Feature<?>> event) {
			// The test type is registered first so that CUSTOM_MATCH is set before the config
			// holding INSTANCE is created.
			CUSTOM_MATCH = Registry.func_218322_a(Registry.field_218363_D, new ResourceLocation("crystalcraft_unlimited_java:deepslate_rhodium_block_match"),
					() -> DeepslateRhodiumBlockFeatureRuleTest.codec);
			feature = new OreFeature(OreFeatureConfig.field_236566_a_) {
				// Outside the required dimension this returns false and places no block; inside
				// it, OreFeature does all the work with the given config.
				@Override
				public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos, OreFeatureConfig config) {
					// Only generate in the Overworld
					RegistryKey<World> dimensionType = world.func_201672_e().func_234923_W_();
					boolean dimensionCriteria = false;
					if (dimensionType == World.field_234918_g_)
						dimensionCriteria = true;
					if (!dimensionCriteria)
						return false;
					return super.func_241855_a(world, generator, rand, pos, config);
				}
			};
			// Vein size here is 3, smaller than the prism ore's 4, and the range config uses
			// bottom offset 0, top offset 0 and maximum 5. The final chained argument is 2.
			configuredFeature = feature
					.func_225566_b_(
							new OreFeatureConfig(DeepslateRhodiumBlockFeatureRuleTest.INSTANCE, CrystalcraftUnlimitedJavaModBlocks.DEEPSLATE_RHODIUM_BLOCK.get().func_176223_P(), 3))
					.func_227228_a_(Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(0, 0, 5))).func_242728_a().func_242731_b(2);
			// The path deepslate_rhodium_block_ores names both this Forge entry and the
			// configured-feature entry on the next line.
			event.getRegistry().register(feature.setRegistryName("deepslate_rhodium_block_ores"));
			Registry.func_218322_a(WorldGenRegistries.field_243653_e, new ResourceLocation("crystalcraft_unlimited_java:deepslate_rhodium_block_ores"), configuredFeature);
		}
	}

	@SubscribeEvent
	public static void addFeatureToBiomes(BiomeLoadingEvent event) {
		// Every biome receives the feature in the underground ores stage; only the dimension check
		// inside the feature restricts placement.
		event.getGeneration().getFeatures(GenerationStage.Decoration.UNDERGROUND_ORES).add(() -> configuredFeature);
	}
}
