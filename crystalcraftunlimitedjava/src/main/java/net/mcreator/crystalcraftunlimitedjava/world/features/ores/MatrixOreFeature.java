/*
 * Generates small veins of the mod's matrix ore block in two jungle biomes. On the mod event bus,
 * registerFeature registers the rule test's type, builds an OreFeature, wraps it with vein and
 * placement settings into configuredFeature and registers both. The rule test decides which
 * existing block states a vein may replace. On the Forge bus, addFeatureToBiomes gives each
 * matching biome a supplier that reads configuredFeature, so registration must have run before
 * that supplier is called, or it yields null.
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
public class MatrixOreFeature {
	private static Feature<OreFeatureConfig> feature = null;
	private static ConfiguredFeature<?, ?> configuredFeature = null;
	/**
	 * Returned by the rule test's type method, so it must be assigned before anything asks the
	 * rule test for its type, or that call returns null.
	 */
	private static IRuleTestType<MatrixOreFeatureRuleTest> CUSTOM_MATCH = null;
	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class MatrixOreFeatureRegisterHandler {
		@SubscribeEvent
		public static void registerFeature(RegistryEvent.Register<Feature<?>> event) {
			// Registers the unit codec under the matrix_ore_match id and keeps the returned type
			// for func_215180_a below.
			CUSTOM_MATCH = Registry.func_218322_a(Registry.field_218363_D, new ResourceLocation("crystalcraft_unlimited_java:matrix_ore_match"),
					() -> MatrixOreFeatureRuleTest.codec);
			// The override only forwards to OreFeature, so unlike the dimension-checked ores this
			// one places in any world that the biome filter admits.
			feature = new OreFeature(OreFeatureConfig.field_236566_a_) {
				@Override
				public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos, OreFeatureConfig config) {
					return super.func_241855_a(world, generator, rand, pos, config);
				}
			};
			// Vein size 3, with the rule test as the target. The range config (bottom 0, top 0,
			// maximum 8) gives heights 0 to 7, and the last chained call takes 2.
			configuredFeature = feature.func_225566_b_(new OreFeatureConfig(MatrixOreFeatureRuleTest.INSTANCE, CrystalcraftUnlimitedJavaModBlocks.MATRIX_ORE.get().func_176223_P(), 3)).func_227228_a_(Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(0, 0, 8)))
					.func_242728_a().func_242731_b(2);
			// The feature gets the short name, while the configured feature is registered
			// separately under the full namespaced id.
			event.getRegistry().register(feature.setRegistryName("matrix_ore_ores"));
			Registry.func_218322_a(WorldGenRegistries.field_243653_e, new ResourceLocation("crystalcraft_unlimited_java:matrix_ore_ores"), configuredFeature);
		}
	}
	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class MatrixOreFeatureRuleTest extends RuleTest {
		static final MatrixOreFeatureRuleTest INSTANCE = new MatrixOreFeatureRuleTest();
		static final Codec<MatrixOreFeatureRuleTest> codec = Codec.unit(() -> MatrixOreFeatureRuleTest.INSTANCE);
		/**
		 * True only when blockAt is the very same instance as one of the four listed states. Each
		 * if only sets the flag, so the order of checks cannot change the result.
		 */
		@Override public boolean func_215181_a(BlockState blockAt, Random random) {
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
		 * Hands back the type stored in registerFeature, which is null until that has run.
		 */
		protected IRuleTestType<?> func_215180_a() {
			return CUSTOM_MATCH;
		}
	}

	@SubscribeEvent
	public static void addFeatureToBiomes(BiomeLoadingEvent event) {
		boolean biomeCriteria = false;
		// A path with no namespace gets the minecraft namespace. If event.getName() is null, both
		// equals calls give false and the method returns early.
		if (new ResourceLocation("bamboo_jungle").equals(event.getName()))
			biomeCriteria = true;
		if (new ResourceLocation("bamboo_jungle_hills").equals(event.getName()))
			biomeCriteria = true;
		if (!biomeCriteria)
			return;
		// The supplier reads configuredFeature when it is called, not now, so it sees the value
		// set at registration.
		event.getGeneration().getFeatures(GenerationStage.Decoration.UNDERGROUND_ORES).add(() -> configuredFeature);
	}
}
