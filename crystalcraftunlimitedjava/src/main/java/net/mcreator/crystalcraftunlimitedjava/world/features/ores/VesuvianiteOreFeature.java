/*
 * Adds an ore vein to world generation that replaces only four exact block states and places
 * nothing outside one dimension. On the mod bus, registerFeature registers the rule-test type,
 * then builds the ore feature and its configured form, and stores each in a static field. On the
 * Forge bus, addFeatureToBiomes gives every loading biome a supplier that reads configuredFeature
 * when it is called. The rule test reports its type through CUSTOM_MATCH, so registration must
 * finish before any generation uses these objects.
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
public class VesuvianiteOreFeature {
	private static Feature<OreFeatureConfig> feature = null;
	/**
	 * Stays null until registerFeature runs; the biome suppliers read it only when called, not
	 * when they are added.
	 */
	private static ConfiguredFeature<?, ?> configuredFeature = null;
	/**
	 * Returned by the rule test's type getter, so that getter yields null until registerFeature
	 * assigns this.
	 */
	private static IRuleTestType<VesuvianiteOreFeatureRuleTest> CUSTOM_MATCH = null;

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class VesuvianiteOreFeatureRuleTest extends RuleTest {
		/**
		 * The one shared instance: the unit codec always decodes to it, and the ore config uses it
		 * as its target.
		 */
		static final VesuvianiteOreFeatureRuleTest INSTANCE = new VesuvianiteOreFeatureRuleTest();
		static final Codec<VesuvianiteOreFeatureRuleTest> codec = Codec.unit(() -> {
			return INSTANCE;
		});

		/**
		 * Each check compares by reference with a block's default state, so a listed block in any
		 * other state fails. The checks are independent, and one hit is enough to return true.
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
	private static class VesuvianiteOreFeatureRegisterHandler {
		/**
		 * CUSTOM_MATCH is registered before the feature is built. The configured feature is built
		 * before it is registered under the same path as the feature.
		 */
		@SubscribeEvent
		public static void registerFeature(RegistryEvent.Register<Feature<?>> event) {
			CUSTOM_MATCH = Registry.func_218322_a(Registry.field_218363_D,
					new ResourceLocation("crystalcraft_unlimited_java:vesuvianite_ore_match"),
					() -> VesuvianiteOreFeatureRuleTest.codec);
			feature = new OreFeature(OreFeatureConfig.field_236566_a_) {
				@Override
				public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos,
						OreFeatureConfig config) {
					// The dimension key is compared by reference with World.field_234918_g_. Any
					// other key returns false before the parent places a block.
					RegistryKey<World> dimensionType = world.func_201672_e().func_234923_W_();
					boolean dimensionCriteria = false;
					if (dimensionType == World.field_234918_g_)
						dimensionCriteria = true;
					if (!dimensionCriteria)
						return false;
					return super.func_241855_a(world, generator, rand, pos, config);
				}
			};
			// The third OreFeatureConfig argument, 3, is the vein size; the range config receives
			// 0, 0 and 22.
			configuredFeature = feature
					.func_225566_b_(new OreFeatureConfig(VesuvianiteOreFeatureRuleTest.INSTANCE,
							CrystalcraftUnlimitedJavaModBlocks.VESUVIANITE_ORE.get().func_176223_P(), 3))
					.func_227228_a_(Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(0, 0, 22))).func_242728_a()
					.func_242731_b(4);
			event.getRegistry().register(feature.setRegistryName("vesuvianite_ore_ores"));
			Registry.func_218322_a(WorldGenRegistries.field_243653_e,
					new ResourceLocation("crystalcraft_unlimited_java:vesuvianite_ore_ores"), configuredFeature);
		}
	}

	@SubscribeEvent
	public static void addFeatureToBiomes(BiomeLoadingEvent event) {
		// No biome filter is applied here; the dimension check inside the feature decides at
		// placement time.
		event.getGeneration().getFeatures(GenerationStage.Decoration.UNDERGROUND_ORES).add(() -> configuredFeature);
	}
}
