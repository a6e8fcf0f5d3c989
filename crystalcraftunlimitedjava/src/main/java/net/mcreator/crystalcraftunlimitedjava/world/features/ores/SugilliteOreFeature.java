/*
 * Adds sugillite ore to underground generation in a single dimension, using the same registration
 * flow as the sibling ore features. On the mod bus, registerFeature registers a rule-test type, an
 * OreFeature that declines other dimensions, and a configured feature, and keeps each in a static
 * field. addFeatureToBiomes later attaches a supplier of the configured feature to every loading
 * biome's underground-ore list.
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
public class SugilliteOreFeature {

	private static Feature<OreFeatureConfig> feature = null;
	private static ConfiguredFeature<?,?> configuredFeature = null;
	/**
	 * Null until registerFeature runs, and the rule test's type getter returns this field as it
	 * stands.
	 */
	private static IRuleTestType<SugilliteOreFeatureRuleTest> CUSTOM_MATCH = null;

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class SugilliteOreFeatureRegisterHandler {
		@SubscribeEvent
		public static void registerFeature(RegistryEvent.Register<Feature<?>> event) {

			// The resource path spells the name as sugillite, and the two later registrations use
			// the same spelling.
			CUSTOM_MATCH = Registry.func_218322_a(Registry.field_218363_D, new ResourceLocation("crystalcraft_unlimited_java:sugillite_ore_match"), () -> SugilliteOreFeatureRuleTest.codec);

			feature = new OreFeature(OreFeatureConfig.field_236566_a_) {
				@Override
				public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos, OreFeatureConfig config) {
					// only generate in the overworld
					RegistryKey<World> dimensionType = world.func_201672_e().func_234923_W_();
					boolean dimensionCriteria = false;
					if (dimensionType == World.field_234918_g_)
						dimensionCriteria = true;
					if (!dimensionCriteria)
						return false;
					// Reached only for the matching dimension key, where the normal ore placement
					// runs unchanged.
					return super.func_241855_a(world, generator, rand, pos, config);
				}
			};
			// The numbers match the spinel feature exactly: 4 in the config,
			// TopSolidRangeConfig(0, 0, 27) and a final 3. Changing one ore therefore does not
			// affect the other.
			configuredFeature = feature.func_225566_b_(new OreFeatureConfig(SugilliteOreFeatureRuleTest.INSTANCE, CrystalcraftUnlimitedJavaModBlocks.SUGILLITE_ORE.get().func_176223_P(),
					4)).func_227228_a_(Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(0, 0, 27)))
					.func_242728_a().func_242731_b(3);

			// Registered into the event's Feature registry, while the next line puts the
			// configured form into a different registry.
			event.getRegistry().register(feature.setRegistryName("sugillite_ore_ores"));
			Registry.func_218322_a(WorldGenRegistries.field_243653_e, new ResourceLocation("crystalcraft_unlimited_java:sugillite_ore_ores"), configuredFeature);
		}
	}

	@SubscribeEvent
	public static void addFeatureToBiomes(BiomeLoadingEvent event) {
		// The lambda defers reading configuredFeature until generation asks for it.
		event.getGeneration().getFeatures(GenerationStage.Decoration.UNDERGROUND_ORES).add(() -> configuredFeature);
	}
	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class SugilliteOreFeatureRuleTest extends RuleTest {
		static final SugilliteOreFeatureRuleTest INSTANCE = new SugilliteOreFeatureRuleTest();
		/**
		 * Decoding always yields INSTANCE, because there is no data to encode.
		 */
		static final Codec<SugilliteOreFeatureRuleTest> codec = Codec.unit(() -> {
			return INSTANCE;
		});
		@Override
		public boolean func_215181_a(BlockState blockAt, Random random) {
			boolean blockCriteria = false;
			// A reference comparison against one block's default state. Every other state returns
			// false.
			if (blockAt == Blocks.field_150348_b.func_176223_P())
				blockCriteria = true;
			return blockCriteria;
		}

		protected IRuleTestType<?> func_215180_a() {
			return CUSTOM_MATCH;
		}
	}
}
