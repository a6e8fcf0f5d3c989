/*
 * Adds a custom ore vein to world generation that replaces any of four exact block states, and
 * only in one dimension. During feature registration on the mod bus, registerFeature registers a
 * rule-test type and creates an OreFeature subclass with a dimension check. It configures that
 * feature with the ore block, a vein size of 6 and placement, then registers both results. During
 * biome loading on the Forge bus, addFeatureToBiomes adds a supplier for the configured feature to
 * the underground-ores stage. The static fields begin as null and are filled only by
 * registerFeature.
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
public class SilverOreFeature {
	private static Feature<OreFeatureConfig> feature = null;
	private static ConfiguredFeature<?, ?> configuredFeature = null;
	/**
	 * The type reported by the rule test; it stays null until registerFeature stores the registry
	 * result.
	 */
	private static IRuleTestType<SilverOreFeatureRuleTest> CUSTOM_MATCH = null;

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class SilverOreFeatureRuleTest extends RuleTest {
		static final SilverOreFeatureRuleTest INSTANCE = new SilverOreFeatureRuleTest();
		/**
		 * Unit codec that encodes no fields and always decodes to the shared INSTANCE.
		 */
		static final Codec<SilverOreFeatureRuleTest> codec = Codec.unit(() -> {
			return INSTANCE;
		});

		/**
		 * Tests by reference against four default states from Blocks. The checks are separate ifs
		 * rather than else-ifs, but any match sets true, so the result is the same in any order.
		 * The random argument is unused.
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

	@SubscribeEvent
	public static void addFeatureToBiomes(BiomeLoadingEvent event) {
		// Adds the feature to each biome without filtering and leaves the dimension restriction to
		// the feature itself. Because the supplier reads configuredFeature only when called, it
		// depends on registerFeature having run earlier.
		event.getGeneration().getFeatures(GenerationStage.Decoration.UNDERGROUND_ORES).add(() -> configuredFeature);
	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class SilverOreFeatureRegisterHandler {
		@SubscribeEvent
		public static void registerFeature(RegistryEvent.Register<Feature<?>> event) {
			// Registering the type first means func_215180_a on INSTANCE gives a registered value
			// instead of null once the configured feature exists.
			CUSTOM_MATCH = Registry.func_218322_a(Registry.field_218363_D, new ResourceLocation("crystalcraft_unlimited_java:silver_ore_match"),
					() -> SilverOreFeatureRuleTest.codec);
			feature = new OreFeature(OreFeatureConfig.field_236566_a_) {
				@Override
				public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos, OreFeatureConfig config) {
					// Fetches the key of the world being generated; any key other than
					// World.field_234918_g_ returns false without placing blocks.
					RegistryKey<World> dimensionType = world.func_201672_e().func_234923_W_();
					boolean dimensionCriteria = false;
					if (dimensionType == World.field_234918_g_)
						dimensionCriteria = true;
					if (!dimensionCriteria)
						return false;
					// In the accepted dimension, the inherited OreFeature generation runs with the
					// same arguments.
					return super.func_241855_a(world, generator, rand, pos, config);
				}
			};
			// SILVER_ORE is resolved through get(), so it must already be registered when this
			// event runs. The vein size is 6, the range config is (0, 0, 22), and the final call
			// takes 3.
			configuredFeature = feature
					.func_225566_b_(
							new OreFeatureConfig(SilverOreFeatureRuleTest.INSTANCE, CrystalcraftUnlimitedJavaModBlocks.SILVER_ORE.get().func_176223_P(), 6))
					.func_227228_a_(Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(0, 0, 22))).func_242728_a().func_242731_b(3);
			// One call names and registers the feature, since setRegistryName returns the feature
			// itself.
			event.getRegistry().register(feature.setRegistryName("silver_ore_ores"));
			// The configured feature is stored under the mod-namespaced key in the world-gen
			// registry, separately from the Forge feature registry.
			Registry.func_218322_a(WorldGenRegistries.field_243653_e, new ResourceLocation("crystalcraft_unlimited_java:silver_ore_ores"), configuredFeature);
		}
	}
}
