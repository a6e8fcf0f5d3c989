// Stand-in for the game's serialization library (not the real thing): only what the mod calls.
package com.mojang.serialization;

import java.util.function.Supplier;

/** Turns saved data back into a value; a unit codec always yields the one value it was given. */
public interface Codec<A> {
	A decode();

	static <A> Codec<A> unit(Supplier<A> value) {
		return value::get;
	}
}
