/*
 * Generates veins of the mod's meteorite block in two nether biomes, replacing only one listed
 * block state. On the mod bus, registerFeature registers the rule test type, builds a plain
 * OreFeature, configures it and registers both forms. On the Forge bus, addFeatureToBiomes adds a
 * supplier of configuredFeature to the matching biomes. Both handlers share the three static
 * fields, which are null until registration has run.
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
public class MeteoriteFeature {
	private static Feature<OreFeatureConfig> feature = null;
	private static ConfiguredFeature<?, ?> configuredFeature = null;
	private static IRuleTestType<MeteoriteFeatureRuleTest> CUSTOM_MATCH = null;
	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class MeteoriteFeatureRegisterHandler {
		@SubscribeEvent
		public static void registerFeature(RegistryEvent.Register<Feature<?>> event) {
			// Stored so that func_215180_a can report this type; the id is meteorite_match.
			CUSTOM_MATCH = Registry.func_218322_a(Registry.field_218363_D, new ResourceLocation("crystalcraft_unlimited_java:meteorite_match"),
					() -> MeteoriteFeatureRuleTest.codec);
			// There is no dimension check here, so only the biome filter and the rule test decide
			// where veins appear.
			feature = new OreFeature(OreFeatureConfig.field_236566_a_) {
				@Override
				public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos, OreFeatureConfig config) {
					return super.func_241855_a(world, generator, rand, pos, config);
				}
			};
			// Vein size 3. The range config (bottom 0, top 0, maximum 117) gives heights 0 to 116,
			// far taller than the other ores, and the last chained call takes 5.
			configuredFeature = feature.func_225566_b_(new OreFeatureConfig(MeteoriteFeatureRuleTest.INSTANCE, CrystalcraftUnlimitedJavaModBlocks.METEORITE.get().func_176223_P(), 3))
					.func_227228_a_(Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(0, 0, 117))).func_242728_a().func_242731_b(5);
			// The short name gets the mod namespace from registration, which matches the full id
			// used for the configured feature below.
			event.getRegistry().register(feature.setRegistryName("meteorite_ores"));
			Registry.func_218322_a(WorldGenRegistries.field_243653_e, new ResourceLocation("crystalcraft_unlimited_java:meteorite_ores"), configuredFeature);
		}
	}
	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class MeteoriteFeatureRuleTest extends RuleTest {
		static final MeteoriteFeatureRuleTest INSTANCE = new MeteoriteFeatureRuleTest();
		static final Codec<MeteoriteFeatureRuleTest> codec = Codec.unit(() -> MeteoriteFeatureRuleTest.INSTANCE);
		/**
		 * Matches a single state by identity. Anything else, including other states of that block,
		 * is rejected.
		 */
		@Override public boolean func_215181_a(BlockState blockAt, Random random) {
			boolean blockCriteria = false;
			if (blockAt == Blocks.field_150424_aL.func_176223_P())
				blockCriteria = true;
			return blockCriteria;
		}

		/**
		 * Null if called before registerFeature has run.
		 */
		protected IRuleTestType<?> func_215180_a() {
			return CUSTOM_MATCH;
		}
	}

	@SubscribeEvent
	public static void addFeatureToBiomes(BiomeLoadingEvent event) {
		boolean biomeCriteria = false;
		// Both names are paths in the minecraft namespace. A null name fails both checks and the
		// method returns early.
		if (new ResourceLocation("nether_wastes").equals(event.getName()))
			biomeCriteria = true;
		if (new ResourceLocation("crimson_forest").equals(event.getName()))
			biomeCriteria = true;
		if (!biomeCriteria)
			return;
		// The feature is added to the underground ore stage through a lazy supplier of the static
		// field.
		event.getGeneration().getFeatures(GenerationStage.Decoration.UNDERGROUND_ORES).add(() -> configuredFeature);
	}
}
