/*
 * Adds veins of the mod's medusa quartz ore block to the underground ore stage of every biome, but
 * the feature itself places blocks in only one world key. On the mod bus, registerFeature
 * registers the rule test type, builds a dimension-checking OreFeature, then configures and
 * registers it. On the Forge bus, addFeatureToBiomes attaches a supplier of configuredFeature to
 * each biome as it loads. The rule test limits which existing states the ore may replace, so a
 * vein only overwrites those.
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
public class MedusaQuartzOreFeature {
	private static Feature<OreFeatureConfig> feature = null;
	private static ConfiguredFeature<?, ?> configuredFeature = null;
	/**
	 * Stays null until registerFeature runs, and the rule test's type method returns it as is.
	 */
	private static IRuleTestType<MedusaQuartzOreFeatureRuleTest> CUSTOM_MATCH = null;
	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class MedusaQuartzOreFeatureRegisterHandler {
		@SubscribeEvent
		public static void registerFeature(RegistryEvent.Register<Feature<?>> event) {
			// The codec is a unit codec, so every decode yields the single INSTANCE and no data is
			// stored.
			CUSTOM_MATCH = Registry.func_218322_a(Registry.field_218363_D, new ResourceLocation("crystalcraft_unlimited_java:medusa_quartz_ore_match"),
					() -> MedusaQuartzOreFeatureRuleTest.codec);
			feature = new OreFeature(OreFeatureConfig.field_236566_a_) {
				@Override
				public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos, OreFeatureConfig config) {
					// Reads the key of the world behind the seed reader and compares it by
					// reference to World.field_234918_g_. Any other key returns false before the
					// parent runs, so nothing is placed there even though every biome lists the
					// feature.
					RegistryKey<World> dimensionType = world.func_201672_e().func_234923_W_();
					boolean dimensionCriteria = false;
					if (dimensionType == World.field_234918_g_)
						dimensionCriteria = true;
					if (!dimensionCriteria)
						return false;
					return super.func_241855_a(world, generator, rand, pos, config);
				}
			};
			// Same vein size 3 and heights 0 to 7 as the matrix ore, from range maximum 8, but the
			// last chained call takes 4 instead of 2.
			configuredFeature = feature.func_225566_b_(new OreFeatureConfig(MedusaQuartzOreFeatureRuleTest.INSTANCE, CrystalcraftUnlimitedJavaModBlocks.MEDUSA_QUARTZ_ORE.get().func_176223_P(), 3))
					.func_227228_a_(Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(0, 0, 8))).func_242728_a().func_242731_b(4);
			event.getRegistry().register(feature.setRegistryName("medusa_quartz_ore_ores"));
			Registry.func_218322_a(WorldGenRegistries.field_243653_e, new ResourceLocation("crystalcraft_unlimited_java:medusa_quartz_ore_ores"), configuredFeature);
		}
	}
	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class MedusaQuartzOreFeatureRuleTest extends RuleTest {
		static final MedusaQuartzOreFeatureRuleTest INSTANCE = new MedusaQuartzOreFeatureRuleTest();
		static final Codec<MedusaQuartzOreFeatureRuleTest> codec = Codec.unit(() -> MedusaQuartzOreFeatureRuleTest.INSTANCE);
		/**
		 * Gives true only for an identical match with one of the four listed states, and false for
		 * any other state.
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

		protected IRuleTestType<?> func_215180_a() {
			return CUSTOM_MATCH;
		}
	}

	/**
	 * There is no biome filter, so every biome load adds the supplier. Apart from height and the
	 * rule test, the dimension check inside the feature is the only limit.
	 */
	@SubscribeEvent
	public static void addFeatureToBiomes(BiomeLoadingEvent event) {
		// The lambda defers reading configuredFeature until generation asks for it.
		event.getGeneration().getFeatures(GenerationStage.Decoration.UNDERGROUND_ORES).add(() -> configuredFeature);
	}
}
