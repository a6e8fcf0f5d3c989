/*
 * Places ZIRCON_ORE blocks underground with a custom ore feature that runs only in the dimension
 * keyed World.field_234918_g_. On the mod bus, registerFeature first registers the rule-test type
 * into CUSTOM_MATCH, then builds the feature and its configured form and registers both under
 * "zircon_ore_ores". On the Forge bus, addFeatureToBiomes gives each loading biome a supplier for
 * configuredFeature. The three static fields are shared by these handlers and stay null until
 * registerFeature has run, so the biome supplier and the rule test's type lookup both depend on
 * that event coming first.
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
public class ZirconOreFeature {

	/**
	 * Assigned once in registerFeature as an anonymous OreFeature; null before that.
	 */
	private static Feature<OreFeatureConfig> feature = null;

	/**
	 * Result of configuring and placing feature; read lazily by the supplier added in
	 * addFeatureToBiomes.
	 */
	private static ConfiguredFeature<?, ?> configuredFeature = null;

	/**
	 * Type object for the rule test, returned by func_215180_a; null until registerFeature
	 * registers it.
	 */
	private static IRuleTestType<ZirconOreFeatureRuleTest> CUSTOM_MATCH = null;

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class ZirconOreFeatureRuleTest extends RuleTest {

		/**
		 * The rule test holds no state, so one shared instance serves every config and every codec
		 * decode.
		 */
		static final ZirconOreFeatureRuleTest INSTANCE = new ZirconOreFeatureRuleTest();

		/**
		 * Codec.unit serializes no fields, and decoding always produces INSTANCE.
		 */
		static final Codec<ZirconOreFeatureRuleTest> codec = Codec.unit(() -> {
			return INSTANCE;
		});

		/**
		 * Decides whether the ore may replace blockAt: true only when blockAt is the same object
		 * as Blocks.field_150348_b's func_176223_P() state, because == compares references; random
		 * is ignored.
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

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class ZirconOreFeatureRegisterHandler {
		@SubscribeEvent
		public static void registerFeature(RegistryEvent.Register<Feature<?>> event) {
			// Runs before the OreFeatureConfig below references INSTANCE, so the type exists
			// before anything asks the rule test for it through func_215180_a.
			CUSTOM_MATCH = Registry.func_218322_a(Registry.field_218363_D,
					new ResourceLocation("crystalcraft_unlimited_java:zircon_ore_match"),
					() -> ZirconOreFeatureRuleTest.codec);
			feature = new OreFeature(OreFeatureConfig.field_236566_a_) {
				@Override
				public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos,
						OreFeatureConfig config) {
					{
						// Reads the registry key of the world behind the seed reader; when it is
						// not World.field_234918_g_ (compared by reference), the method returns
						// false and places nothing.
						RegistryKey<World> dimensionType = world.func_201672_e().func_234923_W_();
						boolean dimensionCriteria = false;
						if (dimensionType == World.field_234918_g_)
							dimensionCriteria = true;
						if (!dimensionCriteria)
							return false;
					}
					// Reached only in the matching dimension; the inherited OreFeature logic does
					// the actual vein placement.
					return super.func_241855_a(world, generator, rand, pos, config);
				}
			};
			// Uses INSTANCE as the replace rule, ZIRCON_ORE's default state as the placed block
			// and 4 as the size argument, then chains a placement built from
			// TopSolidRangeConfig(0, 0, 22) and further modifiers ending with argument 3.
			configuredFeature = feature.func_225566_b_(
					new OreFeatureConfig(ZirconOreFeatureRuleTest.INSTANCE,
							CrystalcraftUnlimitedJavaModBlocks.ZIRCON_ORE.get().func_176223_P(), 4))
					.func_227228_a_(Placement.field_242907_l
							.func_227446_a_(new TopSolidRangeConfig(0, 0, 22)))
					.func_242728_a().func_242731_b(3);
			// The same path names the raw feature in the Forge registry and, under the
			// crystalcraft_unlimited_java namespace, the configured feature in
			// WorldGenRegistries.field_243653_e.
			event.getRegistry().register(feature.setRegistryName("zircon_ore_ores"));
			Registry.func_218322_a(WorldGenRegistries.field_243653_e,
					new ResourceLocation("crystalcraft_unlimited_java:zircon_ore_ores"), configuredFeature);
		}
	}

	@SubscribeEvent
	public static void addFeatureToBiomes(BiomeLoadingEvent event) {
		// Every loading biome gets the entry, with no filter here; the dimension check inside the
		// feature does the filtering. The lambda reads configuredFeature when it is called, not
		// when it is added, so it yields null if called before registerFeature.
		event.getGeneration().getFeatures(GenerationStage.Decoration.UNDERGROUND_ORES)
				.add(() -> configuredFeature);
	}
}
