/*
 * Puts a custom ore into underground ore generation through a mod-bus handler that builds it and a
 * default-bus handler that attaches it to biomes. The handlers communicate only through static
 * fields. registerFeature sets CUSTOM_MATCH, feature and configuredFeature in that order, and
 * addFeatureToBiomes adds a supplier that reads configuredFeature later. Replacement targets come
 * from the nested rule test, while the overridden generate method stops placement in every
 * dimension but one.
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
public class DeepslateGrandOreFeature {
	private static Feature<OreFeatureConfig> feature = null;
	private static ConfiguredFeature<?, ?> configuredFeature = null;
	
	private static IRuleTestType<DeepslateGrandOreFeatureRuleTest> CUSTOM_MATCH = null;
	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class DeepslateGrandOreFeatureRuleTest extends RuleTest{
		static final DeepslateGrandOreFeatureRuleTest INSTANCE = new DeepslateGrandOreFeatureRuleTest();
		static final Codec<DeepslateGrandOreFeatureRuleTest> codec = Codec.unit(() -> {
			return DeepslateGrandOreFeatureRuleTest.INSTANCE;
		});
		/**
		 * Four blocks are accepted, each only in its default state, because == compares states by
		 * identity. A later check never resets an earlier true. The random argument does not
		 * affect the result.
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
		/**
		 * The type comes from the static CUSTOM_MATCH and is null before registerFeature runs.
		 */
		protected IRuleTestType<?> func_215180_a() {
			return CUSTOM_MATCH;
		}
	}
	
	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class DeepslateGrandOreFeatureRegisterHandler {
		@SubscribeEvent
		public static void registerFeature(RegistryEvent.Register<Feature<?>> event) {
			// Done first because the rule-test INSTANCE used in the config below reports this
			// value as its type. The codec is a unit codec, always yielding INSTANCE.
			CUSTOM_MATCH = Registry.func_218322_a(Registry.field_218363_D, new ResourceLocation("crystalcraft_unlimited_java:deepslate_grand_ore_match"), () -> DeepslateGrandOreFeatureRuleTest.codec);
			feature = new OreFeature(OreFeatureConfig.field_236566_a_) {
				@Override
				public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos, OreFeatureConfig config) {
					// Compares by identity against one dimension key constant. On a mismatch the
					// method returns false and the parent OreFeature never runs.
					RegistryKey<World> dimensionType = world.func_201672_e().func_234923_W_();
					boolean dimensionCriteria = false;
					if (dimensionType == World.field_234918_g_)
						dimensionCriteria = true;
					if (!dimensionCriteria)
						return false;
					return super.func_241855_a(world, generator, rand, pos, config);
				}
			};
			// OreFeatureConfig gets INSTANCE as the target test, the default state of
			// DEEPSLATE_GRAND_ORE as the block to place and 4 as the size. The chain then adds a
			// TopSolidRangeConfig of 0, 0 and 8 and ends with an argument of 5.
			configuredFeature = feature.func_225566_b_(new OreFeatureConfig(DeepslateGrandOreFeatureRuleTest.INSTANCE,
					CrystalcraftUnlimitedJavaModBlocks.DEEPSLATE_GRAND_ORE.get().func_176223_P(), 4))
					.func_227228_a_(Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(0, 0, 8))).func_242728_a().func_242731_b(5);
			// setRegistryName is called before register, so the feature enters the registry
			// already named.
			event.getRegistry().register(
					feature.setRegistryName("deepslate_grand_ore_ores"));
			Registry.func_218322_a(WorldGenRegistries.field_243653_e, new ResourceLocation("crystalcraft_unlimited_java:deepslate_grand_ore_ores"),
					configuredFeature);
		}
	}

	@SubscribeEvent
	public static void addFeatureToBiomes(BiomeLoadingEvent event) {
		// Each loading biome receives the same lazy supplier. It reads configuredFeature only when
		// invoked, so it returns null if that happens before registration.
		event.getGeneration().getFeatures(GenerationStage.Decoration.UNDERGROUND_ORES)
				.add(() -> configuredFeature);
	}

}
