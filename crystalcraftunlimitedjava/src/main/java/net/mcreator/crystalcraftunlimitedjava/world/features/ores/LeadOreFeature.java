/*
 * Adds LEAD_ORE to world generation as size-6 veins that replace four vanilla block states, only
 * in the World.field_234918_g_ dimension. A mod-bus handler creates and registers the rule-test
 * type, the gated OreFeature and its configured and placed form, keeping each in a static field. A
 * Forge-bus hook then hands every loading biome a supplier for that configured form in the
 * underground-ore stage.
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

public class LeadOreFeature {
	private static Feature<OreFeatureConfig> feature = null;
	private static ConfiguredFeature<?, ?> configuredFeature = null;

	/**
	 * Holds the registry result that func_215180_a returns; it is null before registerFeature has
	 * run.
	 */
	private static IRuleTestType<LeadOreFeatureRuleTest> CUSTOM_MATCH = null;

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class LeadOreFeatureRuleTest extends RuleTest {
		static final LeadOreFeatureRuleTest INSTANCE = new LeadOreFeatureRuleTest();
		/**
		 * Unit codec tied to INSTANCE, so any encoded config naming this rule decodes to the same
		 * singleton.
		 */
		static final com.mojang.serialization.Codec<LeadOreFeatureRuleTest> codec = Codec.unit(() -> {
			return INSTANCE;
		});

		/**
		 * Returns true if blockAt equals by reference any one of four func_176223_P states; for
		 * example, a state of Blocks.field_196654_e that has other property values would still
		 * return false.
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

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class LeadOreFeatureRegisterHandler {
		@SubscribeEvent
		public static void registerFeature(RegistryEvent.Register<Feature<?>> event) {
			CUSTOM_MATCH = Registry.func_218322_a(Registry.field_218363_D, new ResourceLocation("crystalcraft_unlimited_java:lead_ore_match"),
					() -> LeadOreFeatureRuleTest.codec);
			// The override adds only a dimension check: if the key from world.func_201672_e() is
			// not World.field_234918_g_, it returns false before OreFeature runs.
			feature = new OreFeature(OreFeatureConfig.field_236566_a_) {
				@Override
				public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos, OreFeatureConfig config) {
					RegistryKey<World> dimensionType = world.func_201672_e().func_234923_W_();
					boolean dimensionCriteria = false;
					if (dimensionType == World.field_234918_g_)
						dimensionCriteria = true;
					// Skipping here means the feature places nothing in this chunk, yet world
					// generation goes on.
					if (!dimensionCriteria)
						return false;
					return super.func_241855_a(world, generator, rand, pos, config);
				}
			};
			// Same host rule as the matching ores but with vein size 6 and TopSolidRangeConfig(0,
			// 0, 8), keeping the lead band much lower than labradorite's (1, 1, 33), with 4 for
			// func_242731_b.
			configuredFeature = feature.func_225566_b_(new OreFeatureConfig(LeadOreFeatureRuleTest.INSTANCE,
					CrystalcraftUnlimitedJavaModBlocks.LEAD_ORE.get().func_176223_P(), 6))
							.func_227228_a_(Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(0, 0, 8)))
							.func_242728_a().func_242731_b(4);
			// Registers the bare feature under lead_ore_ores; the configured version needs its own
			// entry in WorldGenRegistries.field_243653_e under the namespaced id.
			event.getRegistry().register(feature.setRegistryName("lead_ore_ores"));
			Registry.func_218322_a(WorldGenRegistries.field_243653_e, new ResourceLocation("crystalcraft_unlimited_java:lead_ore_ores"),
					configuredFeature);
		}
	}

	@SubscribeEvent
	public static void addFeatureToBiomes(BiomeLoadingEvent event) {
		// Every biome gets the supplier, with no checks; the dimension gate in the override is the
		// only thing that limits where lead appears.
		event.getGeneration().getFeatures(GenerationStage.Decoration.UNDERGROUND_ORES).add(() -> configuredFeature);
	}
}
