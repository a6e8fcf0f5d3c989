/*
 * Adds the scandium ore block to underground generation, letting it replace any of several exact
 * block states, and only in the world whose registry key matches one fixed key. registerFeature on
 * the mod bus registers the match type, builds the dimension-guarded ore feature and its
 * configured form, and registers both. addFeatureToBiomes, on the default Forge bus, attaches a
 * supplier of that configured feature to every biome. The static fields are filled only by
 * registerFeature, so that handler must run before generation uses the rule or the configured
 * feature.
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

/**
 * The match rule here accepts four block states rather than one, and the height range is far
 * narrower than for the other ores.
 */
@Mod.EventBusSubscriber
public class ScandiumOreFeature {
	/**
	 * Assigned in registerFeature; its anonymous subclass returns false outside the matching world
	 * key.
	 */
	private static Feature<OreFeatureConfig> feature = null;
	/**
	 * Read by the supplier in addFeatureToBiomes at call time rather than captured when the biome
	 * loads.
	 */
	private static ConfiguredFeature<?, ?> configuredFeature = null;
	/**
	 * Null until registerFeature registers the match codec, and returned as the rule test's type.
	 */
	private static IRuleTestType<ScandiumOreFeatureRuleTest> CUSTOM_MATCH = null;
	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class ScandiumOreFeatureRuleTest extends RuleTest {
		static final ScandiumOreFeatureRuleTest INSTANCE = new ScandiumOreFeatureRuleTest();
		/**
		 * A unit codec: it encodes no fields and always decodes to INSTANCE.
		 */
		static final Codec<ScandiumOreFeatureRuleTest> codec = Codec.unit(() -> {
			return ScandiumOreFeatureRuleTest.INSTANCE;
		});

		/**
		 * True if the state is the default state of any of the four listed blocks; the checks only
		 * ever set the flag, so their order does not matter.
		 */
		public boolean func_215181_a(BlockState blockAt, Random random) {
			// Each comparison uses ==, so a matching block in a non-default state is still
			// rejected.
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
	private static class ScandiumOreFeatureRegisterHandler {
		@SubscribeEvent
		public static void registerFeature(RegistryEvent.Register<Feature<?>> event) {
			// Registered before the configured feature is built so that INSTANCE already has a
			// non-null type to report.
			CUSTOM_MATCH = Registry.func_218322_a(Registry.field_218363_D, new ResourceLocation("crystalcraft_unlimited_java:scandium_ore_match"),
					() -> ScandiumOreFeatureRuleTest.codec);
			feature = new OreFeature(OreFeatureConfig.field_236566_a_) {
				@Override
				public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos, OreFeatureConfig config) {
					// Comparing the world's registry key with == decides the guard; if it differs,
					// the method returns false and the superclass never runs.
					RegistryKey<World> dimensionType = world.func_201672_e().func_234923_W_();
					boolean dimensionCriteria = false;
					if (dimensionType == World.field_234918_g_)
						dimensionCriteria = true;
					if (!dimensionCriteria)
						return false;
					return super.func_241855_a(world, generator, rand, pos, config);
				}
			};
			// Vein size here is 3, and the range placement uses TopSolidRangeConfig(0, 0, 5);
			// INSTANCE decides which existing blocks may be replaced.
			configuredFeature = feature.func_225566_b_(new OreFeatureConfig(ScandiumOreFeatureRuleTest.INSTANCE,
					CrystalcraftUnlimitedJavaModBlocks.SCANDIUM_ORE.get().func_176223_P(), 3)).func_227228_a_(Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(0, 0, 5))).func_242728_a().func_242731_b(3);
			// The path scandium_ore_ores is reused on the next line, with the mod namespace, for
			// the configured feature entry.
			event.getRegistry().register(feature.setRegistryName("scandium_ore_ores"));
			Registry.func_218322_a(WorldGenRegistries.field_243653_e, new ResourceLocation("crystalcraft_unlimited_java:scandium_ore_ores"), configuredFeature);
		}
	}
	@SubscribeEvent
	public static void addFeatureToBiomes(BiomeLoadingEvent event) {
		// No biome filter is applied, so every loading biome receives this supplier.
		event.getGeneration().getFeatures(GenerationStage.Decoration.UNDERGROUND_ORES).add(() -> configuredFeature);
	}
}
