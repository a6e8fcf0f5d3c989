/*
 * Adds sapphire ore veins, using SAPHIRE_ORE, to the underground ore stage, and only in one
 * dimension. registerFeature, on the mod bus, registers the rule-test type, builds the OreFeature
 * subclass and the configured feature derived from it, and registers both. addFeatureToBiomes, on
 * the Forge bus, gives each biome a supplier that reads configuredFeature when called. The static
 * fields are filled only in registerFeature, so the supplier and func_215180_a give null before
 * that handler has run.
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
public class SaphireOreFeature {
	/**
	 * Set in registerFeature to the anonymous OreFeature, from which configuredFeature is then
	 * built.
	 */
	private static Feature<OreFeatureConfig> feature = null;
	private static ConfiguredFeature<?, ?> configuredFeature = null;
	@SubscribeEvent
	public static void addFeatureToBiomes(BiomeLoadingEvent event) {
		// Since the supplier reads the field when invoked rather than when added, the registration
		// handler needs to have run before generation calls it, or it yields null.
		event.getGeneration().getFeatures(GenerationStage.Decoration.UNDERGROUND_ORES)
				.add(() -> configuredFeature);
	}

	// Matches stone as the replaceable block
	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class SaphireOreFeatureRuleTest extends RuleTest {
		/**
		 * Shared singleton that both the codec and the configured feature use.
		 */
		static final SaphireOreFeatureRuleTest INSTANCE = new SaphireOreFeatureRuleTest();
		static final Codec<SaphireOreFeatureRuleTest> codec = Codec.unit(() -> {
			return SaphireOreFeatureRuleTest.INSTANCE;
		});

		public boolean func_215181_a(BlockState blockAt, Random random) {
			boolean blockCriteria = false;
			// Reference comparison against one state: only the object that func_176223_P returns
			// for Blocks.field_150348_b makes this true. Every other state is rejected.
			if (blockAt == Blocks.field_150348_b.func_176223_P())
			blockCriteria = true;
			return blockCriteria;
		}

		protected IRuleTestType<?> func_215180_a() {
			// Returns CUSTOM_MATCH, which stays null until registerFeature sets it.
			return CUSTOM_MATCH;
		}
	}

	private static IRuleTestType<SaphireOreFeatureRuleTest> CUSTOM_MATCH = null;
	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class SaphireOreFeatureRegisterHandler {
		@SubscribeEvent
		public static void registerFeature(RegistryEvent.Register<Feature<?>> event) {
			// Comes first in the handler so that the rule-test type is registered before the
			// config that holds INSTANCE exists.
			CUSTOM_MATCH = Registry.func_218322_a(Registry.field_218363_D,
					new ResourceLocation("crystalcraft_unlimited_java:saphire_ore_match"), () -> {
						return SaphireOreFeatureRuleTest.codec;
					});
			feature = new OreFeature(OreFeatureConfig.field_236566_a_) {
				@Override
				public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random rand,
						BlockPos pos, OreFeatureConfig config) {
					// Only generate in the overworld
					RegistryKey<World> dimensionType = world.func_201672_e().func_234923_W_();
					boolean dimensionCriteria = false;
					// Registry keys are compared by reference; a mismatch returns false and
					// nothing is placed.
					if (dimensionType == World.field_234918_g_)
						dimensionCriteria = true;
					if (!dimensionCriteria)
						return false;
					return super.func_241855_a(world, generator, rand, pos, config);
				}
			};
			// Vein size 4. The range has maximum 27 and zero offsets, so heights are nextInt(27 -
			// 0) + 0, from 0 to 26. func_242731_b is given 3.
			configuredFeature = feature
					.func_225566_b_(new OreFeatureConfig(SaphireOreFeatureRuleTest.INSTANCE,
							CrystalcraftUnlimitedJavaModBlocks.SAPHIRE_ORE.get().func_176223_P(), 4))
					.func_227228_a_(Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(0, 0, 27)))
					.func_242728_a().func_242731_b(3);
			event.getRegistry().register(feature.setRegistryName("saphire_ore_ores"));
			// Registers configuredFeature under the same path as the feature's registry name, with
			// the mod namespace written out.
			Registry.func_218322_a(WorldGenRegistries.field_243653_e,
					new ResourceLocation("crystalcraft_unlimited_java:saphire_ore_ores"), configuredFeature);
		}
	}
}
