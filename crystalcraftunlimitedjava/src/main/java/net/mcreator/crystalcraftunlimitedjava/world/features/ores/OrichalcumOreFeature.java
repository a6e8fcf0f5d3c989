/*
 * Adds an ore vein to the underground-ore stage of every loaded biome, and the vein is placed only
 * when generation runs in the world whose key is World.field_234920_i_. The mod-bus handler fills
 * three shared static fields in a set order: first the rule-test type, then the feature, then the
 * configured feature built from them. It registers the configured feature in both the feature
 * registry and WorldGenRegistries. The game-bus biome handler only stores a supplier that reads
 * configuredFeature when it is called, so registration must have set that field before the
 * supplier is used.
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
public class OrichalcumOreFeature {
	private static Feature<OreFeatureConfig> feature = null;
	private static ConfiguredFeature<?, ?> configuredFeature = null;
	/**
	 * Stays null until registerFeature runs, and func_215180_a returns it unchanged, so the rule
	 * test has no type before registration.
	 */
	private static IRuleTestType<OrichalcumOreFeatureRuleTest> CUSTOM_MATCH = null;

	@SubscribeEvent
	public static void addFeatureToBiomes(BiomeLoadingEvent event) {
		// There is no biome filter, so each loaded biome gets its own supplier and all of them
		// share the one configured feature.
		event.getGeneration().getFeatures(GenerationStage.Decoration.UNDERGROUND_ORES).add(() -> configuredFeature);
	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class OrichalcumOreFeatureRuleTest extends RuleTest {
		static final OrichalcumOreFeatureRuleTest INSTANCE = new OrichalcumOreFeatureRuleTest();
		/**
		 * Codec.unit writes no data and always decodes to the single INSTANCE, so this test
		 * carries no per-use settings.
		 */
		static final Codec<OrichalcumOreFeatureRuleTest> codec = Codec.unit(() -> {
			return OrichalcumOreFeatureRuleTest.INSTANCE;
		});

		/**
		 * Matches by reference against the default state of Blocks.field_150377_bs, so a state of
		 * that block with any other property value fails; the Random argument is not used.
		 */
		public boolean func_215181_a(BlockState blockAt, Random random) {
			boolean blockCriteria = false;
			if (blockAt == Blocks.field_150377_bs.func_176223_P())
				blockCriteria = true;
			return blockCriteria;
		}

		protected IRuleTestType<?> func_215180_a() {
			return CUSTOM_MATCH;
		}
	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class OrichalcumOreFeatureRegisterHandler {
		@SubscribeEvent
		public static void registerFeature(RegistryEvent.Register<Feature<?>> event) {
			// The match type is registered first, so CUSTOM_MATCH is set before the configured
			// feature below starts using the rule test.
			CUSTOM_MATCH = Registry.func_218322_a(Registry.field_218363_D, new ResourceLocation("crystalcraft_unlimited_java:orichalcum_ore_match"),
					() -> OrichalcumOreFeatureRuleTest.codec);
			feature = new OreFeature(OreFeatureConfig.field_236566_a_) {
				@Override
				public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos, OreFeatureConfig config) {
					RegistryKey<World> dimensionType = world.func_201672_e().func_234923_W_();
					boolean dimensionCriteria = false;
					// Registry keys are compared by reference; for any other world the method
					// returns false without calling super, so nothing is placed.
					if (dimensionType == World.field_234920_i_)
						dimensionCriteria = true;
					if (!dimensionCriteria)
						return false;
					return super.func_241855_a(world, generator, rand, pos, config);
				}
			};
			// OreFeatureConfig takes the target test, the state to place and a vein size of 4;
			// TopSolidRangeConfig takes bottom offset 5, top offset 5 and maximum 30, and the
			// chain then calls func_242728_a and func_242731_b(4).
			configuredFeature = feature.func_225566_b_(new OreFeatureConfig(OrichalcumOreFeatureRuleTest.INSTANCE,
					CrystalcraftUnlimitedJavaModBlocks.ORICHALCUM_ORE.get().func_176223_P(), 4))
					.func_227228_a_(Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(5, 5, 30))).func_242728_a().func_242731_b(4);
			event.getRegistry().register(feature.setRegistryName("orichalcum_ore_ores"));
			// Uses the same path as the feature, which gives the configured feature its own named
			// entry in WorldGenRegistries apart from the biome lists.
			Registry.func_218322_a(WorldGenRegistries.field_243653_e, new ResourceLocation("crystalcraft_unlimited_java:orichalcum_ore_ores"), configuredFeature);
		}
	}
}
