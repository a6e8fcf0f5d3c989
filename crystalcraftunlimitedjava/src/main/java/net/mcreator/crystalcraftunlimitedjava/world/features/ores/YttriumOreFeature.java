/*
 * Adds a yttrium ore vein to the underground-ore stage of every biome, with placement itself gated
 * by the world's key. The mod-bus handler registers the rule test type and the configured feature
 * into the shared static fields. addFeatureToBiomes later gives each loading biome a supplier that
 * reads configuredFeature, and the anonymous OreFeature rejects placement outside one dimension
 * key.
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
public class YttriumOreFeature {

	private static Feature<OreFeatureConfig> feature = null;

	private static ConfiguredFeature<?, ?> configuredFeature = null;

	private static IRuleTestType<YttriumOreFeatureRuleTest> CUSTOM_MATCH = null;

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class YttriumOreFeatureRuleTest extends RuleTest {

		static final YttriumOreFeatureRuleTest INSTANCE = new YttriumOreFeatureRuleTest();

		/**
		 * Codec.unit has nothing to encode and always decodes to INSTANCE, so every use of the
		 * rule shares one object.
		 */
		static final Codec<YttriumOreFeatureRuleTest> codec = Codec.unit(() -> {
			return INSTANCE;
		});

		/**
		 * The random argument plays no part; the result depends only on blockAt.
		 */
		@Override
		public boolean func_215181_a(BlockState blockAt, Random random) {
			// Starts false, so a state matching none of the four checks returns false, including a
			// non-default state of one of these blocks.
			boolean blockCriteria = false;
			// This list has the same blocks as the others in this package. Each check is a
			// reference match against a default state only.
			if (blockAt == Blocks.field_150348_b.func_176223_P()) {
				blockCriteria = true;
			}
			if (blockAt == Blocks.field_196650_c.func_176223_P()) {
				blockCriteria = true;
			}
			if (blockAt == Blocks.field_196654_e.func_176223_P()) {
				blockCriteria = true;
			}
			if (blockAt == Blocks.field_196656_g.func_176223_P()) {
				blockCriteria = true;
			}
			return blockCriteria;
		}

		protected IRuleTestType<?> func_215180_a() {
			return CUSTOM_MATCH;
		}

	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class YttriumOreFeatureRegisterHandler {

		@SubscribeEvent
		public static void registerFeature(RegistryEvent.Register<Feature<?>> event) {
			CUSTOM_MATCH = Registry.func_218322_a(Registry.field_218363_D, new ResourceLocation("crystalcraft_unlimited_java:yttrium_ore_match"),
					() -> YttriumOreFeatureRuleTest.codec);
			feature = new OreFeature(OreFeatureConfig.field_236566_a_) {

				// Because every biome receives this feature, this check is the only dimension
				// gate. It compares the world's key by reference with World.field_234918_g_ and
				// returns false, placing nothing, for any other key.
				@Override
				public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos, OreFeatureConfig config) {
					RegistryKey<World> dimensionType = world.func_201672_e().func_234923_W_();
					boolean dimensionCriteria = false;
					if (dimensionType == World.field_234918_g_)
						dimensionCriteria = true;
					if (!dimensionCriteria)
						return false;
					return super.func_241855_a(world, generator, rand, pos, config);
				}

			};
			// Vein size 3; the range config gets bottom offset 0, top offset 0 and maximum 5, and
			// func_242731_b receives 3.
			configuredFeature = feature.func_225566_b_(new OreFeatureConfig(YttriumOreFeatureRuleTest.INSTANCE,
					CrystalcraftUnlimitedJavaModBlocks.YTTRIUM_ORE.get().func_176223_P(), 3))

					.func_227228_a_(Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(0, 0, 5))).func_242728_a().func_242731_b(3);
			// Both registrations use yttrium_ore_ores: the feature gets it through
			// setRegistryName, and the configured feature gets the explicit
			// crystalcraft_unlimited_java id.
			event.getRegistry().register(feature.setRegistryName("yttrium_ore_ores"));
			Registry.func_218322_a(WorldGenRegistries.field_243653_e, new ResourceLocation("crystalcraft_unlimited_java:yttrium_ore_ores"), configuredFeature);
		}

	}

	/**
	 * No biome filter: every biome that loads gets the supplier, which reads configuredFeature
	 * when called, so registerFeature must have run by then.
	 */
	@SubscribeEvent
	public static void addFeatureToBiomes(BiomeLoadingEvent event) {
		event.getGeneration().getFeatures(GenerationStage.Decoration.UNDERGROUND_ORES).add(() -> configuredFeature);
	}

}
