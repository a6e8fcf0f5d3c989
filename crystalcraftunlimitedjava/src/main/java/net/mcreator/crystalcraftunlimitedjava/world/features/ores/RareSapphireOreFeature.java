/*
 * Adds a rare sapphire ore to underground ore generation. On the mod bus, the register handler
 * registers the rule test type, builds an ore feature restricted to one dimension, configures it
 * and registers both. On the game bus, each biome load adds a supplier for the configured feature.
 * The static fields hand results between these steps and stay null until registration runs.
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
public class RareSapphireOreFeature {
	private static net.minecraft.world.gen.feature.Feature<OreFeatureConfig> feature = null;

	private static ConfiguredFeature<?, ?> configuredFeature = null;

	/**
	 * func_215180_a returns this, so it is null until registerFeature has run.
	 */
	private static IRuleTestType<RareSapphireOreFeatureRuleTest> CUSTOM_MATCH = null;

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class RareSapphireOreFeatureRuleTest extends RuleTest {
		static final RareSapphireOreFeatureRuleTest INSTANCE = new RareSapphireOreFeatureRuleTest();

		/**
		 * The test keeps no state, so decoding always gives INSTANCE and encoding writes no
		 * fields.
		 */
		static final Codec<RareSapphireOreFeatureRuleTest> codec = Codec.unit(() -> {
			return INSTANCE;
		});

		/**
		 * True only for the exact default state of one of four blocks. Comparison is by reference,
		 * so non-default states fail, || stops at the first match, and random is unused.
		 */
		@Override
		public boolean func_215181_a(BlockState blockAt, Random random) {
			boolean blockCriteria = false;
			blockCriteria = blockCriteria || blockAt == Blocks.field_150348_b.func_176223_P();
			blockCriteria = blockCriteria || blockAt == Blocks.field_196650_c.func_176223_P();
			blockCriteria = blockCriteria || blockAt == Blocks.field_196654_e.func_176223_P();
			blockCriteria = blockCriteria || blockAt == Blocks.field_196656_g.func_176223_P();
			return blockCriteria;
		}

		protected IRuleTestType<?> func_215180_a() {
			return CUSTOM_MATCH;
		}
	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class RareSapphireOreFeatureRegisterHandler {
		@SubscribeEvent
		public static void registerFeature(RegistryEvent.Register<net.minecraft.world.gen.feature.Feature<?>> event) {
			CUSTOM_MATCH = Registry.func_218322_a(Registry.field_218363_D,
					new ResourceLocation("crystalcraft_unlimited_java:rare_sapphire_ore_match"), () -> RareSapphireOreFeatureRuleTest.codec);
			// Ore feature that checks the dimension before handing off to standard ore generation.
			feature = new OreFeature(OreFeatureConfig.field_236566_a_) {
				@Override
				public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos, OreFeatureConfig config) {
					// Only a world keyed exactly World.field_234918_g_ proceeds; elsewhere false
					// is returned and nothing is placed.
					RegistryKey<World> dimensionType = world.func_201672_e().func_234923_W_();
					boolean dimensionCriteria = false;
					if (dimensionType == World.field_234918_g_)
						dimensionCriteria = true;
					if (!dimensionCriteria)
						return false;
					return super.func_241855_a(world, generator, rand, pos, config);
				}
			};
			// The configuration uses veins of size 3 of the ore block's default state, replacing
			// what the rule test accepts. Placement is built from TopSolidRangeConfig(0, 0, 8),
			// followed by chained calls ending in 4.
			configuredFeature = feature
					.func_225566_b_(new OreFeatureConfig(RareSapphireOreFeatureRuleTest.INSTANCE, CrystalcraftUnlimitedJavaModBlocks.RARE_SAPPHIRE_ORE.get().func_176223_P(), 3))
					.func_227228_a_(Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(0, 0, 8)))
					.func_242728_a().func_242731_b(4);
			event.getRegistry().register(feature.setRegistryName("rare_sapphire_ore_ores"));
			Registry.func_218322_a(WorldGenRegistries.field_243653_e, new ResourceLocation("crystalcraft_unlimited_java:rare_sapphire_ore_ores"), configuredFeature);
		}
	}

	/**
	 * No biome filter is applied, so the dimension check alone limits where the ore appears.
	 */
	@SubscribeEvent
	public static void addFeatureToBiomes(BiomeLoadingEvent event) {
		// The supplier reads configuredFeature when called, so it yields the field's value at that
		// moment.
		event.getGeneration().getFeatures(GenerationStage.Decoration.UNDERGROUND_ORES).add(() -> {
			return configuredFeature;
		});
	}
}
