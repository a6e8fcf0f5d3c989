/*
 * Adds a custom ore vein to world generation that replaces any one of four exact block states, and
 * only in one dimension. registerFeature runs on the mod bus and registers a rule-test type. It
 * builds an OreFeature subclass that checks the dimension, wraps it with the ore block, a vein
 * size of 3 and placement, then registers the feature and the configured feature.
 * addFeatureToBiomes, on the Forge bus, adds a supplier for the configured feature to each loading
 * biome. The static fields are null until registerFeature assigns them, and both the rule test and
 * that supplier depend on them.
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
public class SiliciumOreFeature {
	private static Feature<OreFeatureConfig> feature = null;
	private static ConfiguredFeature<?, ?> configuredFeature = null;
	/**
	 * Served as the rule test's type by func_215180_a; it is null until the registry event has
	 * run.
	 */
	private static IRuleTestType<SiliciumOreFeatureRuleTest> CUSTOM_MATCH = null;

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class SiliciumOreFeatureRuleTest extends RuleTest {
		static final SiliciumOreFeatureRuleTest INSTANCE = new SiliciumOreFeatureRuleTest();
		/**
		 * Unit codec: it stores nothing and decodes to the one INSTANCE, since the test has no
		 * settings.
		 */
		static final Codec<SiliciumOreFeatureRuleTest> codec = Codec.unit(() -> {
			return INSTANCE;
		});

		/**
		 * Each of the four checks runs independently with reference comparison against a default
		 * state from Blocks. The result is true if any one matches, so their order does not
		 * matter. The random argument is unused.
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
			return CUSTOM_MATCH;
		}
	}

	@SubscribeEvent
	public static void addFeatureToBiomes(BiomeLoadingEvent event) {
		// Every biome gets the feature, because only the dimension check in the feature restricts
		// it. The supplier reads configuredFeature lazily, so it yields null if invoked before
		// registerFeature has assigned it.
		event.getGeneration().getFeatures(GenerationStage.Decoration.UNDERGROUND_ORES).add(() -> configuredFeature);
	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class SiliciumOreFeatureRegisterHandler {
		@SubscribeEvent
		public static void registerFeature(RegistryEvent.Register<Feature<?>> event) {
			// Set first so that INSTANCE reports a registered type, not null, by the time the
			// configured feature holding it is built and registered.
			CUSTOM_MATCH = Registry.func_218322_a(Registry.field_218363_D, new ResourceLocation("crystalcraft_unlimited_java:silicium_ore_match"),
					() -> SiliciumOreFeatureRuleTest.codec);
			feature = new OreFeature(OreFeatureConfig.field_236566_a_) {
				@Override
				public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos, OreFeatureConfig config) {
					// Reads the registry key of the world being generated; only a reference match
					// with World.field_234918_g_ lets generation go ahead.
					RegistryKey<World> dimensionType = world.func_201672_e().func_234923_W_();
					boolean dimensionCriteria = false;
					if (dimensionType == World.field_234918_g_)
						dimensionCriteria = true;
					if (!dimensionCriteria)
						return false;
					// In the accepted dimension, generation is delegated unchanged to the
					// inherited OreFeature behaviour.
					return super.func_241855_a(world, generator, rand, pos, config);
				}
			};
			// The SILICIUM_ORE holder is resolved with get() here, so the block has to be
			// registered before this event. The vein size is 3 and the range config is (0, 0, 8),
			// the narrowest among these ore files.
			configuredFeature = feature
					.func_225566_b_(new OreFeatureConfig(SiliciumOreFeatureRuleTest.INSTANCE,
							CrystalcraftUnlimitedJavaModBlocks.SILICIUM_ORE.get().func_176223_P(), 3))
					.func_227228_a_(Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(0, 0, 8))).func_242728_a().func_242731_b(3);
			// The feature is named and registered in one call, because setRegistryName returns the
			// feature itself.
			event.getRegistry().register(feature.setRegistryName("silicium_ore_ores"));
			// The configured feature goes into the world-gen registry under the mod namespace,
			// apart from the Forge feature registry used above.
			Registry.func_218322_a(WorldGenRegistries.field_243653_e, new ResourceLocation("crystalcraft_unlimited_java:silicium_ore_ores"), configuredFeature);
		}
	}
}
