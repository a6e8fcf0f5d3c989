/*
 * Adds a malachite ore vein feature to underground ore generation, restricted to one dimension and
 * to a single host block state. The mod-bus handler registers the rule test type into
 * CUSTOM_MATCH, builds an OreFeature with a dimension check, configures it and registers the
 * feature and its configured form. The Forge-bus handler then adds a lazily read supplier of
 * configuredFeature to each loading biome. All three static fields start null and are filled only
 * by registerFeature.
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
public class MalachiteOreFeature {
	/**
	 * Assigned once in registerFeature; the biome supplier reads the second one later.
	 */
	private static Feature<OreFeatureConfig> feature = null;
	private static ConfiguredFeature<?, ?> configuredFeature = null;

	@SubscribeEvent
	public static void addFeatureToBiomes(BiomeLoadingEvent event) {
		// The supplier defers reading configuredFeature until generation asks for it, so the order
		// of biome loading and registration does not fix its value here.
		event.getGeneration().getFeatures(GenerationStage.Decoration.UNDERGROUND_ORES)
				.add(() -> configuredFeature);
	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class MalachiteOreFeatureRegisterHandler {
		@SubscribeEvent
		public static void registerFeature(RegistryEvent.Register<Feature<?>> event) {
			// Comes first so func_215180_a of the rule test no longer returns null.
			CUSTOM_MATCH = Registry.func_218322_a(Registry.field_218363_D, new ResourceLocation("crystalcraft_unlimited_java:malachite_ore_match"),
					() -> MalachiteOreFeatureRuleTest.codec);
			feature = new OreFeature(OreFeatureConfig.field_236566_a_) {
				@Override
				public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos, OreFeatureConfig config) {
					// A dimension key that is not the same instance as World.field_234918_g_ makes
					// this return false with no blocks placed; otherwise the superclass performs
					// the placement.
					RegistryKey<World> dimensionType = world.func_201672_e().func_234923_W_();
					boolean dimensionCriteria = false;
					if (dimensionType == World.field_234918_g_)
						dimensionCriteria = true;
					if (!dimensionCriteria)
						return false;
					return super.func_241855_a(world, generator, rand, pos, config);
				}
			};
			// Vein size 4 of the malachite ore state, TopSolidRangeConfig(0, 0, 27) as the range,
			// then func_242728_a and func_242731_b(3) applied in turn.
			configuredFeature = feature.func_225566_b_(
					new OreFeatureConfig(MalachiteOreFeatureRuleTest.INSTANCE, CrystalcraftUnlimitedJavaModBlocks.MALACHITE_ORE.get().func_176223_P(), (int) 4))
							.func_227228_a_(Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(0, 0, 27)))
							.func_242728_a().func_242731_b(3);
			// The Forge registry name and the world-gen resource path share the text
			// malachite_ore_ores.
			event.getRegistry().register(feature.setRegistryName("malachite_ore_ores"));
			Registry.func_218322_a(WorldGenRegistries.field_243653_e, new ResourceLocation("crystalcraft_unlimited_java:malachite_ore_ores"),
					configuredFeature);
		}
	}

	/**
	 * Null until registerFeature stores the registered type.
	 */
	private static IRuleTestType<MalachiteOreFeatureRuleTest> CUSTOM_MATCH = null;

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class MalachiteOreFeatureRuleTest extends RuleTest {
		static final MalachiteOreFeatureRuleTest INSTANCE = new MalachiteOreFeatureRuleTest();
		/**
		 * A unit codec: it holds nothing and always decodes to INSTANCE.
		 */
		static final Codec<MalachiteOreFeatureRuleTest> codec = Codec.unit(() -> {
			return MalachiteOreFeatureRuleTest.INSTANCE;
		});

		/**
		 * Only a block state that is the same object as the one returned by
		 * Blocks.field_150348_b.func_176223_P() is accepted; every other state gives false.
		 */
		public boolean func_215181_a(BlockState blockAt, Random random) {
			boolean blockCriteria = false;
			if (blockAt == Blocks.field_150348_b.func_176223_P())
				blockCriteria = true;
			return blockCriteria;
		}

		protected IRuleTestType<?> func_215180_a() {
			return CUSTOM_MATCH;
		}
	}
}
