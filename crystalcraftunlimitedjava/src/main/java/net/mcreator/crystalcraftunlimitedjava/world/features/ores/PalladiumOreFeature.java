/*
 * Adds an ore vein only to biomes named nether_wastes, replacing one exact block state, with no
 * dimension check of its own. The mod-bus handler fills the shared static fields in order: the
 * rule-test type, the feature, then the configured feature, which it registers in both registries.
 * The biome handler, which here sits below the registration code, stores a supplier that reads
 * configuredFeature only when called, so registration must come first.
 */
package net.mcreator.crystalcraftunlimitedjava.world.features.ores;

import com.mojang.serialization.Codec;

import java.util.Random;

import net.mcreator.crystalcraftunlimitedjava.init.CrystalcraftUnlimitedJavaModBlocks;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.registry.Registry;
import net.minecraft.util.registry.WorldGenRegistries;
import net.minecraft.world.ISeedReader;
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
public class PalladiumOreFeature {
	private static Feature<OreFeatureConfig> feature = null;
	private static ConfiguredFeature<?, ?> configuredFeature = null;
	/**
	 * Remains null until registerFeature runs; func_215180_a returns it directly, so the rule test
	 * has no type before then.
	 */
	private static IRuleTestType<PalladiumOreFeatureRuleTest> CUSTOM_MATCH = null;

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class PalladiumOreFeatureRuleTest extends RuleTest {
		static final PalladiumOreFeatureRuleTest INSTANCE = new PalladiumOreFeatureRuleTest();
		/**
		 * Codec.unit keeps no data and always decodes to INSTANCE, so there is one shared test
		 * object.
		 */
		static final Codec<PalladiumOreFeatureRuleTest> codec = Codec.unit(() -> {
			return PalladiumOreFeatureRuleTest.INSTANCE;
		});

		/**
		 * A reference match against the default state of Blocks.field_150424_aL, so that block in
		 * any other state is not replaced; Random is unused.
		 */
		public boolean func_215181_a(BlockState blockAt, Random random) {
			boolean blockCriteria = false;
			if (blockAt == Blocks.field_150424_aL.func_176223_P())
				blockCriteria = true;
			return blockCriteria;
		}

		protected IRuleTestType<?> func_215180_a() {
			return CUSTOM_MATCH;
		}
	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class PalladiumOreFeatureRegisterHandler {
		@SubscribeEvent
		public static void registerFeature(RegistryEvent.Register<Feature<?>> event) {
			// Registered before the feature, so CUSTOM_MATCH is set before the configured feature
			// uses the rule test.
			CUSTOM_MATCH = Registry.func_218322_a(Registry.field_218363_D, new ResourceLocation("crystalcraft_unlimited_java:palladium_ore_match"),
					() -> PalladiumOreFeatureRuleTest.codec);
			feature = new OreFeature(OreFeatureConfig.field_236566_a_) {
				@Override
				public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos, OreFeatureConfig config) {
					// Delegates unchanged, so placement is limited only by the biome filter below
					// and not by dimension.
					return super.func_241855_a(world, generator, rand, pos, config);
				}
			};
			// Vein size 6 with TopSolidRangeConfig bottom offset 0, top offset 0 and maximum 117,
			// the largest maximum among these ore features, plus func_242731_b(8).
			configuredFeature = feature.func_225566_b_(new OreFeatureConfig(PalladiumOreFeatureRuleTest.INSTANCE,
					CrystalcraftUnlimitedJavaModBlocks.PALLADIUM_ORE.get().func_176223_P(), 6))
					.func_227228_a_(Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(0, 0, 117))).func_242728_a().func_242731_b(8);
			event.getRegistry().register(feature.setRegistryName("palladium_ore_ores"));
			Registry.func_218322_a(WorldGenRegistries.field_243653_e, new ResourceLocation("crystalcraft_unlimited_java:palladium_ore_ores"), configuredFeature);
		}
	}

	@SubscribeEvent
	public static void addFeatureToBiomes(BiomeLoadingEvent event) {
		boolean biomeCriteria = false;
		// A ResourceLocation with no colon takes the default minecraft namespace, and equals
		// compares namespace and path, so only that biome passes; a null event name fails because
		// equals(null) is false.
		if (new ResourceLocation("nether_wastes").equals(event.getName()))
			biomeCriteria = true;
		if (!biomeCriteria)
			return;
		// Reached only for the matching biome, and the supplier still reads configuredFeature
		// lazily when it is called.
		event.getGeneration().getFeatures(GenerationStage.Decoration.UNDERGROUND_ORES).add(() -> configuredFeature);
	}
}
