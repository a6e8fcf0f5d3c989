/*
 * Adds a sulfur ore vein to world generation in the nether_wastes biome only. On the mod bus,
 * registerFeature builds the match type, the ore feature and its configured form, and stores them
 * in three static fields. On the Forge bus, addFeatureToBiomes gives each matching biome a
 * supplier that reads configuredFeature. The inner rule test picks which block states the vein may
 * replace and reports CUSTOM_MATCH as its type, so all three fields stay null until
 * registerFeature has run.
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
public class SulfurOreFeature {
	private static Feature<OreFeatureConfig> feature = null;
	private static ConfiguredFeature<?, ?> configuredFeature = null;
	private static IRuleTestType<SulfurOreFeatureRuleTest> CUSTOM_MATCH = null;
	@SubscribeEvent
	public static void addFeatureToBiomes(BiomeLoadingEvent event) {
		boolean biomeCriteria = false;
		// A ResourceLocation with no namespace takes minecraft, so this matches
		// minecraft:nether_wastes; a null biome name compares unequal and the biome is skipped.
		if (new ResourceLocation("nether_wastes").equals(event.getName()))
			biomeCriteria = true;
		if (!biomeCriteria)
			return;
		// The lambda reads the static field each time it is called, not when it is added, so a
		// biome loaded before registration still sees the later value; called before
		// registerFeature, it would yield null.
		event.getGeneration().getFeatures(GenerationStage.Decoration.UNDERGROUND_ORES).add(() -> configuredFeature);
	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class SulfurOreFeatureRegisterHandler {
		@SubscribeEvent
		public static void registerFeature(RegistryEvent.Register<Feature<?>> event) {
			// CUSTOM_MATCH is assigned first because the rule test's func_215180_a hands this
			// value back as its type.
			CUSTOM_MATCH = Registry.func_218322_a(Registry.field_218363_D, new ResourceLocation("crystalcraft_unlimited_java:sulfur_ore_match"), () -> SulfurOreFeatureRuleTest.codec);
			// The anonymous subclass only forwards to OreFeature, so veins are placed exactly as
			// the base class places them.
			feature = new OreFeature(OreFeatureConfig.field_236566_a_) {
				@Override
				public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos, OreFeatureConfig config) {
					return super.func_241855_a(world, generator, rand, pos, config);
				}
			};
			// The third OreFeatureConfig argument, 6, is the vein size; the vein writes the
			// SULFUR_ORE state wherever the rule test accepts the block, and 0, 0, 117 and 8 set
			// up the placement chain.
			configuredFeature = feature
					.func_225566_b_(new OreFeatureConfig(SulfurOreFeatureRuleTest.INSTANCE, CrystalcraftUnlimitedJavaModBlocks.SULFUR_ORE.get().func_176223_P(), 6))
					.func_227228_a_(Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(0, 0, 117))).func_242728_a().func_242731_b(8);
			// The path sulfur_ore_ores names both the Forge feature and the configured entry in
			// WorldGenRegistries.field_243653_e, so the two registrations must stay in step.
			event.getRegistry().register(feature.setRegistryName("sulfur_ore_ores"));
			Registry.func_218322_a(WorldGenRegistries.field_243653_e, new ResourceLocation("crystalcraft_unlimited_java:sulfur_ore_ores"), configuredFeature);
		}
	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class SulfurOreFeatureRuleTest extends RuleTest {
		static final SulfurOreFeatureRuleTest INSTANCE = new SulfurOreFeatureRuleTest();
		static final Codec<SulfurOreFeatureRuleTest> codec = Codec.unit(() -> INSTANCE);
		/**
		 * The == check means only that exact BlockState instance counts, and the random argument
		 * is not used.
		 */
		public boolean func_215181_a(BlockState blockAt, Random random) {
			boolean blockCriteria = false;
			if (blockAt == Blocks.field_150424_aL.func_176223_P())
				blockCriteria = true;
			return blockCriteria;
		}

		/**
		 * Returns null if this runs before registerFeature has assigned CUSTOM_MATCH.
		 */
		protected IRuleTestType<?> func_215180_a() {
			return CUSTOM_MATCH;
		}
	}
}
