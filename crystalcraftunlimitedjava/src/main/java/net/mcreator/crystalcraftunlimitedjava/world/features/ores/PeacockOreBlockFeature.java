/*
 * Adds an ore vein to world generation. When the Forge feature registry event fires, the handler
 * fills three static fields: a rule test that accepts four block states, an OreFeature that
 * generates in only one world key, and a configured feature with vein size 3 and a 0 to 22 range.
 * addFeatureToBiomes runs on the Forge bus and appends a supplier of that configured feature to
 * the underground-ores stage of every biome it receives. The supplier reads the field only when it
 * is called.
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
public class PeacockOreBlockFeature {
	/**
	 * These fields stay null until registerFeature runs, and every other member reads them, so
	 * nothing that uses them may run before that handler.
	 */
	private static Feature<OreFeatureConfig> feature = null;
	private static ConfiguredFeature<?, ?> configuredFeature = null;
	private static IRuleTestType<PeacockOreBlockFeatureRuleTest> CUSTOM_MATCH = null;

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class PeacockOreBlockFeatureRuleTest extends RuleTest {
		/**
		 * A single shared instance: the ore config is built with it, and the unit codec always
		 * decodes to it.
		 */
		static final PeacockOreBlockFeatureRuleTest INSTANCE = new PeacockOreBlockFeatureRuleTest();

		static final Codec<PeacockOreBlockFeatureRuleTest> codec = Codec.unit(() -> INSTANCE);

		/**
		 * Returns true when blockAt is the very same object (==, not equals) as the state returned
		 * by func_176223_P on any of the four listed blocks. Any other state fails, and the random
		 * source is never used.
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
		 * Returns the type that registerFeature stored, so it yields null if called before that
		 * handler.
		 */
		protected IRuleTestType<?> func_215180_a() {
			return CUSTOM_MATCH;
		}
	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class PeacockOreBlockFeatureRegisterHandler {
		@SubscribeEvent
		public static void registerFeature(RegistryEvent.Register<Feature<?>> event) {
			// Stores the value returned for the peacock_ore_block_match key in CUSTOM_MATCH; the
			// supplier gives back the unit codec.
			CUSTOM_MATCH = Registry.func_218322_a(Registry.field_218363_D,
					new ResourceLocation("crystalcraft_unlimited_java:peacock_ore_block_match"),
					() -> PeacockOreBlockFeatureRuleTest.codec);

			feature = new OreFeature(OreFeatureConfig.field_236566_a_) {
				public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos,
						OreFeatureConfig config) {
					// Compares the generating world's key by identity with World.field_234918_g_.
					// For any other key the method returns false without calling super, so no ore
					// is placed there.
					RegistryKey<World> dimensionType = world.func_201672_e().func_234923_W_();
					boolean dimensionCriteria = false;

					if (dimensionType == World.field_234918_g_)
						dimensionCriteria = true;

					if (!dimensionCriteria)
						return false;
					return super.func_241855_a(world, generator, rand, pos, config);
				}
			};

			// The ore config is built with vein size 3, and TopSolidRangeConfig(0, 0, 22) gives
			// the bottom offset, top offset and maximum. The chain then applies func_242728_a and
			// then func_242731_b with 4.
			configuredFeature = feature
					.func_225566_b_(new OreFeatureConfig(PeacockOreBlockFeatureRuleTest.INSTANCE,
							CrystalcraftUnlimitedJavaModBlocks.PEACOCK_ORE_BLOCK.get().func_176223_P(), 3))
					.func_227228_a_(Placement.field_242907_l
							.func_227446_a_(new TopSolidRangeConfig(0, 0, 22)))
					.func_242728_a().func_242731_b(4);

			// The feature goes into the event's registry as peacock_ore_block_ores, and the
			// configured feature is stored under the same path in the mod namespace.
			event.getRegistry().register(feature.setRegistryName("peacock_ore_block_ores"));
			Registry.func_218322_a(WorldGenRegistries.field_243653_e,
					new ResourceLocation("crystalcraft_unlimited_java:peacock_ore_block_ores"), configuredFeature);
		}
	}

	@SubscribeEvent
	public static void addFeatureToBiomes(BiomeLoadingEvent event) {
		// The lambda reads configuredFeature when generation calls it, not when the biome loads,
		// so the field only has to be set by then.
		event.getGeneration().getFeatures(GenerationStage.Decoration.UNDERGROUND_ORES).add(() -> configuredFeature);
	}
}
