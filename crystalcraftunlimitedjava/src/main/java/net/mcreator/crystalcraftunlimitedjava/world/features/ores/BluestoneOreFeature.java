/*
 * Places veins of the BLUESTONE_ORE block underground in one dimension by linking a block-matching
 * rule test, an ore feature and a configured placement through Forge events. On the mod bus,
 * registerFeature fills the three static fields in order: rule test type, then feature, then the
 * configured feature built from both. On the Forge bus, addFeatureToBiomes hands that configured
 * feature to every biome as it loads.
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

public class BluestoneOreFeature {
	private static Feature<OreFeatureConfig> feature = null;
	private static ConfiguredFeature<?, ?> configuredFeature = null;
	/**
	 * Stays null until registerFeature assigns it, and the rule test returns it as its type.
	 */
	private static IRuleTestType<BluestoneOreFeatureRuleTest> CUSTOM_MATCH = null;
	@SubscribeEvent
	public static void addFeatureToBiomes(BiomeLoadingEvent event) {
		// The lambda reads configuredFeature when it is called rather than when it is added, so it
		// sees the value set by registerFeature instead of the initial null.
		event.getGeneration().getFeatures(GenerationStage.Decoration.UNDERGROUND_ORES).add(() -> configuredFeature);
	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class BluestoneOreFeatureRuleTest extends RuleTest {
		static final BluestoneOreFeatureRuleTest INSTANCE = new BluestoneOreFeatureRuleTest();
		static final Codec<BluestoneOreFeatureRuleTest> codec = Codec.unit(() -> {
			return BluestoneOreFeatureRuleTest.INSTANCE;
		});

		/**
		 * Compares by identity against the default state of Blocks.field_150377_bs, so only that
		 * exact state can be replaced and other states of the same block return false.
		 */
		public boolean func_215181_a(BlockState blockAt, Random random) {
			boolean blockCriteria = false;
			if (blockAt == Blocks.field_150377_bs.func_176223_P())
				blockCriteria = true;
			return blockCriteria;
		}

		protected IRuleTestType<?> func_215180_a() {
			return BluestoneOreFeature.CUSTOM_MATCH;
		}
	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class BluestoneOreFeatureRegisterHandler {
		@SubscribeEvent
		public static void registerFeature(RegistryEvent.Register<Feature<?>> event) {
			// The lambda is itself the IRuleTestType and returns the codec; this must be set
			// before the rule test is asked for its type.
			CUSTOM_MATCH = Registry.func_218322_a(Registry.field_218363_D,
					new ResourceLocation("crystalcraft_unlimited_java:bluestone_ore_match"),
					() -> BluestoneOreFeatureRuleTest.codec);
			feature = new OreFeature(OreFeatureConfig.field_236566_a_) {
				public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos,
						OreFeatureConfig config) {
					// Any world key other than World.field_234920_i_ returns false, so nothing is
					// placed and the parent ore logic is skipped.
					RegistryKey<World> dimensionType = world.func_201672_e().func_234923_W_();
					boolean dimensionCriteria = false;
					if (dimensionType == World.field_234920_i_)
						dimensionCriteria = true;
					if (!dimensionCriteria)
						return false;
					return super.func_241855_a(world, generator, rand, pos, config);
				}
			};
			// Vein size 6 of the ore's default state, limited to blocks the rule test accepts; the
			// range config has bottom offset 0, top offset 0 and maximum 128; the last call takes
			// 4.
			configuredFeature = feature
					.func_225566_b_(
							new OreFeatureConfig(BluestoneOreFeatureRuleTest.INSTANCE,
									CrystalcraftUnlimitedJavaModBlocks.BLUESTONE_ORE.get().func_176223_P(), 6))
					.func_227228_a_(Placement.field_242907_l
							.func_227446_a_(new TopSolidRangeConfig(0, 0, 128)))
					.func_242728_a().func_242731_b(4);
			event.getRegistry().register(feature.setRegistryName("bluestone_ore_ores"));
			Registry.func_218322_a(WorldGenRegistries.field_243653_e,
					new ResourceLocation("crystalcraft_unlimited_java:bluestone_ore_ores"), configuredFeature);
		}
	}
}
