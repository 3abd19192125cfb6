/*
 * Two named view ids as int constants for other code to read.
 */
package app.res.ids;

// View ids.
public final class ViewIds {

	public static final int
		layoutMain = 0x7f0a0002,
		layoutDetail = 0x7f0a000f;
		
}
