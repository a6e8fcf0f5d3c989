/*
 * Builds and registers an overworld-restricted OreFeature whose configured form, vein size 6, is
 * handed to every biome's underground ores stage. Registration in the mod-bus handler fills static
 * fields. The game-bus biome handler and the rule test only read those fields, through a supplier
 * and through func_215180_a. A position is accepted when its block is exactly the default state of
 * one of four listed blocks.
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
public class DeepslateChrysoliteOreFeature {
	private static Feature<OreFeatureConfig> feature = null;
	private static ConfiguredFeature<?, ?> configuredFeature = null;
	/**
	 * Holds the rule test type once registered. Until then func_215180_a returns null.
	 */
	private static IRuleTestType<DeepslateChrysoliteOreFeatureRuleTest> CUSTOM_MATCH = null;

	@SubscribeEvent
	public static void addFeatureToBiomes(BiomeLoadingEvent event) {
		// The supplier defers reading configuredFeature until generation, so the order of biome
		// loading against registration does not freeze a null into the biome.
		event.getGeneration().getFeatures(GenerationStage.Decoration.UNDERGROUND_ORES).add(() -> configuredFeature);
	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class DeepslateChrysoliteOreFeatureRegisterHandler {
		@SubscribeEvent
		public static void registerFeature(RegistryEvent.Register<Feature<?>> event) {
			// The rule test type is registered under its own match id, before the configured
			// feature that refers to the rule test is created.
			CUSTOM_MATCH = Registry.func_218322_a(Registry.field_218363_D, new ResourceLocation("crystalcraft_unlimited_java:deepslate_chrysolite_ore_match"),
					() -> DeepslateChrysoliteOreFeatureRuleTest.codec);
			// An anonymous subclass wraps the parent placement with a world check and leaves vein
			// shaping to OreFeature.
			feature = new OreFeature(OreFeatureConfig.field_236566_a_) {
				@Override
				public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos, OreFeatureConfig config) {
					// Only generate in the overworld
					RegistryKey<World> dimensionType = world.func_201672_e().func_234923_W_();
					// Stays false unless the key equals World.field_234918_g_ by reference. Then
					// the method returns false and nothing is placed.
					boolean dimensionCriteria = false;
					if (dimensionType == World.field_234918_g_)
						dimensionCriteria = true;
					if (!dimensionCriteria)
						return false;
					return super.func_241855_a(world, generator, rand, pos, config);
				}
			};
			// Vein size 6 with a TopSolidRangeConfig of bottom offset 0, top offset 0 and maximum
			// 8. func_242731_b receives 1 here, against 3 in the black opal and cadmium features.
			configuredFeature = feature
					.func_225566_b_(
							new OreFeatureConfig(DeepslateChrysoliteOreFeatureRuleTest.INSTANCE, CrystalcraftUnlimitedJavaModBlocks.DEEPSLATE_CHRYSOLITE_ORE.get().func_176223_P(), 6))
					.func_227228_a_(Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(0, 0, 8))).func_242728_a().func_242731_b(1);
			event.getRegistry().register(feature.setRegistryName("deepslate_chrysolite_ore_ores"));
			// The id must match the bare name used for the feature above, within the
			// crystalcraft_unlimited_java namespace.
			Registry.func_218322_a(WorldGenRegistries.field_243653_e, new ResourceLocation("crystalcraft_unlimited_java:deepslate_chrysolite_ore_ores"), configuredFeature);
		}
	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class DeepslateChrysoliteOreFeatureRuleTest extends RuleTest {
		static final DeepslateChrysoliteOreFeatureRuleTest INSTANCE = new DeepslateChrysoliteOreFeatureRuleTest();
		/**
		 * Encodes nothing and decodes to the singleton, so every use of this test is the same
		 * object.
		 */
		static final Codec<DeepslateChrysoliteOreFeatureRuleTest> codec = Codec.unit(() -> {
			return INSTANCE;
		});

		// Blocks the ore is allowed to replace
		public boolean func_215181_a(BlockState blockAt, Random random) {
			// The flag starts false and only the four reference-equality checks can raise it. For
			// example, a default state of Blocks.field_196654_e gives true, and a non-default
			// state of it gives false.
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
		 * Gives the type stored by registerFeature, which ties the test to its codec.
		 */
		protected IRuleTestType<?> func_215180_a() {
			return CUSTOM_MATCH;
		}
	}
}
