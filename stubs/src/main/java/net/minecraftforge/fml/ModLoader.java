// Stand-in for the mod loader, not the real thing: finds the mod through its mods.toml,
// constructs it, subscribes its event classes and runs the registry and setup events.
package net.minecraftforge.fml;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

public final class ModLoader {
	private static final String MODS_TOML = "META-INF/mods.toml";
	private static String activeNamespace = "minecraft";
	private static boolean loaded;

	private ModLoader() {
	}

	/** The namespace that names without one fall in: the mod's while it loads. */
	public static String activeNamespace() {
		return activeNamespace;
	}

	/** Loads the mod on the class path once. */
	public static synchronized void load() {
		if (loaded)
			return;
		loaded = true;
		try {
			ClassLoader classLoader = ModLoader.class.getClassLoader();
			URL toml = classLoader.getResource(MODS_TOML);
			if (toml == null)
				throw new IllegalStateException("No " + MODS_TOML + " on the class path");
			String modId = readModId(toml);
			List<Class<?>> classes = new ArrayList<>();
			for (String name : classNames(toml))
				classes.add(Class.forName(name, false, classLoader));
			activeNamespace = modId;
			IEventBus modBus = new EventBus();
			new FMLJavaModLoadingContext(modBus);
			Class<?> modClass = classes.stream()
					.filter(c -> c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(modId))
					.findFirst().orElseThrow(() -> new IllegalStateException("No @Mod class for " + modId));
			modClass.getDeclaredConstructor().newInstance();
			for (Class<?> subscriber : classes) {
				Mod.EventBusSubscriber annotation = subscriber.getAnnotation(Mod.EventBusSubscriber.class);
				if (annotation != null)
					(annotation.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS)
							.register(subscriber);
			}
			for (ForgeRegistry<?> registry : ForgeRegistries.inOrder())
				modBus.post(new RegistryEvent.Register<>(registry));
			// Both setup events are posted on this one thread on any side; FML posts client setup
			// only on the client and sends these events to mods in parallel.
			for (ParallelDispatchEvent setup : List.of(new FMLCommonSetupEvent(), new FMLClientSetupEvent())) {
				modBus.post(setup);
				setup.runWork();
			}
		} catch (ReflectiveOperationException | IOException | URISyntaxException e) {
			throw new IllegalStateException("The mod failed to load", e);
		} finally {
			activeNamespace = "minecraft";
		}
	}

	private static String readModId(URL toml) throws IOException {
		try (Reader reader = new InputStreamReader(toml.openStream(), StandardCharsets.UTF_8)) {
			List<Config> mods = new TomlParser().parse(reader).get("mods");
			// Only the first mod entry is read; FML loads every mod a mods.toml lists.
			return mods.get(0).get("modId");
		}
	}

	/** The classes beside mods.toml, in its folder or jar. */
	private static List<String> classNames(URL toml) throws IOException, URISyntaxException {
		List<String> files = new ArrayList<>();
		if (toml.getProtocol().equals("jar")) {
			JarURLConnection connection = (JarURLConnection) toml.openConnection();
			connection.setUseCaches(false);
			try (JarFile jar = connection.getJarFile()) {
				jar.stream().forEach(entry -> files.add(entry.getName()));
			}
		} else {
			Path root = Paths.get(toml.toURI()).getParent().getParent();
			try (Stream<Path> paths = Files.walk(root)) {
				paths.forEach(path -> files.add(root.relativize(path).toString().replace('\\', '/')));
			}
		}
		List<String> names = new ArrayList<>();
		for (String file : files)
			if (file.endsWith(".class") && !file.equals("module-info.class"))
				names.add(file.substring(0, file.length() - ".class".length()).replace('/', '.'));
		Collections.sort(names);
		return names;
	}
}
