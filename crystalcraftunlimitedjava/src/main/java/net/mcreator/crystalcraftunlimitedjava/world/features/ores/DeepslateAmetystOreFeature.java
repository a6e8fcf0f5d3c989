/*
 * Puts a deepslate ametyst ore vein into the underground ore stage of every biome load event.
 * Veins are placed only in the dimension whose key is World.field_234918_g_. On the mod bus,
 * registerFeature sets three static fields in turn: the rule-test type, the OreFeature subclass
 * and the configured feature built from it. On the Forge bus, addFeatureToBiomes gives biomes a
 * supplier of that configured feature. The supplier is null unless registration has already run.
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
public class DeepslateAmetystOreFeature {
	/**
	 * Null until registerFeature assigns it during the Feature registry event.
	 */
	private static Feature<OreFeatureConfig> feature = null;
	private static ConfiguredFeature<?, ?> configuredFeature = null;
	/**
	 * Filled with the type returned by Registry.func_218322_a; func_215180_a returns null if it is
	 * read before that.
	 */
	private static IRuleTestType<DeepslateAmetystOreFeatureRuleTest> CUSTOM_MATCH = null;

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class DeepslateAmetystOreFeatureRuleTest extends RuleTest {
		/**
		 * The only instance: the codec returns it and the ore config below uses it.
		 */
		static final DeepslateAmetystOreFeatureRuleTest INSTANCE = new DeepslateAmetystOreFeatureRuleTest();
		/**
		 * Codec.unit stores nothing, so every decode gives back INSTANCE.
		 */
		static final Codec<DeepslateAmetystOreFeatureRuleTest> codec = Codec.unit(() -> {
			return INSTANCE;
		});

		/**
		 * Uses == on BlockState, so only the exact default state of each of the four blocks
		 * passes; a non-default state of the same block does not. Any single match makes the
		 * result true.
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
		 * Returns the registered rule-test type, which is only available after registerFeature has
		 * run.
		 */
		protected IRuleTestType<?> func_215180_a() {
			return CUSTOM_MATCH;
		}
	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class DeepslateAmetystOreFeatureRegisterHandler {
		@SubscribeEvent
		public static void registerFeature(RegistryEvent.Register<Feature<?>> event) {
			// The codec is passed as a supplier, and the return value is the registered type that
			// is kept for func_215180_a.
			CUSTOM_MATCH = Registry.func_218322_a(Registry.field_218363_D,
					new ResourceLocation("crystalcraft_unlimited_java:deepslate_ametyst_ore_match"),
					() -> DeepslateAmetystOreFeatureRuleTest.codec);
			feature = new OreFeature(OreFeatureConfig.field_236566_a_) {
				@Override
				public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos,
						OreFeatureConfig config) {
					// Only generate in the Overworld
					RegistryKey<World> dimensionType = world.func_201672_e().func_234923_W_();
					boolean dimensionCriteria = false;
					// Compares the key by identity; for any other dimension the method returns
					// false and places nothing, otherwise OreFeature's placement runs.
					if (dimensionType == World.field_234918_g_)
						dimensionCriteria = true;
					if (!dimensionCriteria)
						return false;
					return super.func_241855_a(world, generator, rand, pos, config);
				}
			};
			// Veins of 6 blocks of the mod ore's default state. With TopSolidRangeConfig(0, 0, 8)
			// the height is nextInt(8) + 0, which is 0 to 7. func_242728_a is applied, then
			// func_242731_b with 2 rather than 1.
			configuredFeature = feature
					.func_225566_b_(new OreFeatureConfig(DeepslateAmetystOreFeatureRuleTest.INSTANCE,
							CrystalcraftUnlimitedJavaModBlocks.DEEPSLATE_AMETYST_ORE.get().func_176223_P(), 6))
					.func_227228_a_(
							Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(0, 0, 8)))
					.func_242728_a().func_242731_b(2);
			// Registered by bare path here; the configured feature is then registered separately
			// under the explicit crystalcraft_unlimited_java namespace.
			event.getRegistry().register(feature.setRegistryName("deepslate_ametyst_ore_ores"));
			Registry.func_218322_a(WorldGenRegistries.field_243653_e,
					new ResourceLocation("crystalcraft_unlimited_java:deepslate_ametyst_ore_ores"), configuredFeature);
		}
	}

	@SubscribeEvent
	public static void addFeatureToBiomes(BiomeLoadingEvent event) {
		// The lambda defers the read of configuredFeature until world generation asks for it.
		event.getGeneration().getFeatures(GenerationStage.Decoration.UNDERGROUND_ORES)
				.add(() -> configuredFeature);
	}
}
