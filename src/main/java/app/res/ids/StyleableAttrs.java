/*
 * Holds attribute id arrays and int positions into them as public static final fields, with no
 * methods and no state beyond these values. Other code reads an entry by indexing an array with a
 * position; for example, attrsGroupA read at position 2 gives 16844096. Nothing in the code ties a
 * position to an array, so the link exists only in how callers pair them. Whenever an array gains,
 * loses or reorders entries, every position read against that array has to be checked and moved to
 * match.
 */
package app.res.ids;

// Attribute id arrays for styled views, and the positions of single attributes within those arrays.
public final class StyleableAttrs {

	/**
	 * Positions are zero-based and must stay below the length of the array they are used with. A
	 * value that is out of range throws ArrayIndexOutOfBoundsException where the array is read,
	 * not here. These are static final ints with constant initializers, so Java copies their
	 * values into every class that reads them, and a changed value reaches those classes only when
	 * they are rebuilt.
	 */
	public static final int indexA = 5;
	public static final int indexB = 6;
	public static final int indexC = 7;
	public static final int indexD = 8;
	public static final int indexE = 9;
	public static final int indexF = 10;
	public static final int indexG = 11;
	/**
	 * Many constants share a number: indexH2 and indexI2 are both 2, and indexI0, indexI1, indexK
	 * and indexK0 are all 0. Equal values do not make constants interchangeable, because a
	 * position only means something together with the array it is read from.
	 */
	public static final int indexH2 = 1;
	public static final int indexH3 = 2;
	/**
	 * The constants whose names end in 4 reach 56 here and go up to 61 in indexM4. To be read at
	 * 61, an array needs at least 62 entries, and among the arrays below only attrsGroupE3 is that
	 * long.
	 */
	public static final int indexH4 = 56;
	public static final int indexI = 3;
	public static final int indexI0 = 0;
	public static final int indexI1 = 0;
	public static final int indexI2 = 2;
	public static final int indexI3 = 3;
	public static final int indexI4 = 57;
	public static final int indexJ1 = 1;
	public static final int indexJ2 = 3;
	public static final int indexJ3 = 4;
	public static final int indexJ4 = 58;
	public static final int indexK = 0;
	public static final int indexK0 = 0;
	public static final int indexK1 = 2;
	public static final int indexK2 = 4;
	public static final int indexK3 = 5;
	public static final int indexK4 = 59;
	public static final int indexL = 1;
	public static final int indexL0 = 1;
	public static final int indexL1 = 3;
	public static final int indexL2 = 5;
	public static final int indexL3 = 6;
	public static final int indexL4 = 60;
	public static final int indexM = 2;
	public static final int indexM1 = 4;
	public static final int indexM2 = 6;
	public static final int indexM3 = 7;
	public static final int indexM4 = 61;
	public static final int indexN = 3;
	public static final int indexN0 = 0;
	public static final int indexN1 = 5;
	public static final int indexN2 = 7;
	public static final int indexN3 = 8;
	public static final int indexO = 4;
	public static final int indexO0 = 1;
	public static final int indexO1 = 6;
	public static final int indexO3 = 9;
	/**
	 * The 4-suffixed values start again at 0, 1 and 2 with indexO4, indexP4 and indexQ4, then run
	 * from 21 in indexLowerA4 to 61. Their order does not follow the letters, so look a constant
	 * up by its name and never by where it sits in this list.
	 */
	public static final int indexO4 = 0;
	public static final int indexP = 5;
	public static final int indexP1 = 7;
	public static final int indexP2 = 0;
	public static final int indexP3 = 10;
	public static final int indexP4 = 1;
	public static final int indexQ = 6;
	public static final int indexQ0 = 0;
	public static final int indexQ1 = 8;
	public static final int indexQ2 = 1;
	public static final int indexQ3 = 11;
	public static final int indexQ4 = 2;
	public static final int indexR = 7;
	public static final int indexR1 = 9;
	public static final int indexR2 = 2;
	public static final int indexR3 = 12;
	public static final int indexS = 8;
	public static final int indexS0 = 0;
	public static final int indexS2 = 3;
	public static final int indexS3 = 13;
	public static final int indexT = 9;
	public static final int indexT0 = 1;
	public static final int indexT1 = 0;
	public static final int indexT2 = 4;
	public static final int indexT3 = 14;
	public static final int indexU = 10;
	public static final int indexU1 = 1;
	public static final int indexU2 = 5;
	public static final int indexU3 = 15;
	public static final int indexV = 11;
	public static final int indexV0 = 0;
	public static final int indexV1 = 2;
	public static final int indexV2 = 6;
	public static final int indexV3 = 16;
	public static final int indexW = 12;
	public static final int indexW0 = 1;
	public static final int indexW1 = 3;
	public static final int indexW2 = 7;
	public static final int indexW3 = 17;
	public static final int indexX = 13;
	public static final int indexX0 = 2;
	public static final int indexX1 = 4;
	public static final int indexX2 = 8;
	public static final int indexX3 = 18;
	public static final int indexY = 14;
	public static final int indexY1 = 8;
	public static final int indexY2 = 9;
	public static final int indexY3 = 19;
	public static final int indexZ = 15;
	public static final int indexZ0 = 0;
	public static final int indexZ1 = 9;
	public static final int indexZ2 = 10;
	public static final int indexZ3 = 20;
	
