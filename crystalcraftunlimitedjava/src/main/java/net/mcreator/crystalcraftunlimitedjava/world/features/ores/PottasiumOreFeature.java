/*
 * Registers an ore feature that places POTTASIUM_ORE and adds it to biome generation. On the mod
 * bus, registerFeature fills the three static fields in order: first CUSTOM_MATCH, then the
 * feature, then configuredFeature. It then registers both the feature and its configured form.
 * Later, addFeatureToBiomes hands configuredFeature to each biome's underground-ore list. Ore is
 * only placed in the World.field_234920_i_ dimension, and only into one exact block state.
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
public class PottasiumOreFeature {
	private static Feature<OreFeatureConfig> feature = null;
	/**
	 * CUSTOM_MATCH stays null until registerRuleTestType runs; the rule test's type getter returns
	 * whatever it holds at that moment.
	 */
	private static ConfiguredFeature<?, ?> configuredFeature = null;	private static IRuleTestType<PottasiumOreFeatureRuleTest> CUSTOM_MATCH = null;
	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class PottasiumOreFeatureRegisterHandler {
		@SubscribeEvent
		public static void registerFeature(RegistryEvent.Register<Feature<?>> event) {
			// Called before the config is built, so CUSTOM_MATCH is already set when anything asks
			// PottasiumOreFeatureRuleTest for its type.
			registerRuleTestType();
			feature = new OreFeature(OreFeatureConfig.field_236566_a_) {
				@Override
				public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos,
						OreFeatureConfig config) {
					// Generation is refused when the world's key is not the same instance as
					// World.field_234920_i_; otherwise OreFeature's own placement runs unchanged.
					RegistryKey<World> dimensionType = world.func_201672_e().func_234923_W_();
					boolean dimensionCriteria = false;
					if (dimensionType == World.field_234920_i_) {
						dimensionCriteria = true;
					}
					if (!dimensionCriteria)
						return false;
					return super.func_241855_a(world, generator, rand, pos, config);
				}
			};
			// The OreFeatureConfig pairs the single-state rule test with the ore state and a size
			// of 3. TopSolidRangeConfig gets bottom offset 0, top offset 0 and maximum 70, and
			// func_242728_a and func_242731_b(3) are chained on after it.
			configuredFeature = feature
					.func_225566_b_(new OreFeatureConfig(PottasiumOreFeatureRuleTest.INSTANCE,
							CrystalcraftUnlimitedJavaModBlocks.POTTASIUM_ORE.get().func_176223_P(), 3))
					.func_227228_a_(Placement.field_242907_l
							.func_227446_a_(new TopSolidRangeConfig(0, 0, 70)))
					.func_242728_a().func_242731_b(3);
			event.getRegistry().register(feature.setRegistryName("pottasium_ore_ores"));
			// The configured feature goes into a separate registry from the plain feature, under
			// the fully qualified crystalcraft_unlimited_java id.
			Registry.func_218322_a(WorldGenRegistries.field_243653_e,
					new ResourceLocation("crystalcraft_unlimited_java:pottasium_ore_ores"),
					configuredFeature);
		}

		private static void registerRuleTestType() {
			CUSTOM_MATCH = Registry.func_218322_a(Registry.field_218363_D,
					new ResourceLocation("crystalcraft_unlimited_java:pottasium_ore_match"), () -> PottasiumOreFeatureRuleTest.codec);
		}

	}

	@SubscribeEvent
	public static void addFeatureToBiomes(BiomeLoadingEvent event) {
		// No biome is filtered here, so every loaded biome gets the entry. The supplier reads
		// configuredFeature when it is called, not when it is added.
		event.getGeneration().getFeatures(GenerationStage.Decoration.UNDERGROUND_ORES)
				.add(() -> configuredFeature); }

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class PottasiumOreFeatureRuleTest extends RuleTest {
		/**
		 * One shared instance; the unit codec always decodes to it, so the test carries no state
		 * to save.
		 */
		static final PottasiumOreFeatureRuleTest INSTANCE = new PottasiumOreFeatureRuleTest();
		static final Codec<PottasiumOreFeatureRuleTest> codec = Codec.unit(() -> {
			return PottasiumOreFeatureRuleTest.INSTANCE;
		});

		public boolean func_215181_a(BlockState blockAt, Random random) {
			boolean blockCriteria = false;
			// This is an identity check, so only that exact BlockState instance is replaced; the
			// same block in any other state is left alone.
			if (blockAt == Blocks.field_150377_bs.func_176223_P())
				blockCriteria = true;
			return blockCriteria;
		}

		protected IRuleTestType<?> func_215180_a() {
			return CUSTOM_MATCH;
		}
	}
}
