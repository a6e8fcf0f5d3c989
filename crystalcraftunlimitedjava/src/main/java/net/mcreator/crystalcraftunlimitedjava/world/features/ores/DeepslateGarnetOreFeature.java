/*
 * Registers a custom ore and wires it into biome generation, with handlers on two event buses
 * sharing the static fields feature, configuredFeature and CUSTOM_MATCH. registerFeature on the
 * mod bus must run first, since it creates all three. addFeatureToBiomes only adds a lazy supplier
 * of configuredFeature to the underground-ore stage of each loading biome. The nested rule test
 * decides which blocks get replaced, and the anonymous OreFeature refuses to place outside one
 * dimension.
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
public class DeepslateGarnetOreFeature {
	private static Feature<OreFeatureConfig> feature = null;
	private static ConfiguredFeature<?, ?> configuredFeature = null;

	private static IRuleTestType<DeepslateGarnetOreFeatureRuleTest> CUSTOM_MATCH = null;
	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class DeepslateGarnetOreFeatureRuleTest extends RuleTest{
		static final DeepslateGarnetOreFeatureRuleTest INSTANCE = new DeepslateGarnetOreFeatureRuleTest();
		static final Codec<DeepslateGarnetOreFeatureRuleTest> codec = Codec.unit(() -> {
			return DeepslateGarnetOreFeatureRuleTest.INSTANCE;
		});
		/**
		 * Only the default state of one block is accepted, compared by identity; a block in any
		 * other state is left unchanged. The random argument is not used.
		 */
		public boolean func_215181_a(BlockState blockAt, Random random) {
			boolean blockCriteria = false;
			if (blockAt == Blocks.field_150348_b.func_176223_P())
				blockCriteria = true;
			return blockCriteria;
		}
		/**
		 * Returns CUSTOM_MATCH, so the test has no type until registerFeature has stored the
		 * registered one.
		 */
		protected IRuleTestType<?> func_215180_a() {
			return CUSTOM_MATCH;
		}
	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class DeepslateGarnetOreFeatureRegisterHandler {
		@SubscribeEvent
		public static void registerFeature(RegistryEvent.Register<Feature<?>> event) {
			// Assigned before configuredFeature is built, so INSTANCE already reports a type. The
			// unit codec supplied here always yields INSTANCE.
			CUSTOM_MATCH = Registry.func_218322_a(Registry.field_218363_D, new ResourceLocation("crystalcraft_unlimited_java:deepslate_garnet_ore_match"), () -> DeepslateGarnetOreFeatureRuleTest.codec);
			feature = new OreFeature(OreFeatureConfig.field_236566_a_) {
				@Override
				public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos, OreFeatureConfig config) {
					// The dimension key comes from the seed reader's underlying world. Any key
					// other than the one constant returns false without calling the parent
					// OreFeature.
					RegistryKey<World> dimensionType = world.func_201672_e().func_234923_W_();
					boolean dimensionCriteria = false;
					if (dimensionType == World.field_234918_g_)
						dimensionCriteria = true;
					if (!dimensionCriteria)
						return false;
					return super.func_241855_a(world, generator, rand, pos, config);
				}
			};
			// States accepted by INSTANCE are replaced with the default state of
			// DEEPSLATE_GARNET_ORE, with 5 as the OreFeatureConfig size. Placement chains a
			// TopSolidRangeConfig of 0, 0 and 8, then a final argument of 3.
			configuredFeature = feature.func_225566_b_(new OreFeatureConfig(DeepslateGarnetOreFeatureRuleTest.INSTANCE,
					CrystalcraftUnlimitedJavaModBlocks.DEEPSLATE_GARNET_ORE.get().func_176223_P(), 5))
					.func_227228_a_(Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(0, 0, 8))).func_242728_a().func_242731_b(3);
			event.getRegistry().register(
					feature.setRegistryName("deepslate_garnet_ore_ores"));
			// The configured feature is stored under the same path as the feature. The namespace
			// is written out here, while setRegistryName above gives only the path.
			Registry.func_218322_a(WorldGenRegistries.field_243653_e, new ResourceLocation("crystalcraft_unlimited_java:deepslate_garnet_ore_ores"),
					configuredFeature);
		}
	}

	@SubscribeEvent
	public static void addFeatureToBiomes(BiomeLoadingEvent event) {
		// No biome is filtered here; the dimension check inside the feature is what keeps
		// placement to one dimension. The supplier returns null if it is invoked before
		// registerFeature.
		event.getGeneration().getFeatures(GenerationStage.Decoration.UNDERGROUND_ORES)
				.add(() -> configuredFeature);
	}

}
