/*
 * Adds veins of DEEPSLATE_ALEXANDRITE_ORE to world generation, but only in worlds whose key is
 * World.field_234918_g_. On the Feature registry event on the mod bus, the nested handler
 * registers the rule test type, then builds the ore feature and its configured form, in that
 * order, and keeps each in a static field. Every biome load appends a supplier of that configured
 * feature to the underground ores stage. The supplier reads the field at call time, so it returns
 * null until registration has completed.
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
public class DeepslateAlexandriteOreFeature {
	/**
	 * Set once by registerFeature; until then this field, configuredFeature and CUSTOM_MATCH stay
	 * null.
	 */
	private static Feature<OreFeatureConfig> feature = null;
	private static ConfiguredFeature<?, ?> configuredFeature = null;
	private static IRuleTestType<CustomRuleTest> CUSTOM_MATCH = null;
	@SubscribeEvent
	public static void addFeatureToBiomes(BiomeLoadingEvent event) {
		// A supplier is added rather than the value itself, so the configuredFeature assigned
		// during registration is picked up even if this list was filled earlier.
		event.getGeneration().getFeatures(GenerationStage.Decoration.UNDERGROUND_ORES).add(() -> configuredFeature);
	}
	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class CustomRuleTest extends RuleTest {
		/**
		 * Serves as the sole instance: the unit codec decodes to it without reading any data, and
		 * the configured feature below uses it as its target.
		 */
		static final CustomRuleTest INSTANCE = new CustomRuleTest();
		static final Codec<CustomRuleTest> codec = Codec.unit(() -> INSTANCE);
		/**
		 * The vein replaces only the default state of field_150348_b, matched by
		 * identity.
		 */
		public boolean func_215181_a(BlockState blockAt, Random random) {
			boolean blockCriteria = false;
			// A null blockAt, or any state that is not this exact object, leaves blockCriteria
			// false.
			if (blockAt == Blocks.field_150348_b.func_176223_P())
				blockCriteria = true;
			return blockCriteria;
		}
		protected IRuleTestType<?> func_215180_a() {
			// Returns null if called before registerFeature has assigned CUSTOM_MATCH.
			return CUSTOM_MATCH;
		}
	}
	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class DeepslateAlexandriteOreFeatureRegisterHandler {
		@SubscribeEvent
		public static void registerFeature(RegistryEvent.Register<Feature<?>> event) {
			// Runs first in the handler so the type that CustomRuleTest reports exists before the
			// configured feature that uses it is built.
			CUSTOM_MATCH = Registry.func_218322_a(Registry.field_218363_D, new ResourceLocation("crystalcraft_unlimited_java:deepslate_alexandrite_ore_match"), () -> CustomRuleTest.codec);
			feature = (new OreFeature(OreFeatureConfig.field_236566_a_) {
				@Override
				public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos, OreFeatureConfig config) {
					// The key is compared by reference with World.field_234918_g_; any other key
					// returns false with no blocks placed, and a match passes the call unchanged
					// to OreFeature.
					RegistryKey<World> dimensionType = world.func_201672_e().func_234923_W_();
					boolean dimensionCriteria = false;
					if (dimensionType == World.field_234918_g_)
						dimensionCriteria = true;
					if (!dimensionCriteria)
						return false;
					return super.func_241855_a(world, generator, rand, pos, config);
				}
			});
			// The vein size is 4 blocks, with 0, 0 and 8 passed to TopSolidRangeConfig and 1 to
			// func_242731_b, while alexandrite in CyberCrystalOreFeature uses 128 and 4.
			configuredFeature = feature.func_225566_b_(new OreFeatureConfig(CustomRuleTest.INSTANCE, CrystalcraftUnlimitedJavaModBlocks.DEEPSLATE_ALEXANDRITE_ORE.get().func_176223_P(), 4)).func_227228_a_(Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(0, 0, 8))).func_242728_a().func_242731_b(1);
			// The feature and the configured feature share the path
			// deepslate_alexandrite_ore_ores; the second is registered in
			// WorldGenRegistries.field_243653_e under the crystalcraft_unlimited_java namespace.
			event.getRegistry().register(feature.setRegistryName("deepslate_alexandrite_ore_ores"));
			Registry.func_218322_a(WorldGenRegistries.field_243653_e, new ResourceLocation("crystalcraft_unlimited_java:deepslate_alexandrite_ore_ores"), configuredFeature);
		}
	}
}
