/*
 * Adds a custom ore to the underground ore stage of every loaded biome, but only places it in one
 * dimension. The mod-bus handler runs in a fixed order: it registers a rule-test type, then builds
 * an ore feature with a dimension check, then builds a configured feature from both, and stores
 * each in a static field. The forge-bus biome handler only adds a supplier that reads the
 * configured-feature field later. The rule test lets the ore replace only four specific block
 * default states.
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
public class OlivineOreFeature {
	private static Feature<OreFeatureConfig> feature = null;
	/**
	 * Stays null until registerFeature runs. Biome suppliers read it lazily, so it must be set
	 * before any chunk is generated.
	 */
	private static ConfiguredFeature<?, ?> configuredFeature = null;
	/**
	 * There is no biome filter here. Every biome-loading event gets the supplier, so the ore is
	 * listed everywhere and only the dimension check inside the feature limits it.
	 */
	@SubscribeEvent
	public static void addFeatureToBiomes(BiomeLoadingEvent event) {
		event.getGeneration().getFeatures(GenerationStage.Decoration.UNDERGROUND_ORES)
				.add(() -> OlivineOreFeature.configuredFeature);
	}

	/**
	 * Filled by registerFeature with the type registered for the codec below. The rule test
	 * reports it as its own type, so it is null before registration.
	 */
	private static IRuleTestType<OlivineOreFeatureRuleTest> CUSTOM_MATCH = null;
	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class OlivineOreFeatureRuleTest extends RuleTest {
		static final OlivineOreFeatureRuleTest INSTANCE = new OlivineOreFeatureRuleTest();
		static final Codec<OlivineOreFeatureRuleTest> codec = Codec.unit(() -> {
			return OlivineOreFeatureRuleTest.INSTANCE;
		});
		/**
		 * Compares by reference with each block's default state, so a matching block in a
		 * non-default state is rejected. Flags are only ever set to true, so a state equal to the
		 * third listed one returns true however the other comparisons turn out.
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
	private static class OlivineOreFeatureRegisterHandler {
		@SubscribeEvent
		public static void registerFeature(RegistryEvent.Register<Feature<?>> event) {

			// Runs first so CUSTOM_MATCH is set before the rule-test instance is used in the
			// config below. The unit codec always decodes to the single INSTANCE.
			CUSTOM_MATCH = Registry.func_218322_a(Registry.field_218363_D, new ResourceLocation("crystalcraft_unlimited_java:olivine_ore_match"), () -> {
				return OlivineOreFeatureRuleTest.codec;
			});
			feature = new OreFeature(OreFeatureConfig.field_236566_a_) {
				public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos, OreFeatureConfig config) {
					// Gets the key of the level behind the seed reader. Any key other than
					// World.field_234918_g_ makes the method return false without placing a block.
					RegistryKey<World> dimensionType = world.func_201672_e().func_234923_W_();
					boolean dimensionCriteria = false;
					if (dimensionType == World.field_234918_g_)
						dimensionCriteria = true;
					if (!dimensionCriteria)
						return false;
					return super.func_241855_a(world, generator, rand, pos, config);
				}
			};
			// Each vein uses the rule test, the olivine ore default state and size 3. Heights come
			// from a range with offsets 0 and 0 and maximum 5, and the chain ends with a further
			// placement call and one taking 4.
			configuredFeature = feature.func_225566_b_(new OreFeatureConfig(OlivineOreFeatureRuleTest.INSTANCE, CrystalcraftUnlimitedJavaModBlocks.OLIVINE_ORE.get().func_176223_P(), 3)).func_227228_a_(Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(0, 0, 5)))
					.func_242728_a().func_242731_b(4);
			// The feature is given its bare path name before registration. The configured feature
			// below is registered separately with the namespace written out.
			event.getRegistry().register(feature.setRegistryName("olivine_ore_ores"));
			Registry.func_218322_a(WorldGenRegistries.field_243653_e, new ResourceLocation("crystalcraft_unlimited_java:olivine_ore_ores"),
					configuredFeature);
		}
	}
}
