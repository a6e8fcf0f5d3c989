/*
 * Registers a feature that places the mod's OBSIDIAN_ORE block in the underground-ores stage of
 * every loaded biome, but only where the world's dimension key equals World.field_234920_i_.
 * registerFeature registers the rule-test type, builds an OreFeature subclass that checks the
 * dimension before delegating, and wraps it in a configured feature with vein size 5. Its rule
 * test matches only the default state of Blocks.field_150377_bs. The static fields shared by the
 * handler, the rule test and the biome hook stay null until that handler runs.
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
public class ObsidianOreFeature {
	private static Feature<OreFeatureConfig> feature = null;
	private static ConfiguredFeature<?, ?> configuredFeature = null;
	/**
	 * Returned by the rule test's type getter; it is null before registerFeature sets it.
	 */
	private static IRuleTestType<ObsidianOreFeatureRuleTest> CUSTOM_MATCH = null;

	@SubscribeEvent
	public static void addFeatureToBiomes(BiomeLoadingEvent event) {
		// The supplier reads the static field on each call rather than capturing its current
		// value, so it returns whatever registerFeature has assigned by then. No biome is skipped
		// here.
		event.getGeneration().getFeatures(GenerationStage.Decoration.UNDERGROUND_ORES).add(() -> configuredFeature);
	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class ObsidianOreFeatureRegisterHandler {
		@SubscribeEvent
		public static void registerFeature(RegistryEvent.Register<Feature<?>> event) {
			// Set before the configured feature is built, so INSTANCE reports a registered type
			// once it sits inside the config.
			CUSTOM_MATCH = Registry.func_218322_a(Registry.field_218363_D, new ResourceLocation("crystalcraft_unlimited_java:obsidian_ore_match"), () -> {
				return ObsidianOreFeatureRuleTest.codec;
			});
			feature = new OreFeature(OreFeatureConfig.field_236566_a_) {
				@Override
				public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos, OreFeatureConfig config) {
					// Generate only in the configured dimension
					RegistryKey<World> dimensionType = world.func_201672_e().func_234923_W_();
					// Only an exact match with World.field_234920_i_ sets the flag; for every
					// other key, the method returns false and nothing is placed.
					boolean dimensionCriteria = false;
					if (dimensionType == World.field_234920_i_)
						dimensionCriteria = true;
					if (!dimensionCriteria)
						return false;
					return super.func_241855_a(world, generator, rand, pos, config);
				}
			};
			// Vein size 5. TopSolidRangeConfig gets bottom offset 0, top offset 0 and maximum 128,
			// and func_242731_b gets 10, the same values as the moonstone file.
			configuredFeature = feature
					.func_225566_b_(new OreFeatureConfig(ObsidianOreFeatureRuleTest.INSTANCE,
							CrystalcraftUnlimitedJavaModBlocks.OBSIDIAN_ORE.get().func_176223_P(), 5))
					.func_227228_a_(Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(0, 0, 128))).func_242728_a().func_242731_b(10);
			event.getRegistry().register(feature.setRegistryName("obsidian_ore_ores"));
			// Registered under the feature's own path, in the world-generation configured-feature
			// registry.
			Registry.func_218322_a(WorldGenRegistries.field_243653_e, new ResourceLocation("crystalcraft_unlimited_java:obsidian_ore_ores"), configuredFeature);
		}
	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class ObsidianOreFeatureRuleTest extends RuleTest {
		static final ObsidianOreFeatureRuleTest INSTANCE = new ObsidianOreFeatureRuleTest();
		/**
		 * Decoding ignores its input and always yields INSTANCE.
		 */
		final static Codec<ObsidianOreFeatureRuleTest> codec = Codec.unit(() -> {
			return ObsidianOreFeatureRuleTest.INSTANCE;
		});

		@Override
		public boolean func_215181_a(BlockState blockAt, Random random) {
			boolean blockCriteria = false;
			// A reference comparison with the default state: a state of the same block that has
			// any property changed fails the test.
			if (blockAt == Blocks.field_150377_bs.func_176223_P())
				blockCriteria = true;

			return blockCriteria;
		}

		protected IRuleTestType<?> func_215180_a() {
			return CUSTOM_MATCH;
		}
	}
}
