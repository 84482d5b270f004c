// Forge 47 stand-in.
package net.minecraftforge.common.util;

import java.util.function.*;

public class LazyOptional<T> {
	private static final LazyOptional<Object> EMPTY = new LazyOptional<>(() -> null);
	private Supplier<T> supplier;
	private T value;

	private LazyOptional(Supplier<T> supplier) { this.supplier = supplier; }
	public static <T> LazyOptional<T> of(Supplier<T> supplier) { return new LazyOptional<>(supplier); }
	public static <T> LazyOptional<T> empty() { return EMPTY.cast(); }

	@SuppressWarnings("unchecked")
	public <X> LazyOptional<X> cast() { return (LazyOptional<X>) this; }

	/**
	 * Resolves once without locking; Forge's version synchronizes this.
	 */
	public boolean isPresent() {
		if (supplier != null) {
			value = supplier.get();
			supplier = null;
		}
		return value != null;
	}

	public void ifPresent(Consumer<? super T> consumer) {
		if (isPresent())
			consumer.accept(value);
	}

	public T orElseGet(Supplier<? extends T> other) { return isPresent() ? value : other.get(); }
}