	/**
	 * The lowercase-letter constants follow the same rules as those above. Here the 0-suffixed
	 * values climb to 41 in indexLowerY0, which needs an array of at least 42 entries; only
	 * attrsGroupLarge, with exactly 42, and attrsGroupE3 qualify.
	 */
	public static final int indexLowerA0 = 16;
	public static final int indexLowerA3 = 11;
	public static final int indexLowerA4 = 21;
	public static final int indexLowerB = 0;
	public static final int indexLowerB0 = 17;
	public static final int indexLowerB1 = 0;
	public static final int indexLowerB2 = 0;
	public static final int indexLowerB3 = 12;
	public static final int indexLowerB4 = 22;
	public static final int indexLowerC = 1;
	public static final int indexLowerC0 = 18;
	public static final int indexLowerC1 = 1;
	public static final int indexLowerC2 = 1;
	public static final int indexLowerC3 = 13;
	public static final int indexLowerC4 = 23;
	public static final int indexLowerD = 2;
	public static final int indexLowerD0 = 19;
	public static final int indexLowerD1 = 2;
	public static final int indexLowerD3 = 14;
	public static final int indexLowerD4 = 24;
	public static final int indexLowerE = 3;
	public static final int indexLowerE0 = 20;
	public static final int indexLowerE1 = 3;
	public static final int indexLowerE2 = 0;
	public static final int indexLowerE3 = 15;
	public static final int indexLowerE4 = 25;
	public static final int indexLowerF = 4;
	public static final int indexLowerF0 = 21;
	public static final int indexLowerF1 = 4;
	public static final int indexLowerF2 = 1;
	public static final int indexLowerF3 = 16;
	public static final int indexLowerF4 = 26;
	public static final int indexLowerG = 5;
	public static final int indexLowerG0 = 22;
	public static final int indexLowerG1 = 5;
	public static final int indexLowerG3 = 17;
	public static final int indexLowerG4 = 27;
	public static final int indexLowerH = 6;
	public static final int indexLowerH0 = 23;
	public static final int indexLowerH1 = 6;
	public static final int indexLowerH2 = 0;
	public static final int indexLowerH3 = 18;
	public static final int indexLowerH4 = 28;
	public static final int indexLowerI = 7;
	public static final int indexLowerI0 = 24;
	public static final int indexLowerI1 = 7;
	public static final int indexLowerI2 = 1;
	public static final int indexLowerI3 = 19;
	public static final int indexLowerI4 = 29;
	public static final int indexLowerJ0 = 25;
	public static final int indexLowerJ1 = 8;
	public static final int indexLowerJ3 = 20;
	public static final int indexLowerJ4 = 30;
	public static final int indexLowerK = 0;
	public static final int indexLowerK0 = 26;
	public static final int indexLowerK1 = 9;
	public static final int indexLowerK2 = 0;
	public static final int indexLowerK3 = 21;
	public static final int indexLowerK4 = 31;
	public static final int indexLowerL = 1;
	public static final int indexLowerL0 = 27;
	public static final int indexLowerL1 = 10;
	public static final int indexLowerL2 = 1;
	public static final int indexLowerL3 = 22;
	public static final int indexLowerL4 = 32;
	public static final int indexLowerM0 = 28;
	public static final int indexLowerM1 = 11;
	public static final int indexLowerM3 = 23;
	public static final int indexLowerM4 = 33;
	public static final int indexLowerN = 0;
	public static final int indexLowerN0 = 29;
	public static final int indexLowerN1 = 12;
	public static final int indexLowerN2 = 0;
	/**
	 * The 3-suffixed values peak here at 24, so they fit only arrays of 25 or more entries:
	 * attrsGroupO2 with exactly 25, attrsGroupLarge and attrsGroupE3.
	 */
	public static final int indexLowerN3 = 24;
	public static final int indexLowerN4 = 34;
	public static final int indexLowerO = 1;
	public static final int indexLowerO0 = 30;
	public static final int indexLowerO1 = 13;
	public static final int indexLowerO2 = 1;
	public static final int indexLowerO4 = 35;
	public static final int indexLowerP = 2;
	public static final int indexLowerP0 = 31;
	public static final int indexLowerP1 = 14;
	public static final int indexLowerP2 = 2;
	public static final int indexLowerP3 = 0;
	public static final int indexLowerP4 = 36;
	public static final int indexLowerQ = 3;
	public static final int indexLowerQ0 = 32;
	public static final int indexLowerQ1 = 15;
	public static final int indexLowerQ3 = 1;
	public static final int indexLowerQ4 = 37;
	public static final int indexLowerR = 4;
	public static final int indexLowerR0 = 33;
	public static final int indexLowerR1 = 16;
	public static final int indexLowerR2 = 0;
	public static final int indexLowerR3 = 2;
	public static final int indexLowerR4 = 38;
	public static final int indexLowerS = 5;
	public static final int indexLowerS0 = 34;
	public static final int indexLowerS1 = 19;
	public static final int indexLowerS3 = 3;
	public static final int indexLowerS4 = 39;
	public static final int indexLowerT = 6;
	public static final int indexLowerT0 = 35;
	/**
	 * The 1-suffixed values peak here at 20. That fits attrsGroupA1, whose 21 entries run from 0
	 * to 20, as well as attrsGroupO2, attrsGroupLarge and attrsGroupE3.
	 */
	public static final int indexLowerT1 = 20;
	public static final int indexLowerT2 = 0;
	public static final int indexLowerT3 = 4;
	public static final int indexLowerT4 = 40;
	public static final int indexLowerU0 = 36;
	public static final int indexLowerU3 = 5;
	public static final int indexLowerU4 = 41;
	public static final int indexLowerV = 0;
	public static final int indexLowerV0 = 37;
	public static final int indexLowerV1 = 0;
	public static final int indexLowerV2 = 0;
	public static final int indexLowerV3 = 6;
	public static final int indexLowerV4 = 42;
	public static final int indexLowerW = 1;
	public static final int indexLowerW0 = 39;
	public static final int indexLowerW1 = 1;
	public static final int indexLowerW2 = 1;
	public static final int indexLowerW3 = 7;
	public static final int indexLowerW4 = 43;
	public static final int indexLowerX = 2;
	public static final int indexLowerX0 = 40;
	public static final int indexLowerX1 = 2;
	public static final int indexLowerX2 = 2;
	public static final int indexLowerX3 = 8;
	public static final int indexLowerX4 = 44;
	public static final int indexLowerY = 3;
	public static final int indexLowerY0 = 41;
	public static final int indexLowerY2 = 3;
	public static final int indexLowerY3 = 9;
	public static final int indexLowerY4 = 45;
	public static final int indexLowerZ = 4;
	public static final int indexLowerZ1 = 1;
	public static final int indexLowerZ2 = 4;
	public static final int indexLowerZ3 = 10;
	public static final int indexLowerZ4 = 46;
	
	
	/**
	 * Every array here lists its ids in ascending numeric order. To add an id, insert it at its
	 * sorted place and raise by one each position read against this array at or after that place.
	 * attrsGroupA has 8 entries, so its positions run from 0 to 7. Only the array reference is
	 * final, and elements can still be written. Any such write is seen by every reader of the
	 * shared array, so treat the contents as read-only.
	 */
	public static final int[] attrsGroupA = {
		16842964, 16843919, 16844096, 2130968917, 2130968937, 2130969162, 2130969163, 2130969420
	};
	public static final int indexA0 = 0;
	public static final int indexA1 = 2;
	public static final int indexA2 = 5;
	public static final int indexA3 = 12;
	public static final int indexA4 = 47;
	public static final int indexB0 = 1;
	public static final int indexB1 = 3;
	public static final int indexB2 = 6;
	public static final int indexB3 = 14;
	public static final int indexB4 = 48;
	public static final int indexC0 = 2;
	public static final int indexC1 = 4;
	public static final int indexC2 = 7;
	public static final int indexC4 = 49;
	public static final int indexD0 = 3;
	public static final int indexD1 = 5;
	public static final int indexD2 = 8;
	public static final int indexD3 = 0;
	public static final int indexD4 = 50;
	public static final int indexE0 = 4;
	public static final int indexE1 = 6;
	public static final int indexE2 = 9;
	public static final int indexE4 = 51;
	public static final int indexF0 = 5;
	public static final int indexF1 = 7;
	public static final int indexF3 = 0;
	public static final int indexF4 = 54;
	public static final int indexG0 = 6;
	public static final int indexG1 = 8;
	public static final int indexG2 = 0;
	public static final int indexG3 = 1;
	public static final int indexG4 = 55;
	/**
	 * An array with two entries accepts only positions 0 and 1. A constant of 2 or more used with
	 * it fails when the array is read.
	 */
	public static final int[] attrsGroupJ = {
		2130969159, 2130969160
	};
	public static final int[] attrsGroupM = {
		2130968646, 2130968656, 2130968658, 2130969027, 2130969212, 2130969250, 2130969575
	};
	public static final int[] attrsGroupU = {
		16843840, 2130968654, 2130968665, 2130968666, 2130968667, 2130968668, 2130968669, 2130968671,
		2130968672, 2130968673, 2130969005, 2130969359, 2130969362
	};
	public static final int[] attrsGroupH = {
		16843071, 16843072, 2130968709, 2130968710, 2130968711, 2130968713, 2130968714, 2130968715,
		2130968824, 2130968825, 2130968826, 2130968827, 2130968828
	};
	/**
	 * Holds 42 entries, at positions 0 to 41. An id can recur across arrays at different places:
	 * 2130969359 is at 37 here, at 11 in attrsGroupU, at 17 in attrsGroupA1 and at 52 in
	 * attrsGroupE3. A position found for one array therefore cannot be reused for another, even
	 * when it names the same id.
	 */
	public static final int[] attrsGroupLarge = {
		16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968731, 2130968732,
		2130968733, 2130968734, 2130968736, 2130968737, 2130968738, 2130968740, 2130968741, 2130968742,
		2130968743, 2130968744, 2130968745, 2130968746, 2130968751, 2130968752, 2130968753, 2130968755,
		2130968774, 2130968775, 2130968776, 2130968777, 2130968778, 2130968779, 2130968780, 2130968928,
		2130969018, 2130969030, 2130969034, 2130969327, 2130969359, 2130969362, 2130969386, 2130969499,
		2130969508
	};
	public static final int[] attrsGroupZ0 = {
		2130968730, 2130968747, 2130968748, 2130968749, 2130969353, 2130969392, 2130969393
	};
	public static final int[] attrsGroupH0 = {
		2130969573
	};
	public static final int[] attrsGroupJ0 = {
		2130969206, 2130969354
	};
	public static final int[] attrsGroupM0 = {
		2130968663, 2130968664
	};
	/**
	 * Its single id is also entry 0 of attrsGroupM0. Each array initializer creates its own array,
	 * so a write to one of the two does not change the other.
	 */
	public static final int[] attrsGroupP0 = {
		2130968663
	};
	public static final int[] attrsGroupR0 = {
		2130969077, 2130969166
	};
	public static final int[] attrsGroupU0 = {
		16843017, 16843264, 2130969002
	};
	public static final int[] attrsGroupY0 = {
		16843296
	};
	/**
	 * Holds 21 entries, at positions 0 to 20. The ids 2130968654 and 2130968655 sit at 6 and 7
	 * here but at 4 and 5 in attrsGroupF2.
	 */
	public static final int[] attrsGroupA1 = {
		16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968654, 2130968655, 2130968839,
		2130968917, 2130969029, 2130969031, 2130969032, 2130969033, 2130969035, 2130969036, 2130969327,
		2130969359, 2130969362, 2130969422, 2130969423
	};
	public static final int[] attrsGroupU1 = {
		2130968729, 2130969353, 2130969393
	};
	public static final int[] attrsGroupY1 = {
		16843277, 2130968866, 2130968867, 2130968868, 2130968869, 2130969313, 2130969600, 2130969601,
		2130969602
	};
	public static final int[] attrsGroupH1 = {
		16843191, 16843192, 16843193, 16843194, 2130969061, 2130969070, 2130969071, 2130969078,
		2130969079, 2130969083
	};
	public static final int[] attrsGroupS1 = {
		16843237, 2130968712, 2130968731, 2130968733, 2130969327, 2130969359, 2130969362, 2130969416,
		2130969422, 2130969423
	};
	public static final int[] attrsGroupA2 = {
		2130968707, 2130969569
	};
	/**
	 * Holds the same two ids in the same order as attrsGroupA2, but it is a distinct array object.
	 * The pair is unequal under == and equal under Arrays.equals.
	 */
	public static final int[] attrsGroupD2 = {
		2130968707, 2130969569
	};
	public static final int[] attrsGroupG2 = {
		2130969359, 2130969362
	};
	public static final int[] attrsGroupJ2 = {
		16844159, 2130969165
	};
	public static final int[] attrsGroupM2 = {
		16842804, 16844159, 2130969165
	};
	public static final int[] attrsGroupQ2 = {
		2130969206
	};
	public static final int[] attrsGroupS2 = {
		2130968670
	};
	public static final int[] attrsGroupU2 = {
		2130968834, 2130968835, 2130968836, 2130968837, 2130968838, 2130968840, 2130968841, 2130968842,
		2130968843, 2130968844
	};
	public static final int[] attrsGroupF2 = {
		16843039, 2130968612, 2130968629, 2130968651, 2130968654, 2130968655, 2130968917, 2130969210
	};
	/**
	 * Holds 25 entries, at positions 0 to 24. The ids are consecutive up to 2130969460 at position
	 * 21, and the next entry, 2130969462, skips one value. From there on, an id's position is one
	 * less than its distance from the first id, so 2130969462 is at 22, not 23.
	 */
	public static final int[] attrsGroupO2 = {
		2130969439, 2130969440, 2130969441, 2130969442, 2130969443, 2130969444, 2130969445, 2130969446,
		2130969447, 2130969448, 2130969449, 2130969450, 2130969451, 2130969452, 2130969453, 2130969454,
		2130969455, 2130969456, 2130969457, 2130969458, 2130969459, 2130969460, 2130969462, 2130969463,
		2130969464
	};
	/**
	 * Holds 16 entries, at positions 0 to 15. The highest constant with no digit after its letter,
	 * indexZ at 15, needs an array at least this long.
	 */
	public static final int[] attrsGroupO3 = {
		16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
		16843108, 16843692, 16844165, 2130968992, 2130969000, 2130969469, 2130969503
	};
	public static final int[] attrsGroupC3 = {
		2130969501
	};
	/**
	 * The longest array, with 62 entries at positions 0 to 61, matching the top 4-suffixed value
	 * of 61. Inserting or removing an id shifts every later entry by one, so each position read
	 * against this array past that point must move by the same amount.
	 */
	public static final int[] attrsGroupE3 = {
		16842766, 16842906, 16843088, 2130968683, 2130968684, 2130968685, 2130968686, 2130968687,
		2130968688, 2130968689, 2130968690, 2130968691, 2130968692, 2130968693, 2130968847, 2130968848,
		2130968849, 2130968850, 2130968851, 2130968852, 2130968920, 2130968921, 2130968922, 2130968923,
		2130968924, 2130968925, 2130968929, 2130968930, 2130968931, 2130968932, 2130968933, 2130968934,
		2130968935, 2130969014, 2130969015, 2130969016, 2130969017, 2130969021, 2130969022, 2130969023,
		2130969024, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969289, 2130969290,
		2130969291, 2130969298, 2130969299, 2130969300, 2130969359, 2130969362, 2130969408, 2130969409,
		2130969410, 2130969411, 2130969412, 2130969431, 2130969432, 2130969433
	};
	/**
	 * Holds three entries, at positions 0 to 2. Its first id is also entry 0 of both
	 * attrsGroupLarge and attrsGroupM2.
	 */
	public static final int[] attrsGroupN4 = {
		16842804, 2130968926, 2130968927
	};
}
