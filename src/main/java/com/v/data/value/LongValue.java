package com.v.data.value;

/**
 * A whole number past the int range, as the JSON parser and DataMapImpl.putLong store it.
 */
public final class LongValue {

	private final long value;

	private LongValue(long value) {
		this.value = value;
	}

	public static LongValue of(long value) {
		return new LongValue(value);
	}

	public long getValue() {
		return value;
	}

	@Override
	public boolean equals(Object o) {
		// Equal only to another LongValue, never to an IntValue or Long of the same number.
		return o instanceof LongValue && ((LongValue) o).value == value;
	}

	@Override
	public int hashCode() {
		// Long.hashCode folds both halves of the value, so numbers past the int range still
		// spread.
		return Long.hashCode(value);
	}

	/** The plain decimal number, as it goes into a request's URL. */
	@Override
	public String toString() {
		return String.valueOf(value);
	}
}
