/*
 * Adds a sunset jasper ore vein to world generation in three desert biomes. On the mod bus,
 * registerFeature fills the match type, the ore feature and the configured feature. On the Forge
 * bus, addFeatureToBiomes hands each matching biome a supplier that reads the configured feature
 * later. The inner rule test accepts four block states as replaceable and returns CUSTOM_MATCH as
 * its type, so registration must run before any of these values is used.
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
public class SunsetJasperOreFeature {
	private static Feature<OreFeatureConfig> feature = null;
	private static ConfiguredFeature<?, ?> configuredFeature = null;
	private static IRuleTestType<SunsetJasperOreFeatureRuleTest> CUSTOM_MATCH = null;
	@SubscribeEvent
	public static void addFeatureToBiomes(BiomeLoadingEvent event) {
		boolean biomeCriteria = false;
		// The three checks are independent ifs, so any one match sets the flag; for example,
		// minecraft:desert_lakes fails the first two and passes the third, and a biome matching
		// none of them returns early.
		if (new ResourceLocation("desert").equals(event.getName()))
			biomeCriteria = true;
		if (new ResourceLocation("desert_hills").equals(event.getName()))
			biomeCriteria = true;
		if (new ResourceLocation("desert_lakes").equals(event.getName()))
			biomeCriteria = true;
		if (!biomeCriteria)
			return;
		// The supplier reads configuredFeature when it is called, not when it is added, so it
		// depends on registerFeature having filled that field by then.
		event.getGeneration().getFeatures(GenerationStage.Decoration.UNDERGROUND_ORES).add(() -> configuredFeature);
	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class SunsetJasperOreFeatureRegisterHandler {
		@SubscribeEvent
		public static void registerFeature(RegistryEvent.Register<Feature<?>> event) {
			// Assigned before the feature is built, because the rule test's func_215180_a returns
			// this field and is null until now.
			CUSTOM_MATCH = Registry.func_218322_a(Registry.field_218363_D, new ResourceLocation("crystalcraft_unlimited_java:sunset_jasper_ore_match"),
					() -> SunsetJasperOreFeatureRuleTest.codec);
			// The override only calls super, so generation is plain OreFeature behaviour with no
			// extra checks.
			feature = new OreFeature(OreFeatureConfig.field_236566_a_) {
				@Override
				public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos, OreFeatureConfig config) {
					return super.func_241855_a(world, generator, rand, pos, config);
				}
			};
			// Vein size is 4, against 6 for the nether ores, and the chain uses 0, 0, 22 and
			// func_242731_b(2), smaller numbers than the nether ores' 117 and 6 to 8.
			configuredFeature = feature
					.func_225566_b_(new OreFeatureConfig(SunsetJasperOreFeatureRuleTest.INSTANCE, CrystalcraftUnlimitedJavaModBlocks.SUNSET_JASPER_ORE.get().func_176223_P(), 4))
					.func_227228_a_(Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(0, 0, 22))).func_242728_a().func_242731_b(2);
			event.getRegistry().register(feature.setRegistryName("sunset_jasper_ore_ores"));
			// Uses the same sunset_jasper_ore_ores path as the Forge registration above; if either
			// name changes alone, the two entries no longer match.
			Registry.func_218322_a(WorldGenRegistries.field_243653_e, new ResourceLocation("crystalcraft_unlimited_java:sunset_jasper_ore_ores"), configuredFeature);
		}
	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class SunsetJasperOreFeatureRuleTest extends RuleTest {
		static final SunsetJasperOreFeatureRuleTest INSTANCE = new SunsetJasperOreFeatureRuleTest();
		static final Codec<SunsetJasperOreFeatureRuleTest> codec = Codec.unit(() -> INSTANCE);
		/**
		 * Each == test compares one exact BlockState instance, and any of the four sets the flag;
		 * any other state, including other states of the same blocks, returns false.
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
		 * Hands back the shared static field, which is null until registerFeature has run.
		 */
		protected IRuleTestType<?> func_215180_a() {
			return CUSTOM_MATCH;
		}
	}
}
