/*
 * Registers a world-generation feature that places the mod's MOONSTONE_ORE block and adds it to
 * the underground-ores stage of every biome that loads. On the mod bus, registerFeature fills
 * three shared static fields in order: the rule-test type, an OreFeature subclass that places only
 * when the world's dimension key equals World.field_234920_i_, and a configured feature. That
 * configured feature uses vein size 5 and a rule test that matches only the default state of
 * Blocks.field_150377_bs. The biome hook stores a supplier that reads configuredFeature when
 * called, so it depends on registerFeature having already run.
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
public class MoonstoneOreFeature {
	private static Feature<OreFeatureConfig> feature = null;
	private static ConfiguredFeature<?, ?> configuredFeature = null;
	/**
	 * Assigned in registerFeature and returned by the rule test's type getter; it stays null until
	 * that handler runs.
	 */
	private static IRuleTestType<MoonstoneOreFeatureRuleTest> CUSTOM_MATCH = null;

	@SubscribeEvent
	public static void addFeatureToBiomes(BiomeLoadingEvent event) {
		// No biome filter is applied, so each loaded biome receives the supplier. The lambda reads
		// the static field every time it is called, so it yields null if it is called before
		// registerFeature assigns the field.
		event.getGeneration().getFeatures(GenerationStage.Decoration.UNDERGROUND_ORES).add(() -> configuredFeature);
	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class MoonstoneOreFeatureRegisterHandler {
		@SubscribeEvent
		public static void registerFeature(RegistryEvent.Register<Feature<?>> event) {
			// Assigned before the configured feature is built and registered, so the type getter
			// of INSTANCE returns the registered type from then on.
			CUSTOM_MATCH = Registry.func_218322_a(Registry.field_218363_D, new ResourceLocation("crystalcraft_unlimited_java:moonstone_ore_match"), () -> {
				return MoonstoneOreFeatureRuleTest.codec;
			});
			feature = new OreFeature(OreFeatureConfig.field_236566_a_) {
				@Override
				public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos, OreFeatureConfig config) {
					// Generate only in the configured dimension
					RegistryKey<World> dimensionType = world.func_201672_e().func_234923_W_();
					// The flag becomes true only on an exact key match, so every other dimension
					// returns false before the superclass can place a block.
					boolean dimensionCriteria = false;
					if (dimensionType == World.field_234920_i_)
						dimensionCriteria = true;
					if (!dimensionCriteria)
						return false;
					return super.func_241855_a(world, generator, rand, pos, config);
				}
			};
			// Built from vein size 5 of MOONSTONE_ORE's default state. TopSolidRangeConfig takes
			// bottom offset 0, top offset 0 and maximum 128, and 10 is then passed to
			// func_242731_b.
			configuredFeature = feature
					.func_225566_b_(new OreFeatureConfig(MoonstoneOreFeatureRuleTest.INSTANCE,
							CrystalcraftUnlimitedJavaModBlocks.MOONSTONE_ORE.get().func_176223_P(), 5))
					.func_227228_a_(Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(0, 0, 128))).func_242728_a().func_242731_b(10);
			event.getRegistry().register(feature.setRegistryName("moonstone_ore_ores"));
			// The configured feature is stored under the same path as the feature, but in a
			// separate registry.
			Registry.func_218322_a(WorldGenRegistries.field_243653_e, new ResourceLocation("crystalcraft_unlimited_java:moonstone_ore_ores"), configuredFeature);
		}
	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class MoonstoneOreFeatureRuleTest extends RuleTest {
		static final MoonstoneOreFeatureRuleTest INSTANCE = new MoonstoneOreFeatureRuleTest();
		/**
		 * The codec carries no data, and decoding always yields INSTANCE, so a single shared
		 * instance serves every use.
		 */
		final static Codec<MoonstoneOreFeatureRuleTest> codec = Codec.unit(() -> {
			return MoonstoneOreFeatureRuleTest.INSTANCE;
		});

		@Override
		public boolean func_215181_a(BlockState blockAt, Random random) {
			boolean blockCriteria = false;
			// Uses a reference comparison against the block's default state, so a state of the
			// same block with any non-default property value does not match.
			if (blockAt == Blocks.field_150377_bs.func_176223_P())
				blockCriteria = true;

			return blockCriteria;
		}

		protected IRuleTestType<?> func_215180_a() {
			return CUSTOM_MATCH;
		}
	}
}
