/*
 * An activity with no members of its own; RadioActivity supplies everything.
 */
package com.dt.radio.mobile;

public class DtMainActivity extends RadioActivity {
}
