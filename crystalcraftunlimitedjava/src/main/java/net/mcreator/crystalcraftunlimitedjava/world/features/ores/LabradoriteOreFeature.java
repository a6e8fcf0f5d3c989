/*
 * Places LABRADORITE_ORE veins underground by registering a dimension-gated ore feature and adding
 * it to the underground-ore stage of each biome that loads. registerFeature, on the mod bus, fills
 * the three static fields in order: rule-test type, feature, then configured feature. The rule
 * test and the biome hook only read those fields, so both rely on that registration having already
 * run.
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

public class LabradoriteOreFeature {
	private static Feature<OreFeatureConfig> feature = null;
	private static ConfiguredFeature<?, ?> configuredFeature = null;

	/**
	 * Stays null until registerFeature assigns it, so func_215180_a returns null if it is asked
	 * earlier.
	 */
	private static IRuleTestType<LabradoriteOreFeatureRuleTest> CUSTOM_MATCH = null;

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class LabradoriteOreFeatureRuleTest extends RuleTest {
		static final LabradoriteOreFeatureRuleTest INSTANCE = new LabradoriteOreFeatureRuleTest();
		/**
		 * Codec.unit writes no data and always decodes back to the shared INSTANCE, since this
		 * rule has no settings.
		 */
		static final com.mojang.serialization.Codec<LabradoriteOreFeatureRuleTest> codec = Codec.unit(() -> {
			return INSTANCE;
		});

		/**
		 * True when blockAt is, by reference, the func_176223_P state of any of the four Blocks
		 * fields listed; the checks are independent ifs, so their order does not matter, and other
		 * states of those blocks are rejected.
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
	private static class LabradoriteOreFeatureRegisterHandler {
		@SubscribeEvent
		public static void registerFeature(RegistryEvent.Register<Feature<?>> event) {
			CUSTOM_MATCH = Registry.func_218322_a(Registry.field_218363_D, new ResourceLocation("crystalcraft_unlimited_java:labradorite_ore_match"),
					() -> LabradoriteOreFeatureRuleTest.codec);
			// Anonymous subclass whose override returns false and places nothing unless the
			// world's key is the same object as World.field_234918_g_; otherwise it defers to
			// OreFeature.
			feature = new OreFeature(OreFeatureConfig.field_236566_a_) {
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
			// Vein size 3 of the default LABRADORITE_ORE state, placed only into blocks that pass
			// the rule test, with TopSolidRangeConfig(1, 1, 33) for height and 4 passed to the
			// last call.
			configuredFeature = feature.func_225566_b_(new OreFeatureConfig(LabradoriteOreFeatureRuleTest.INSTANCE,
					CrystalcraftUnlimitedJavaModBlocks.LABRADORITE_ORE.get().func_176223_P(), 3))
							.func_227228_a_(Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(1, 1, 33)))
							.func_242728_a().func_242731_b(4);
			// The plain feature goes to the Forge registry as labradorite_ore_ores, while the
			// configured one is registered on its own under the same path with the mod namespace.
			event.getRegistry().register(feature.setRegistryName("labradorite_ore_ores"));
			Registry.func_218322_a(WorldGenRegistries.field_243653_e, new ResourceLocation("crystalcraft_unlimited_java:labradorite_ore_ores"),
					configuredFeature);
		}
	}

	@SubscribeEvent
	public static void addFeatureToBiomes(BiomeLoadingEvent event) {
		// The supplier reads configuredFeature when it is called, not when it is added, so it
		// yields the real value as long as registerFeature ran first; no biome filter is applied.
		event.getGeneration().getFeatures(GenerationStage.Decoration.UNDERGROUND_ORES).add(() -> configuredFeature);
	}
}
