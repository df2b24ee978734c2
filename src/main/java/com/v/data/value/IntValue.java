package com.v.data.value;

/**
 * A whole number that fits an int, as the JSON parser and DataMapImpl.putInt store it.
 */
public final class IntValue {

	private final int value;

	private IntValue(int value) {
		this.value = value;
	}

	/**
	 * Always a new instance, so compare with equals, not ==.
	 */
	public static IntValue of(int value) {
		return new IntValue(value);
	}

	public int getValue() {
		return value;
	}

	@Override
	public boolean equals(Object o) {
		// Equal only to another IntValue, never to a LongValue or Integer of the same number.
		return o instanceof IntValue && ((IntValue) o).value == value;
	}

	@Override
	public int hashCode() {
		return value;
	}

	/** The plain decimal number, as it goes into a request's URL. */
	@Override
	public String toString() {
		return String.valueOf(value);
	}
}
