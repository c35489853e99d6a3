/*
 * Holds fixed integer data and no logic: scalar constants whose values are small positions from
 * 0x00 to 0x49, and int arrays of much larger id values. A reader combines the two as
 * array[position], and that read succeeds only when the position is below the array's length;
 * nothing in the class links a particular scalar to a particular array. The scalars are constant
 * variables, so javac copies their values into every class that reads them, while the arrays are
 * built by the class initializer and fetched from this class at run time. There are no methods and
 * every field is final, so no call order is required.
 */
package app.res;

/**
 * Styleable attribute indices and attribute id arrays.
 *
 * @noinspection ALL
 */
public final class ResourceIds {
	/**
	 * Positions count from zero, so resA0 = 0x03 names the fourth element of whatever array it is
	 * used with, and that array must hold at least four ids. Each scalar is a plain literal, not
	 * computed from another field, so editing one value never shifts any other.
	 */
	public static final int resA0 = 0x03;
	/**
	 * Hex example: 0x19 is 1×16 + 9 = 25, so resA1 selects the 26th element. Against an array of
	 * 29 ids, such as styleablea, that read is in range; against a six-element array, such as
	 * styleablee, the same read would throw ArrayIndexOutOfBoundsException.
	 */
	public static final int resA1 = 0x19;
	public static final int resA2 = 0x10;
	/**
	 * resA3, resA6 and resA7 all equal 0x01. Each scalar is a compile-time constant, so a class
	 * that reads any of them holds the literal 1 in its own bytecode. Changing a value here
	 * reaches such a class only after that class is recompiled.
	 */
	public static final int resA3 = 0x01;
	public static final int resA4 = 0x0a;
	public static final int resA5 = 0x04;
	public static final int resA6 = 0x01;
	public static final int resA7 = 0x01;
	public static final int resA8 = 0x10;
	public static final int resA9 = 0x18;
	/**
	 * Not every letter and digit pairing is declared: the B, C and D rows have no name ending in
	 * 3. Code that names one of those fails to compile; it does not get a default value.
	 */
	public static final int resB0 = 0x04;
	public static final int resB1 = 0x1a;
	public static final int resB2 = 0x11;
	/**
	 * The hex digits a to f stand for 10 to 15, so 0x0b is 11 and resC4 = 0x0c on the next row is
	 * 12.
	 */
	public static final int resB4 = 0x0b;
	public static final int resB5 = 0x06;
	public static final int resB6 = 0x02;
	public static final int resB7 = 0x02;
	public static final int resB8 = 0x11;
	public static final int resB9 = 0x19;
	/**
	 * Along the C, D, E and F rows, each value is the row above's value for the same digit plus
	 * one: resB0 0x04 becomes resC0 0x05, and resB1 0x1a becomes resC1 0x1b. This is only a
	 * pattern in the literals and it breaks later (resF7 0x06 is followed by resG7 0x09), so no
	 * value should be inferred from its neighbours.
	 */
	public static final int resC0 = 0x05;
	public static final int resC1 = 0x1b;
	public static final int resC2 = 0x12;
	public static final int resC4 = 0x0c;
	public static final int resC5 = 0x07;
	public static final int resC6 = 0x03;
	public static final int resC7 = 0x03;
	public static final int resC8 = 0x12;
	public static final int resC9 = 0x1a;
	public static final int resD0 = 0x06;
	public static final int resD1 = 0x1c;
	public static final int resD2 = 0x13;
	public static final int resD4 = 0x0d;
	public static final int resD5 = 0x08;
	public static final int resD6 = 0x04;
	public static final int resD7 = 0x04;
	public static final int resD8 = 0x13;
	public static final int resD9 = 0x1b;
	public static final int resE0 = 0x07;
	public static final int resE1 = 0x1d;
	public static final int resE2 = 0x14;
	/**
	 * Zero is an ordinary position, the first element. No scalar in this class marks "absent", so
	 * 0x00 selects a real slot and needs an array of at least one element; the two empty arrays
	 * below cannot be indexed by it or by any other value.
	 */
	public static final int resE3 = 0x00;
	public static final int resE4 = 0x0e;
	public static final int resE5 = 0x09;
	public static final int resE7 = 0x05;
	public static final int resE8 = 0x14;
	public static final int resE9 = 0x1c;
	public static final int resF0 = 0x08;
	public static final int resF1 = 0x1e;
	public static final int resF2 = 0x15;
	public static final int resF3 = 0x01;
	public static final int resF4 = 0x0f;
	public static final int resF5 = 0x0a;
	/**
	 * Names ending in 6 count up one by one from resF6 = 0x00 to resU6 = 0x0f, that is 15. Used
	 * together they would need an array of at least sixteen elements.
	 */
	public static final int resF6 = 0x00;
	public static final int resF7 = 0x06;
	public static final int resF8 = 0x15;
	public static final int resF9 = 0x1d;
	/**
	 * resG begins a run of names without a digit, resG through resZ, whose values go 0x00, 0x01,
	 * 0x02 and so on in name order, twenty values in all. Together they cover positions 0 to 19,
	 * so an array used with every one of them needs at least twenty elements.
	 */
	public static final int resG = 0x00;
	public static final int resG0 = 0x09;
	public static final int resG1 = 0x1f;
	public static final int resG2 = 0x16;
	public static final int resG3 = 0x02;
	public static final int resG4 = 0x10;
	public static final int resG6 = 0x01;
	public static final int resG7 = 0x09;
	public static final int resG8 = 0x16;
	public static final int resG9 = 0x1e;
	public static final int resH = 0x01;
	public static final int resH0 = 0x0a;
	public static final int resH1 = 0x20;
	public static final int resH2 = 0x17;
	public static final int resH4 = 0x13;
	public static final int resH6 = 0x02;
	public static final int resH7 = 0x0a;
	public static final int resH8 = 0x17;
	public static final int resH9 = 0x1f;
	public static final int resI = 0x02;
	public static final int resI0 = 0x0b;
	public static final int resI1 = 0x21;
	public static final int resI4 = 0x14;
	public static final int resI5 = 0x00;
	public static final int resI6 = 0x03;
	public static final int resI8 = 0x18;
	public static final int resI9 = 0x20;
	public static final int resJ = 0x03;
	public static final int resJ0 = 0x0c;
	public static final int resJ1 = 0x22;
	/**
	 * Value order does not follow name order. The names ending in 2 climb from resA2 0x10 to resH2
	 * 0x17, then resJ2 starts again at 0x00. Sorting these names alphabetically therefore does not
	 * sort their values.
	 */
	public static final int resJ2 = 0x00;
	public static final int resJ4 = 0x15;
	public static final int resJ5 = 0x01;
	public static final int resJ6 = 0x04;
	public static final int resJ7 = 0x02;
	public static final int resJ8 = 0x19;
	public static final int resJ9 = 0x21;
	public static final int resK = 0x04;
	public static final int resK0 = 0x0d;
	public static final int resK1 = 0x23;
	public static final int resK2 = 0x01;
	public static final int resK5 = 0x02;
	public static final int resK6 = 0x05;
	public static final int resK7 = 0x03;
	public static final int resK8 = 0x1a;
	public static final int resK9 = 0x22;
	public static final int resL = 0x05;
	public static final int resL0 = 0x0e;
	public static final int resL1 = 0x24;
	/**
	 * The names ending in 4 climb from resA4 0x0a to resG4 0x10, jump to resH4 0x13, leaving 0x11
	 * and 0x12 unnamed in that run, and then restart with resL4 at 0x00.
	 */
	public static final int resL4 = 0x00;
	public static final int resL5 = 0x03;
	public static final int resL6 = 0x06;
	public static final int resL7 = 0x04;
	public static final int resL9 = 0x23;
	public static final int resM = 0x06;
	public static final int resM0 = 0x0f;
	public static final int resM1 = 0x25;
	public static final int resM4 = 0x01;
	public static final int resM6 = 0x07;
	public static final int resM7 = 0x05;
	public static final int resM8 = 0x00;
	public static final int resM9 = 0x24;
	public static final int resN = 0x07;
	public static final int resN0 = 0x10;
	/**
	 * In the run of names ending in 1, resM1 is 0x25 and resN1 is 0x27, so 0x26 has no name there.
	 * Do not assume that a run of positions has no gaps.
	 */
	public static final int resN1 = 0x27;
	public static final int resN4 = 0x02;
	public static final int resN5 = 0x00;
	public static final int resN6 = 0x08;
	public static final int resN7 = 0x06;
	public static final int resN8 = 0x01;
	public static final int resN9 = 0x25;
	public static final int resO = 0x08;
	public static final int resO0 = 0x11;
	public static final int resO1 = 0x28;
	public static final int resO4 = 0x03;
	public static final int resO5 = 0x01;
	public static final int resO6 = 0x09;
	public static final int resO8 = 0x02;
	public static final int resO9 = 0x26;
	public static final int resP = 0x09;
	public static final int resP0 = 0x12;
	public static final int resP1 = 0x29;
	public static final int resP6 = 0x0a;
	public static final int resP8 = 0x03;
	public static final int resP9 = 0x27;
	public static final int resQ = 0x0a;
	public static final int resQ0 = 0x13;
	public static final int resQ4 = 0x01;
	public static final int resQ5 = 0x00;
	public static final int resQ6 = 0x0b;
	public static final int resQ8 = 0x04;
	public static final int resQ9 = 0x28;
	public static final int resR = 0x0b;
	public static final int resR0 = 0x14;
	public static final int resR1 = 0x00;
	public static final int resR4 = 0x02;
	public static final int resR5 = 0x01;
	public static final int resR6 = 0x0c;
	public static final int resR7 = 0x00;
	public static final int resR8 = 0x05;
	public static final int resR9 = 0x29;
	public static final int resS = 0x0c;
	public static final int resS0 = 0x15;
	public static final int resS1 = 0x01;
	public static final int resS4 = 0x03;
	public static final int resS6 = 0x0d;
	public static final int resS7 = 0x01;
	public static final int resS8 = 0x06;
	public static final int resS9 = 0x2a;
	public static final int resT = 0x0d;
	public static final int resT0 = 0x17;
	public static final int resT1 = 0x02;
	public static final int resT4 = 0x04;
	public static final int resT5 = 0x00;
	public static final int resT6 = 0x0e;
	public static final int resT7 = 0x02;
	public static final int resT8 = 0x07;
	public static final int resT9 = 0x2b;
	public static final int resU = 0x0e;
	public static final int resU1 = 0x03;
	public static final int resU4 = 0x05;
	public static final int resU5 = 0x01;
	public static final int resU6 = 0x0f;
	public static final int resU7 = 0x03;
	public static final int resU8 = 0x08;
	public static final int resU9 = 0x2c;
	public static final int resV = 0x0f;
	public static final int resV1 = 0x04;
	public static final int resV4 = 0x07;
	public static final int resV5 = 0x02;
	public static final int resV7 = 0x04;
	public static final int resV8 = 0x09;
	public static final int resV9 = 0x2d;
	public static final int resW = 0x10;
	public static final int resW1 = 0x05;
	public static final int resW3 = 0x00;
	public static final int resW4 = 0x08;
	public static final int resW5 = 0x03;
	public static final int resW7 = 0x05;
	public static final int resW8 = 0x0a;
	public static final int resW9 = 0x2e;
	public static final int resX = 0x11;
	public static final int resX0 = 0x03;
	public static final int resX1 = 0x06;
	public static final int resX2 = 0x00;
	public static final int resX3 = 0x01;
	public static final int resX4 = 0x09;
	public static final int resX5 = 0x04;
	public static final int resX7 = 0x06;
	public static final int resX8 = 0x0c;
	public static final int resX9 = 0x2f;
	public static final int resY = 0x12;
	public static final int resY2 = 0x02;
	public static final int resY3 = 0x02;
	public static final int resY4 = 0x0a;
	public static final int resY5 = 0x05;
	public static final int resY7 = 0x07;
	public static final int resY8 = 0x0e;
	public static final int resY9 = 0x30;
	/**
	 * 0x13 is 1×16 + 3 = 19, the last value of the run from resG to resZ. That run fits any array
	 * of twenty or more elements.
	 */
	public static final int resZ = 0x13;
	/**
	 * resZ0 and resZ1 both equal 0x00. Fields with different names are independent, so two equal
	 * values create no link between them in the code.
	 */
	public static final int resZ0 = 0x00;
	public static final int resZ1 = 0x00;
	public static final int resZ2 = 0x03;
	public static final int resZ5 = 0x06;
	public static final int resZ7 = 0x08;
	public static final int resZ9 = 0x31;
	public static final int resa0 = 0x14;
	public static final int resa2 = 0x01;
	public static final int resa3 = 0x04;
	public static final int resa5 = 0x00;
	public static final int resa8 = 0x09;
	public static final int resa9 = 0x00;
	/**
	 * 0x32 is 50, one past resZ9 = 0x31. Every name from resA9 to resZ9 is declared, covering 0x18
	 * to 0x31, which is 26 values, and the names ending in a continue the count from 0x32.
	 */
	public static final int resaa = 0x32;
	public static final int resb0 = 0x15;
	public static final int resb2 = 0x02;
	public static final int resb3 = 0x05;
	public static final int resb4 = 0x00;
	public static final int resb5 = 0x01;
	public static final int resb6 = 0x00;
	public static final int resba = 0x33;
	public static final int resc0 = 0x16;
	public static final int resc1 = 0x00;
	public static final int resc3 = 0x06;
	public static final int resc4 = 0x01;
	public static final int resc5 = 0x02;
	public static final int resc6 = 0x01;
	public static final int resc9 = 0x00;
	public static final int resca = 0x34;
	public static final int resd0 = 0x17;
	public static final int resd1 = 0x01;
	public static final int resd2 = 0x00;
	public static final int resd4 = 0x02;
	public static final int resd5 = 0x03;
	public static final int resd6 = 0x02;
	public static final int resd7 = 0x00;
	public static final int resd9 = 0x01;
	public static final int resda = 0x35;
	public static final int rese0 = 0x18;
	public static final int rese1 = 0x03;
	public static final int rese2 = 0x01;
	public static final int rese3 = 0x00;
	public static final int rese4 = 0x03;
	public static final int rese5 = 0x04;
	public static final int rese9 = 0x02;
	public static final int resea = 0x36;
	public static final int resf0 = 0x19;
	public static final int resf1 = 0x04;
	public static final int resf3 = 0x01;
	public static final int resf4 = 0x04;
	public static final int resf5 = 0x05;
	public static final int resf6 = 0x00;
	public static final int resf9 = 0x03;
	public static final int resfa = 0x37;
	public static final int resg0 = 0x1a;
	public static final int resg1 = 0x05;
	public static final int resg2 = 0x00;
	public static final int resg5 = 0x06;
	public static final int resg6 = 0x01;
	public static final int resg9 = 0x04;
	public static final int resga = 0x38;
	public static final int resh1 = 0x06;
	public static final int resh2 = 0x01;
	public static final int resh3 = 0x00;
	public static final int resh5 = 0x07;
	public static final int resh6 = 0x02;
	public static final int resh7 = 0x00;
	public static final int resh9 = 0x05;
	public static final int resha = 0x39;
	public static final int resi0 = 0x01;
	public static final int resi1 = 0x07;
	public static final int resi2 = 0x02;
	public static final int resi3 = 0x01;
	public static final int resi4 = 0x00;
	public static final int resi5 = 0x08;
	public static final int resi9 = 0x06;
	public static final int resia = 0x3a;
	public static final int resj0 = 0x02;
	public static final int resj1 = 0x08;
	public static final int resj3 = 0x02;
	public static final int resj4 = 0x01;
	public static final int resj5 = 0x09;
	public static final int resj9 = 0x07;
	public static final int resja = 0x3b;
	public static final int resk0 = 0x03;
	public static final int resk1 = 0x09;
	public static final int resk2 = 0x00;
	public static final int resk3 = 0x03;
	public static final int resk4 = 0x02;
	public static final int resk6 = 0x00;
	public static final int resk7 = 0x00;
	public static final int resk8 = 0x00;
	public static final int resk9 = 0x08;
	public static final int reska = 0x3c;
	/**
	 * resl, resm, resn, reso, resp, resq, resr, ress and rest hold 0x00 to 0x08, nine consecutive
	 * positions. resw, resx and resy start again at 0x00.
	 */
	public static final int resl = 0x00;
	public static final int resl0 = 0x04;
	public static final int resl1 = 0x0a;
	public static final int resl2 = 0x01;
	public static final int resl3 = 0x04;
	public static final int resl4 = 0x03;
	public static final int resl5 = 0x00;
	public static final int resl6 = 0x01;
	public static final int resl8 = 0x01;
	public static final int resl9 = 0x09;
	public static final int resla = 0x3d;
	public static final int resm = 0x01;
	public static final int resm0 = 0x05;
	public static final int resm1 = 0x0b;
	public static final int resm2 = 0x02;
	public static final int resm3 = 0x05;
	public static final int resm4 = 0x04;
	public static final int resm5 = 0x01;
	public static final int resm6 = 0x02;
	public static final int resm8 = 0x02;
	public static final int resm9 = 0x0a;
	/**
	 * resla is 0x3d and resma is 0x40, a step of three, so 0x3e and 0x3f have no name among the
	 * scalars.
	 */
	public static final int resma = 0x40;
	public static final int resn = 0x02;
	public static final int resn0 = 0x06;
	public static final int resn1 = 0x0c;
	public static final int resn2 = 0x03;
	public static final int resn3 = 0x06;
	public static final int resn4 = 0x05;
	public static final int resn5 = 0x02;
	public static final int resn6 = 0x03;
	public static final int resn8 = 0x03;
	public static final int resn9 = 0x0b;
	public static final int resna = 0x41;
	public static final int reso = 0x03;
	public static final int reso0 = 0x07;
	public static final int reso1 = 0x0d;
	public static final int reso2 = 0x04;
	public static final int reso3 = 0x07;
	public static final int reso4 = 0x06;
	public static final int reso5 = 0x03;
	public static final int reso6 = 0x04;
	public static final int reso7 = 0x00;
	public static final int reso8 = 0x04;
	public static final int reso9 = 0x0c;
	public static final int resoa = 0x42;
	public static final int resp = 0x04;
	public static final int resp0 = 0x08;
	public static final int resp1 = 0x0e;
	public static final int resp2 = 0x05;
	public static final int resp3 = 0x08;
	public static final int resp5 = 0x04;
	public static final int resp7 = 0x01;
	public static final int resp8 = 0x05;
	public static final int resp9 = 0x0d;
	public static final int respa = 0x43;
	public static final int resq = 0x05;
	public static final int resq0 = 0x09;
	public static final int resq1 = 0x0f;
	public static final int resq2 = 0x06;
	public static final int resq3 = 0x09;
	public static final int resq4 = 0x00;
	public static final int resq5 = 0x05;
	public static final int resq7 = 0x02;
	public static final int resq8 = 0x06;
	public static final int resq9 = 0x0e;
	public static final int resqa = 0x44;
	public static final int resr = 0x06;
	public static final int resr1 = 0x10;
	public static final int resr2 = 0x07;
	public static final int resr3 = 0x0a;
	public static final int resr4 = 0x01;
	public static final int resr5 = 0x06;
	public static final int resr7 = 0x03;
	public static final int resr8 = 0x07;
	public static final int resr9 = 0x0f;
	public static final int resra = 0x45;
	public static final int ress = 0x07;
	public static final int ress1 = 0x11;
	public static final int ress2 = 0x08;
	public static final int ress3 = 0x0b;
	public static final int ress4 = 0x02;
	public static final int ress5 = 0x07;
	public static final int ress7 = 0x04;
	public static final int ress8 = 0x08;
	public static final int ress9 = 0x10;
	public static final int ressa = 0x46;
	public static final int rest = 0x08;
	public static final int rest0 = 0x00;
	public static final int rest1 = 0x12;
	public static final int rest2 = 0x09;
	public static final int rest3 = 0x0c;
	public static final int rest4 = 0x03;
	public static final int rest5 = 0x0b;
	public static final int rest7 = 0x05;
	public static final int rest8 = 0x09;
	public static final int rest9 = 0x11;
	public static final int resta = 0x47;
	public static final int resu0 = 0x01;
	public static final int resu1 = 0x13;
	public static final int resu2 = 0x0a;
	public static final int resu3 = 0x0f;
	public static final int resu4 = 0x04;
	public static final int resu5 = 0x0c;
	public static final int resu7 = 0x06;
	public static final int resu8 = 0x0a;
	public static final int resu9 = 0x12;
	public static final int resua = 0x48;
	public static final int resv0 = 0x02;
	public static final int resv1 = 0x14;
	public static final int resv2 = 0x0b;
	public static final int resv3 = 0x10;
	public static final int resv4 = 0x05;
	public static final int resv7 = 0x07;
	public static final int resv8 = 0x0b;
	public static final int resv9 = 0x13;
	public static final int resva = 0x49;
	public static final int resw = 0x00;
	public static final int resw1 = 0x15;
	public static final int resw2 = 0x0c;
	public static final int resw4 = 0x06;
	public static final int resw5 = 0x00;
	public static final int resw7 = 0x08;
	public static final int resw8 = 0x0c;
	public static final int resw9 = 0x14;
	public static final int resx = 0x01;
	public static final int resx0 = 0x00;
	public static final int resx1 = 0x16;
	public static final int resx2 = 0x0d;
	public static final int resx3 = 0x00;
	public static final int resx4 = 0x07;
	public static final int resx5 = 0x01;
	public static final int resx7 = 0x09;
	public static final int resx8 = 0x0d;
	public static final int resx9 = 0x15;
	/**
	 * resva just above is 0x49, which is 73, the largest scalar in the class, so any array indexed
	 * by resva needs at least 74 elements. resxa, resya and resza restart at 0, 1 and 2.
	 */
	public static final int resxa = 0x00;
	public static final int resy = 0x02;
	public static final int resy0 = 0x01;
	public static final int resy1 = 0x17;
	public static final int resy2 = 0x0e;
	public static final int resy4 = 0x08;
	public static final int resy5 = 0x02;
	public static final int resy8 = 0x0e;
	public static final int resy9 = 0x16;
	public static final int resya = 0x01;
	public static final int resz0 = 0x02;
	public static final int resz1 = 0x18;
	public static final int resz2 = 0x0f;
	public static final int resz3 = 0x00;
	public static final int resz4 = 0x09;
	public static final int resz5 = 0x03;
	public static final int resz6 = 0x00;
	public static final int resz7 = 0x00;
	public static final int resz8 = 0x0f;
	public static final int resz9 = 0x17;
	/**
	 * None of the arrays below refer to the scalars, and none of the scalars refer to the arrays,
	 * so reordering these declarations changes no value.
	 */
	public static final int resza = 0x02;
	/**
	 * styleablea holds 29 ids in ascending order, so each id's position equals the number of
	 * smaller ids in the array: 0x7f0401fc has twelve smaller entries and sits at position 12.
	 * Reading any array field runs the class initializer, which creates every array in declaration
	 * order. Reading a scalar does not run it, because that read compiles to a literal.
	 */
	public static final int[] styleablea = {
			0x7f04005b, 0x7f040062, 0x7f040064, 0x7f04017f, 0x7f040180,
			0x7f040181, 0x7f040182, 0x7f040183, 0x7f040184, 0x7f0401b0,
			0x7f0401d7, 0x7f0401d8, 0x7f0401fc, 0x7f040294, 0x7f04029d,
			0x7f0402a5, 0x7f0402a6, 0x7f0402aa, 0x7f0402c0, 0x7f0402de,
			0x7f040374, 0x7f040417, 0x7f04045e, 0x7f040467, 0x7f040468,
			0x7f040515, 0x7f04051a, 0x7f0405bd, 0x7f0405cc
	};
	/**
	 * With one element, the only valid position is 0, so a scalar such as resA0 = 0x03 used here
	 * would be out of range. The same id opens styleableS2, styleableU3 and styleableW6; each of
	 * those is a separate array object.
	 */
	public static final int[] styleableb = {0x010100b3};
	public static final int[] styleablec = {0x0101013f};
	/**
	 * Length 0: a loop over it runs zero times, and every index, 0 included, throws
	 * ArrayIndexOutOfBoundsException. styleablez is built by its own initializer, so it is a
	 * different object and == between the two is false.
	 */
	public static final int[] styleabled = {};
	/**
	 * Five of these six ids (0x7f04005b, 0x7f040062, 0x7f040294, 0x7f04051a, 0x7f0405cc) also
	 * appear in styleablea, but at other positions. For example, 0x7f040294 is at position 3 here
	 * and at position 13 there, so a position means something only together with its array.
	 */
	public static final int[] styleablee = {
			0x7f04005b, 0x7f040062, 0x7f040118, 0x7f040294, 0x7f04051a, 0x7f0405cc
	};
	public static final int[] styleablef = {0x7f04021b, 0x7f0402c7};
	/**
	 * The single value with prefix 0x0101 comes first and the seven 0x7f04 values follow it.
	 * Ascending order puts every 0x0101 value ahead of every 0x7f04 value because it is
	 * numerically smaller.
	 */
	public static final int[] styleableg = {
			0x010100f2, 0x7f0400ad, 0x7f0400b0, 0x7f040367, 0x7f040368,
			0x7f040412, 0x7f0404cc, 0x7f0404d4
	};
	/**
	 * styleabled8 lists the same six ids in the same order. They are still two arrays from two
	 * initializers, so == between them is false while java.util.Arrays.equals returns true.
	 */
	public static final int[] styleableh = {
			0x0101011c, 0x01010194, 0x01010195, 0x01010196, 0x0101030c, 0x0101030d
	};
	/**
	 * 0x01010199 is at position 1 here, at position 0 in styleablej, and is the only element of
	 * styleablee8, so the same id needs a different position for each array.
	 */
	public static final int[] styleablei = {0x010100d0, 0x01010199};
	public static final int[] styleablej = {0x01010199, 0x01010449, 0x0101044a, 0x0101044b};
	public static final int[] styleablek = {
			0x010100d4, 0x0101048f, 0x01010540, 0x7f0401fc, 0x7f04021c,
			0x7f040356, 0x7f040357, 0x7f040358, 0x7f040509
	};
	public static final int[] styleableu = {0x7f0404f8, 0x7f0404f9, 0x7f0404fd, 0x7f0404fe};
	public static final int[] styleablev = {0x7f040350, 0x7f040351, 0x7f040352};
	public static final int[] styleablez = {};
	public static final int[] styleableA = {0x01010119, 0x7f0404eb, 0x7f0405ba, 0x7f0405bb};
	public static final int[] styleableB = {0x01010142, 0x7f0405b2, 0x7f0405b3, 0x7f0405b4};
	/**
	 * 0x01010034, this array's first id, is also the first element of styleableD, styleableb1,
	 * styleablee6, styleablel7, styleablem7, styleablewa and styleableBa, so position 0 selects it
	 * in each of those.
	 */
	public static final int[] styleableC = {0x01010034, 0x0101016d, 0x0101016e, 0x0101016f, 0x01010170,
			0x01010392, 0x01010393
	};
	/**
	 * 22 ids: one value with prefix 0x0101 at position 0, then 21 values with prefix 0x7f04. The
	 * 0x7f0401e8 to 0x7f0401f0 stretch skips 0x7f0401ec, so adding one to an id does not always
	 * give the next element.
	 */
	public static final int[] styleableD = {
			0x01010034, 0x7f040054, 0x7f040055, 0x7f040056, 0x7f040057, 0x7f040058, 0x7f0401e8, 0x7f0401e9,
			0x7f0401ea, 0x7f0401eb, 0x7f0401ed, 0x7f0401ee, 0x7f0401ef, 0x7f0401f0, 0x7f040200, 0x7f04023f,
			0x7f040265, 0x7f04026f, 0x7f0402ff, 0x7f04035b, 0x7f04055a, 0x7f040593
	};
	/**
	 * Among the longest arrays here, with well over a hundred ids, so even the largest scalar,
	 * 0x49 = 73, is a valid position in it.
	 */
	public static final int[] styleableE = {
			0x01010057, 0x010100ae, 0x7f040003, 0x7f040004, 0x7f040005, 0x7f040006, 0x7f040007, 0x7f040008,
			0x7f040009, 0x7f04000a, 0x7f04000b, 0x7f04000c, 0x7f04000d, 0x7f04000e, 0x7f04000f, 0x7f040011,
			0x7f040012, 0x7f040013, 0x7f040014, 0x7f040015, 0x7f040016, 0x7f040017, 0x7f040018, 0x7f040019,
			0x7f04001a, 0x7f04001b, 0x7f04001c, 0x7f04001d, 0x7f04001e, 0x7f04001f, 0x7f040020, 0x7f040021,
			0x7f040022, 0x7f040023, 0x7f040029, 0x7f04002f, 0x7f040030, 0x7f040031, 0x7f040032, 0x7f040052,
			0x7f04008c, 0x7f0400a5, 0x7f0400a6, 0x7f0400a7, 0x7f0400a8, 0x7f0400a9, 0x7f0400b2, 0x7f0400b3,
			0x7f0400e2, 0x7f0400ed, 0x7f040126, 0x7f040128, 0x7f04012b, 0x7f040130, 0x7f040131, 0x7f040132,
			0x7f040133, 0x7f040153, 0x7f040155, 0x7f04016b, 0x7f04018e, 0x7f0401d4, 0x7f0401d5, 0x7f0401d6,
			0x7f0401dd, 0x7f0401e2, 0x7f0401f5, 0x7f0401f6, 0x7f0401f9, 0x7f0401fa, 0x7f0401fb, 0x7f0402a5,
			0x7f0402b9, 0x7f040363, 0x7f040364, 0x7f040365, 0x7f040366, 0x7f040369, 0x7f04036b, 0x7f04036c,
			0x7f04036d, 0x7f04036e, 0x7f04036f, 0x7f040370, 0x7f040371, 0x7f040372, 0x7f040436, 0x7f040437,
			0x7f040438, 0x7f04045d, 0x7f04045f, 0x7f040475, 0x7f040477, 0x7f040478, 0x7f040479, 0x7f040498,
			0x7f04049b, 0x7f04049c, 0x7f04049d, 0x7f0404df, 0x7f0404e0, 0x7f040522, 0x7f040571, 0x7f040573,
			0x7f040574, 0x7f040575, 0x7f040577, 0x7f040578, 0x7f040579, 0x7f04057a, 0x7f040585, 0x7f040586,
			0x7f0405cf, 0x7f0405d0, 0x7f0405d2, 0x7f0405d3, 0x7f0405fb, 0x7f04060f, 0x7f040610, 0x7f040611,
			0x7f040612, 0x7f040613, 0x7f040614, 0x7f040615, 0x7f040616, 0x7f040617, 0x7f040618
	};
	/**
	 * 27 ids, every one with the 0x7f04 prefix, so unlike most arrays here it has no leading
	 * 0x0101 values.
	 */
	public static final int[] styleableF = {
			0x7f040050, 0x7f04005c, 0x7f040067, 0x7f040068, 0x7f040069, 0x7f04006a, 0x7f04006b, 0x7f04006d,
			0x7f04006e, 0x7f04006f, 0x7f040070, 0x7f040071, 0x7f040072, 0x7f040073, 0x7f040074, 0x7f040075,
			0x7f040076, 0x7f040077, 0x7f0402a7, 0x7f0402a8, 0x7f0402fe, 0x7f0403c6, 0x7f0403cc, 0x7f04041e,
			0x7f040423, 0x7f0405f9, 0x7f0405fa
	};
	public static final int[] styleableh0 = {
			0x01010139, 0x7f040299, 0x7f0402c1, 0x7f0402c6, 0x7f0403d8, 0x7f0404c0, 0x7f0404c2, 0x7f0405db,
			0x7f0405de, 0x7f0405e5
	};
	public static final int[] styleabler0 = {
			0x7f04002e, 0x7f040065, 0x7f0401fc, 0x7f04022f, 0x7f040230, 0x7f040231, 0x7f040232, 0x7f040233,
			0x7f040234, 0x7f040235, 0x7f04029e, 0x7f0403d2, 0x7f040416, 0x7f04042e, 0x7f040430, 0x7f040431,
			0x7f040483
	};
	public static final int[] styleables0 = {0x01010140, 0x7f040174, 0x7f0402d8, 0x7f0404b3, 0x7f0404bb};
	/**
	 * 24 ids, opening with three 0x0101 values. 0x7f040065 sits at position 3 here, while in
	 * styleabler0 it is at position 1.
	 */
	public static final int[] styleablew0 = {
			0x0101011f, 0x01010120, 0x01010440, 0x7f040065, 0x7f04007e, 0x7f04007f, 0x7f040080, 0x7f040081,
			0x7f040082, 0x7f040084, 0x7f040085, 0x7f040086, 0x7f040087, 0x7f040281, 0x7f040391, 0x7f040392,
			0x7f040393, 0x7f04042e, 0x7f040430, 0x7f040431, 0x7f040435, 0x7f0404b3, 0x7f0404bb, 0x7f0404bf
	};
	public static final int[] styleableU0 = {0x7f040037};
	public static final int[] styleableV0 = {0x7f040474, 0x7f0404be};
	public static final int[] styleableW0 = {
			0x0101013f, 0x01010140, 0x7f0400c9, 0x7f0400ca, 0x7f0400cb, 0x7f0400cd, 0x7f0400ce, 0x7f0400cf,
			0x7f040185, 0x7f040186, 0x7f040188, 0x7f040189, 0x7f04018b
	};
	/**
	 * Eleven consecutive ids, so position p holds 0x7f0400d1 + p. Example: position 10 holds
	 * 0x7f0400d1 + 0x0a = 0x7f0400db, the last element.
	 */
	public static final int[] styleableY0 = {
			0x7f0400d1, 0x7f0400d2, 0x7f0400d3, 0x7f0400d4, 0x7f0400d5, 0x7f0400d6, 0x7f0400d7, 0x7f0400d8,
			0x7f0400d9, 0x7f0400da, 0x7f0400db
	};
	public static final int[] styleablea1 = {0x01010108, 0x7f0400df, 0x7f0400e0, 0x7f0400e1};
	/**
	 * 42 ids, the first seven with the 0x0101 prefix, so positions 0 to 6 hold 0x0101 values and
	 * position 7 holds the first 0x7f04 value, 0x7f0400e5.
	 */
	public static final int[] styleableb1 = {
			0x01010034, 0x01010095, 0x01010098, 0x010100ab, 0x0101011f, 0x0101014f, 0x010101e5, 0x7f0400e5,
			0x7f0400e6, 0x7f0400ea, 0x7f0400eb, 0x7f0400ee, 0x7f0400ef, 0x7f0400f0, 0x7f0400f2, 0x7f0400f3,
			0x7f0400f4, 0x7f0400f5, 0x7f0400f6, 0x7f0400f7, 0x7f0400f8, 0x7f0400fd, 0x7f0400fe, 0x7f0400ff,
			0x7f040101, 0x7f040111, 0x7f040112, 0x7f040113, 0x7f040114, 0x7f040115, 0x7f040116, 0x7f040117,
			0x7f04020d, 0x7f04029b, 0x7f0402ab, 0x7f0402b0, 0x7f040486, 0x7f0404b3, 0x7f0404bb, 0x7f0404c9,
			0x7f040587, 0x7f040598
	};
	public static final int[] styleableQ1 = {
			0x7f0400e4, 0x7f0400f9, 0x7f0400fa, 0x7f0400fb, 0x7f0404a4, 0x7f0404d5, 0x7f0404d6
	};
	public static final int[] styleableY1 = {0x7f0402c2, 0x7f0402c4, 0x7f0402c5};
	public static final int[] styleablec2 = {0x7f04010d, 0x7f040110};
	public static final int[] styleablef2 = {0x7f04010e, 0x7f0403b0, 0x7f0404a5};
	public static final int[] styleablej2 = {
			0x7f04011c, 0x7f04011d, 0x7f04011e, 0x7f04018c, 0x7f04021e, 0x7f04021f, 0x7f040220, 0x7f040221,
			0x7f040222, 0x7f040223, 0x7f040224, 0x7f040225, 0x7f04022e, 0x7f040271, 0x7f0403cb, 0x7f040492,
			0x7f040494, 0x7f04050a, 0x7f0405bd, 0x7f0405bf, 0x7f0405c0, 0x7f0405c7, 0x7f0405cb, 0x7f0405ce
	};
	public static final int[] styleableI2 = {0x7f04030a, 0x7f04030b};
	public static final int[] styleableL2 = {0x010101a5, 0x0101031f, 0x01010647, 0x7f040038, 0x7f0402f9};
	public static final int[] styleableM2 = {0x01010107, 0x7f0400aa, 0x7f0400b4, 0x7f0400b5};
	public static final int[] styleableN2 = {
			0x010100c4, 0x010100d0, 0x010100dc, 0x010100f4, 0x010100f5, 0x010100f7, 0x010100f8, 0x010100f9,
			0x010100fa, 0x0101011f, 0x01010120, 0x0101013f, 0x01010140, 0x0101031f, 0x01010320, 0x01010321,
			0x01010322, 0x01010323, 0x01010324, 0x01010325, 0x01010326, 0x01010327, 0x01010328, 0x010103b5,
			0x010103b6, 0x010103fa, 0x01010440, 0x7f04003c, 0x7f04003f, 0x7f040079, 0x7f04007a, 0x7f04007b,
			0x7f0400dd, 0x7f04017a, 0x7f04017b, 0x7f0401e7, 0x7f040251, 0x7f040252, 0x7f040253, 0x7f040254,
			0x7f040255, 0x7f040256, 0x7f040257, 0x7f040258, 0x7f040259, 0x7f04025a, 0x7f04025b, 0x7f04025c,
			0x7f04025d, 0x7f04025f, 0x7f040260, 0x7f040261, 0x7f040262, 0x7f040263, 0x7f04028f, 0x7f04030c,
			0x7f04030d, 0x7f04030e, 0x7f04030f, 0x7f040310, 0x7f040311, 0x7f040312, 0x7f040313, 0x7f040314,
			0x7f040315, 0x7f040316, 0x7f040317, 0x7f040318, 0x7f040319, 0x7f04031a, 0x7f04031b, 0x7f04031c,
			0x7f04031d, 0x7f04031e, 0x7f04031f, 0x7f040320, 0x7f040321, 0x7f040322, 0x7f040323, 0x7f040324,
			0x7f040325, 0x7f040326, 0x7f040327, 0x7f040328, 0x7f040329, 0x7f04032a, 0x7f04032b, 0x7f04032c,
			0x7f04032d, 0x7f04032e, 0x7f04032f, 0x7f040330, 0x7f040331, 0x7f040332, 0x7f040333, 0x7f040334,
			0x7f040335, 0x7f040336, 0x7f040337, 0x7f040338, 0x7f040339, 0x7f04033b, 0x7f04033c, 0x7f040340,
			0x7f040341, 0x7f040342, 0x7f040343, 0x7f040344, 0x7f040345, 0x7f040346, 0x7f040349, 0x7f040354,
			0x7f04040c, 0x7f04040d, 0x7f04043e, 0x7f04044f, 0x7f040455, 0x7f04046f, 0x7f040470, 0x7f040471,
			0x7f0405e8, 0x7f0405ea, 0x7f0405ec, 0x7f040601
	};
	/**
	 * Compared with styleableN2 and styleableQ2, this array shares many ids but not every one.
	 * Where styleableQ2 goes from 0x7f04031d straight to 0x7f04031f, styleableN2 and this array
	 * also list 0x7f04031e, so ids after that point sit at different positions in each.
	 */
	public static final int[] styleableO2 = {
			0x010100c4, 0x010100d5, 0x010100d6, 0x010100d7, 0x010100d8, 0x010100d9, 0x010100dc, 0x010100f4,
			0x010100f5, 0x010100f6, 0x010100f7, 0x010100f8, 0x010100f9, 0x010100fa, 0x0101011f, 0x01010120,
			0x0101013f, 0x01010140, 0x010103b3, 0x010103b4, 0x010103b5, 0x010103b6, 0x01010440, 0x0101053b,
			0x0101053c, 0x7f040079, 0x7f04007a, 0x7f04007b, 0x7f0400dd, 0x7f040105, 0x7f040106, 0x7f040107,
			0x7f040108, 0x7f040109, 0x7f040177, 0x7f04017a, 0x7f04017b, 0x7f040251, 0x7f040252, 0x7f040253,
			0x7f040254, 0x7f040255, 0x7f040256, 0x7f040257, 0x7f040258, 0x7f040259, 0x7f04025a, 0x7f04025b,
			0x7f04025c, 0x7f04025d, 0x7f04025f, 0x7f040260, 0x7f040261, 0x7f040262, 0x7f040263, 0x7f04028f,
			0x7f040303, 0x7f04030c, 0x7f04030d, 0x7f04030e, 0x7f04030f, 0x7f040310, 0x7f040311, 0x7f040312,
			0x7f040313, 0x7f040314, 0x7f040315, 0x7f040316, 0x7f040317, 0x7f040318, 0x7f040319, 0x7f04031a,
			0x7f04031b, 0x7f04031c, 0x7f04031d, 0x7f04031e, 0x7f04031f, 0x7f040320, 0x7f040321, 0x7f040322,
			0x7f040323, 0x7f040324, 0x7f040325, 0x7f040326, 0x7f040327, 0x7f040328, 0x7f040329, 0x7f04032a,
			0x7f04032b, 0x7f04032c, 0x7f04032d, 0x7f04032e, 0x7f04032f, 0x7f040330, 0x7f040331, 0x7f040332,
			0x7f040333, 0x7f040334, 0x7f040335, 0x7f040336, 0x7f040337, 0x7f040338, 0x7f040339, 0x7f04033b,
			0x7f04033c, 0x7f040340, 0x7f040341, 0x7f040342, 0x7f040343, 0x7f040344, 0x7f040345, 0x7f040346,
			0x7f040349, 0x7f04034e, 0x7f040354
	};
	public static final int[] styleableP2 = {0x7f04017d, 0x7f040454};
	public static final int[] styleableQ2 = {
			0x010100c4, 0x010100d0, 0x010100dc, 0x010100f4, 0x010100f5, 0x010100f7, 0x010100f8, 0x010100f9,
			0x010100fa, 0x0101011f, 0x01010120, 0x0101013f, 0x01010140, 0x010101b5, 0x010101b6, 0x0101031f,
			0x01010320, 0x01010321, 0x01010322, 0x01010323, 0x01010324, 0x01010325, 0x01010326, 0x01010327,
			0x01010328, 0x010103b5, 0x010103b6, 0x010103fa, 0x01010440, 0x7f04003c, 0x7f04003f, 0x7f040079,
			0x7f04007a, 0x7f04007b, 0x7f0400dd, 0x7f040176, 0x7f04017a, 0x7f04017b, 0x7f0401d2, 0x7f0401e7,
			0x7f040251, 0x7f040252, 0x7f040253, 0x7f040254, 0x7f040255, 0x7f040256, 0x7f040257, 0x7f040258,
			0x7f040259, 0x7f04025a, 0x7f04025b, 0x7f04025c, 0x7f04025d, 0x7f04025f, 0x7f040260, 0x7f040261,
			0x7f040262, 0x7f040263, 0x7f04028f, 0x7f04030c, 0x7f04030d, 0x7f04030e, 0x7f04030f, 0x7f040310,
			0x7f040311, 0x7f040312, 0x7f040313, 0x7f040314, 0x7f040315, 0x7f040316, 0x7f040317, 0x7f040318,
			0x7f040319, 0x7f04031a, 0x7f04031b, 0x7f04031c, 0x7f04031d, 0x7f04031f, 0x7f040320, 0x7f040321,
			0x7f040322, 0x7f040323, 0x7f040324, 0x7f040325, 0x7f040326, 0x7f040327, 0x7f040328, 0x7f040329,
			0x7f04032a, 0x7f04032b, 0x7f04032c, 0x7f04032d, 0x7f04032e, 0x7f04032f, 0x7f040330, 0x7f040331,
			0x7f040332, 0x7f040333, 0x7f040334, 0x7f040336, 0x7f040337, 0x7f040338, 0x7f040339, 0x7f04033b,
			0x7f04033c, 0x7f040340, 0x7f040341, 0x7f040342, 0x7f040343, 0x7f040344, 0x7f040345, 0x7f040346,
			0x7f040349, 0x7f040354, 0x7f04040c, 0x7f04040d, 0x7f04043e, 0x7f04044f, 0x7f040455, 0x7f040471,
			0x7f0404f6, 0x7f0405ea, 0x7f0405ec
	};
	public static final int[] styleableR2 = {0x7f0402f8, 0x7f040508};
	public static final int[] styleableS2 = {
			0x010100b3, 0x7f040307, 0x7f040308, 0x7f040309, 0x7f04033a, 0x7f040347, 0x7f040348
	};
	public static final int[] styleableT2 = {
			0x7f04004f, 0x7f0401aa, 0x7f0401ab, 0x7f0401ac, 0x7f0401ad, 0x7f0401ae, 0x7f0401af, 0x7f0401b1,
			0x7f0401b2, 0x7f0401b3, 0x7f0403d4
	};
	public static final int[] styleableU2 = {
			0x7f04004c, 0x7f04004d, 0x7f040078, 0x7f040125, 0x7f0401ec, 0x7f040276, 0x7f0404de, 0x7f04059f
	};
	/**
	 * A single element. The same id, 0x7f0401fc, is at position 1 in styleableW2 and at position
	 * 12 in styleablea.
	 */
	public static final int[] styleableV2 = {0x7f0401fc};
	public static final int[] styleableW2 = {
			0x7f04011b, 0x7f0401fc, 0x7f040227, 0x7f040228, 0x7f04029b, 0x7f0404c9, 0x7f0404cd
	};
	/**
	 * styleablew3 holds only this array's first id, 0x7f04007c, so position 0 gives the same value
	 * in both arrays, and position 1 is valid only here.
	 */
	public static final int[] styleabled3 = {0x7f04007c, 0x7f04007d};
	public static final int[] styleableg3 = {
			0x0101000e, 0x7f040065, 0x7f040066, 0x7f04008b, 0x7f0401fc, 0x7f04020d, 0x7f040236, 0x7f040237,
			0x7f04029b, 0x7f0402a9, 0x7f0403c8, 0x7f040465, 0x7f040486, 0x7f0404b3, 0x7f0404bb, 0x7f0404c9,
			0x7f0405f4
	};
	public static final int[] styleablew3 = {0x7f04007c};
	public static final int[] styleabley3 = {0x7f0402ea, 0x7f04035d};
	/**
	 * Eight consecutive ids, so position p holds 0x7f040266 + p. For example, position 7 holds
	 * 0x7f04026d.
	 */
	public static final int[] styleableB3 = {
			0x7f040266, 0x7f040267, 0x7f040268, 0x7f040269, 0x7f04026a, 0x7f04026b, 0x7f04026c, 0x7f04026d
	};
	public static final int[] styleableC3 = {
			0x01010532, 0x01010533, 0x0101053f, 0x0101056f, 0x01010570, 0x7f040264, 0x7f04026e, 0x7f04026f,
			0x7f040270, 0x7f0405f1
	};
	public static final int[] styleableD3 = {0x01010109, 0x01010200, 0x7f040273};
	/**
	 * styleableI3 is this array with the middle id taken out, so 0x010100d1 is at position 2 here
	 * and at position 1 there.
	 */
	public static final int[] styleableH3 = {0x01010003, 0x010100d0, 0x010100d1};
	public static final int[] styleableI3 = {0x01010003, 0x010100d1};
	public static final int[] styleableJ3 = {
			0x0101019d, 0x0101019e, 0x010101a1, 0x010101a2, 0x010101a3, 0x010101a4, 0x01010201, 0x0101020b,
			0x01010510, 0x01010511, 0x01010512, 0x01010513
	};
	public static final int[] styleableK3 = {0x010101a5, 0x01010514};
	public static final int[] styleableL3 = {
			0x7f04003a, 0x7f040088, 0x7f04009e, 0x7f04018d, 0x7f0401a3, 0x7f0402ba, 0x7f0402bb, 0x7f0402bc,
			0x7f0402bd, 0x7f04042c, 0x7f04048c, 0x7f04048d, 0x7f04048f, 0x7f040603
	};
	public static final int[] styleableM3 = {
			0x7f040391, 0x7f040392, 0x7f040393, 0x7f04042e, 0x7f040430, 0x7f040431, 0x7f040433, 0x7f040435
	};
	public static final int[] styleableN3 = {
			0x0101031f, 0x01010320, 0x01010321, 0x01010322, 0x01010323, 0x01010324, 0x01010325, 0x01010326,
			0x01010327, 0x01010328, 0x010103fa, 0x01010440, 0x7f0401a9, 0x7f040275, 0x7f04040c, 0x7f04040e,
			0x7f0405e8, 0x7f0405ea, 0x7f0405ec
	};
	/**
	 * styleableQ3 matches this array in its first sixteen ids and in length, 21. From position 16
	 * this array holds 0x7f040605 to 0x7f040609, while styleableQ3 holds 0x7f040604 to 0x7f040608,
	 * so every shared tail id sits one slot later in styleableQ3.
	 */
	public static final int[] styleableO3 = {
			0x0101031f, 0x01010322, 0x01010323, 0x01010324, 0x01010325, 0x01010326, 0x01010327, 0x01010328,
			0x010103fa, 0x01010440, 0x7f0401a9, 0x7f040275, 0x7f04040c, 0x7f04040e, 0x7f0405ea, 0x7f0405ec,
			0x7f040605, 0x7f040606, 0x7f040607, 0x7f040608, 0x7f040609
	};
	public static final int[] styleableP3 = {
			0x7f0401a9, 0x7f0401e7, 0x7f040275, 0x7f0402f6, 0x7f04040e, 0x7f04043e, 0x7f040440, 0x7f040441,
			0x7f040442, 0x7f040443, 0x7f0404d7, 0x7f0405ea
	};
	public static final int[] styleableQ3 = {
			0x0101031f, 0x01010322, 0x01010323, 0x01010324, 0x01010325, 0x01010326, 0x01010327, 0x01010328,
			0x010103fa, 0x01010440, 0x7f0401a9, 0x7f040275, 0x7f04040c, 0x7f04040e, 0x7f0405ea, 0x7f0405ec,
			0x7f040604, 0x7f040605, 0x7f040606, 0x7f040607, 0x7f040608
	};
	public static final int[] styleableR3 = {
			0x7f040275, 0x7f04040e, 0x7f04040f, 0x7f040410, 0x7f040424, 0x7f040426, 0x7f040427, 0x7f0405ee,
			0x7f0405ef, 0x7f0405f0, 0x7f0405fd, 0x7f0405fe, 0x7f0405ff
	};
	public static final int[] styleableS3 = {
			0x010100c4, 0x010100f4, 0x010100f5, 0x010100f7, 0x010100f8, 0x010100f9, 0x010100fa, 0x010103b5,
			0x010103b6, 0x7f040079, 0x7f04007a, 0x7f04007b, 0x7f0400dd, 0x7f04017a, 0x7f04017b, 0x7f04028f,
			0x7f04030c, 0x7f04030d, 0x7f04030e, 0x7f04030f, 0x7f040310, 0x7f040311, 0x7f040312, 0x7f040313,
			0x7f040314, 0x7f040315, 0x7f040316, 0x7f040317, 0x7f040318, 0x7f040319, 0x7f04031a, 0x7f04031b,
			0x7f04031c, 0x7f04031d, 0x7f04031e, 0x7f04031f, 0x7f040320, 0x7f040321, 0x7f040322, 0x7f040323,
			0x7f040324, 0x7f040325, 0x7f040326, 0x7f040327, 0x7f040328, 0x7f040329, 0x7f04032a, 0x7f04032b,
			0x7f04032c, 0x7f04032d, 0x7f04032f, 0x7f040330, 0x7f040331, 0x7f040332, 0x7f040333, 0x7f040334,
			0x7f040335, 0x7f040336, 0x7f040337, 0x7f040338, 0x7f040339, 0x7f04033b, 0x7f04033c, 0x7f040340,
			0x7f040341, 0x7f040342, 0x7f040343, 0x7f040344, 0x7f040345, 0x7f040346, 0x7f040349, 0x7f040354,
			0x7f0403c7, 0x7f0403ce, 0x7f0403d7, 0x7f0403db
	};
	public static final int[] styleableT3 = {
			0x010100af, 0x010100c4, 0x01010126, 0x01010127, 0x01010128, 0x7f0401d8, 0x7f0401e0, 0x7f0403d0,
			0x7f0404c6
	};
	public static final int[] styleableU3 = {0x010100b3, 0x010100f4, 0x010100f5, 0x01010181};
	public static final int[] styleableV3 = {0x7f0402bf, 0x7f0402c3, 0x7f0405e4};
	public static final int[] styleableZ3 = {0x010102ac, 0x010102ad};
	public static final int[] styleablea4 = {0x7f04005d, 0x7f04005e, 0x7f04005f, 0x7f040060, 0x7f040065};
	/**
	 * Six consecutive ids, so position p holds 0x7f040394 + p, from p = 0 to p = 5.
	 */
	public static final int[] styleableg4 = {
			0x7f040394, 0x7f040395, 0x7f040396, 0x7f040397, 0x7f040398, 0x7f040399
	};
	public static final int[] styleableh4 = {
			0x01010220, 0x0101048c, 0x7f0401f4, 0x7f0404d0, 0x7f0404d1, 0x7f0404d2, 0x7f0404d3
	};
	public static final int[] styleablep4 = {
			0x010100d4, 0x010101b7, 0x010101b8, 0x010101b9, 0x010101ba, 0x010101e5, 0x7f040065, 0x7f040066,
			0x7f040196, 0x7f0401fc, 0x7f0402aa, 0x7f0402ac, 0x7f0402ad, 0x7f0402af, 0x7f0402b1, 0x7f0402b2,
			0x7f040486, 0x7f0404b3, 0x7f0404bb, 0x7f04050d, 0x7f04050e, 0x7f0405cd
	};
	public static final int[] styleableK4 = {0x0101000e, 0x7f0400e3, 0x7f0404a4, 0x7f0404d6};
	public static final int[] styleableP4 = {
			0x0101020d, 0x7f040065, 0x7f0401c4, 0x7f0401c6, 0x7f0401c7, 0x7f0401c8, 0x7f04041c, 0x7f040476,
			0x7f040619, 0x7f04061a, 0x7f04061c
	};
	public static final int[] styleableZ4 = {
			0x010101b7, 0x010101b8, 0x010101b9, 0x010101ba, 0x7f0402d5, 0x7f0402e3, 0x7f0402e4, 0x7f0402eb,
			0x7f0402ec, 0x7f0402f1
	};
	public static final int[] styleablek5 = {
			0x010101e5, 0x7f0400cc, 0x7f0400e5, 0x7f0400e7, 0x7f0400e8, 0x7f0400e9, 0x7f0400ea, 0x7f040486,
			0x7f0404b3, 0x7f0404bb, 0x7f0404fa, 0x7f04050d, 0x7f04050e
	};
	public static final int[] styleablev5 = {
			0x01010107, 0x7f0400aa, 0x7f0400ac, 0x7f0400ae, 0x7f0400af, 0x7f0400b4, 0x7f0400dc, 0x7f0400ec,
			0x7f040210, 0x7f040217, 0x7f0405f6
	};
	public static final int[] styleableG5 = {0x7f0404fb, 0x7f0404fc};
	public static final int[] styleableH5 = {0x7f0401d9, 0x7f0401de, 0x7f0401df, 0x7f0401e1, 0x7f040300};
	public static final int[] styleableM5 = {0x7f0400b4, 0x7f0405f6};
	/**
	 * Only the pair 0x7f0404b3, 0x7f0404bb, which also appears, adjacent and in that order, in
	 * styleableb1, styleablep4, styleablek5, styleableV6, styleableW6 and styleableb9, at a
	 * different position in each.
	 */
	public static final int[] styleableP5 = {0x7f0404b3, 0x7f0404bb};
	public static final int[] styleableS5 = {
			0x7f0405a3, 0x7f0405a4, 0x7f0405a5, 0x7f0405a6, 0x7f0405df, 0x7f0405e0, 0x7f0405e1
	};
	/**
	 * styleablee6 differs from this array only at position 0 (0x01010034 there, 0x010104b6 here).
	 * Positions 1 and 2 hold the same ids in both.
	 */
	public static final int[] styleablea6 = {0x010104b6, 0x0101057f, 0x7f04035b};
	public static final int[] styleablee6 = {0x01010034, 0x0101057f, 0x7f04035b};
	public static final int[] styleablei6 = {0x7f040065, 0x7f04010f, 0x7f0402f7};
	public static final int[] styleablej6 = {0x7f040375, 0x7f040377, 0x7f040416, 0x7f040516, 0x7f0405be};
	public static final int[] styleablep6 = {
			0x0101000e, 0x010100d0, 0x01010194, 0x010101de, 0x010101df, 0x010101e0
	};
	public static final int[] styleableq6 = {
			0x01010002, 0x0101000e, 0x010100d0, 0x01010106, 0x01010194, 0x010101de, 0x010101df, 0x010101e1,
			0x010101e2, 0x010101e3, 0x010101e4, 0x010101e5, 0x0101026f, 0x7f040010, 0x7f040024, 0x7f040026,
			0x7f040039, 0x7f04017e, 0x7f0402b1, 0x7f0402b2, 0x7f040422, 0x7f0404c1, 0x7f0405d5
	};
	public static final int[] styleabler6 = {
			0x010100ae, 0x0101012c, 0x0101012d, 0x0101012e, 0x0101012f, 0x01010130, 0x01010131, 0x7f040464,
			0x7f04050f
	};
	/**
	 * Six consecutive ids from 0x7f0403dc to 0x7f0403e1, so position p holds 0x7f0403dc + p.
	 */
	public static final int[] styleables6 = {
			0x7f0403dc, 0x7f0403dd, 0x7f0403de, 0x7f0403df, 0x7f0403e0, 0x7f0403e1
	};
	public static final int[] styleablet6 = {0x7f04003c, 0x7f04003f, 0x7f0401e7, 0x7f04040b, 0x7f04040d, 0x7f04043e, 0x7f04046f, 0x7f040470, 0x7f040471, 0x7f0405ea};
	public static final int[] styleableu6 = {0x7f040425, 0x7f040428};
	public static final int[] styleablev6 = {0x7f040046, 0x7f0401a5, 0x7f040303, 0x7f0403e4, 0x7f04040c, 0x7f0404ca};
	public static final int[] styleablew6 = {0x7f0401ca, 0x7f040304};
	public static final int[] styleablex6 = {0x7f040556, 0x7f040557, 0x7f040558};
	public static final int[] styleabley6 = {0x01010155, 0x01010159, 0x010101a5, 0x7f040390, 0x7f0404b3};
	public static final int[] styleableE6 = {
			0x7f040027, 0x7f040065, 0x7f0401fc, 0x7f0402d2, 0x7f0402d3, 0x7f0402da, 0x7f0402db, 0x7f0402df,
			0x7f0402e0, 0x7f0402e2, 0x7f0402ee, 0x7f0402ef, 0x7f0402f0, 0x7f0402f1, 0x7f0402fd, 0x7f0403d1
	};
	public static final int[] styleableV6 = {
			0x7f040293, 0x7f0402dd, 0x7f0403d3, 0x7f04042e, 0x7f040433, 0x7f040435, 0x7f0404b3, 0x7f0404bb
	};
	public static final int[] styleableW6 = {
			0x010100b3, 0x010100d4, 0x010100dd, 0x0101011f, 0x7f04008e, 0x7f0401de, 0x7f0401df, 0x7f0401f2,
			0x7f0401fc, 0x7f040293, 0x7f0402d3, 0x7f0402d7, 0x7f0402d9, 0x7f0402da, 0x7f0402db, 0x7f0402dc,
			0x7f0402e2, 0x7f0402e3, 0x7f0402e4, 0x7f0402e5, 0x7f0402e6, 0x7f0402e7, 0x7f0402e8, 0x7f0402e9,
			0x7f0402ed, 0x7f0402ef, 0x7f0402f1, 0x7f0402f2, 0x7f0403d1, 0x7f0404b3, 0x7f0404bb, 0x7f040510,
			0x7f040511, 0x7f040512, 0x7f040513, 0x7f0405d6
	};
	public static final int[] styleableX6 = {0x7f04010c, 0x7f040554};
	public static final int[] styleableY6 = {
			0x7f040051, 0x7f0401e3, 0x7f0401e4, 0x7f0401e5, 0x7f040359, 0x7f0403c3, 0x7f0403cd, 0x7f040411,
			0x7f04041a, 0x7f04042a, 0x7f04048b, 0x7f0404e6, 0x7f0404e7, 0x7f0404e8, 0x7f0404e9, 0x7f0404ea,
			0x7f0405d7, 0x7f0405d8, 0x7f0405d9
	};
	public static final int[] styleableZ6 = {0x01010176, 0x010102c9, 0x7f04042b};
	public static final int[] styleablea7 = {0x7f0404f7};
	public static final int[] styleableb7 = {0x010100dc, 0x0101031f, 0x7f04032e, 0x7f04040c, 0x7f040601};
	/**
	 * This lone id also sits at position 1 of styleablef2.
	 */
	public static final int[] styleablec7 = {0x7f0403b0};
	public static final int[] styleablee7 = {0x7f0403d9, 0x7f0405f8};
	public static final int[] styleablef7 = {0x7f04042d, 0x7f040434};
	public static final int[] styleableg7 = {
			0x010100c4, 0x010100eb, 0x010100f1, 0x7f040238, 0x7f040239, 0x7f04023a, 0x7f04023b, 0x7f04023c,
			0x7f040305, 0x7f040485, 0x7f0404dd, 0x7f0404ec
	};
	public static final int[] styleablei7 = {0x7f0402c8};
	public static final int[] styleablej7 = {0x7f040083};
	public static final int[] styleablel7 = {
			0x01010034, 0x0101014f, 0x01010150, 0x7f040065, 0x7f0401cb, 0x7f0401ce, 0x7f0401fc, 0x7f040272,
			0x7f04029c, 0x7f040416, 0x7f04050d, 0x7f04050e, 0x7f0405bc
	};
	public static final int[] styleablem7 = {
			0x01010034, 0x010100da, 0x0101011f, 0x0101014f, 0x01010150, 0x01010220, 0x01010264, 0x7f04003d,
			0x7f04003e, 0x7f040053, 0x7f04005a, 0x7f040065, 0x7f040111, 0x7f040173, 0x7f0401cd, 0x7f040282,
			0x7f040293, 0x7f04029c, 0x7f0402b4, 0x7f040302, 0x7f040472, 0x7f040473, 0x7f040495, 0x7f040496,
			0x7f040497, 0x7f040514, 0x7f04051e, 0x7f0405f5, 0x7f040602
	};
	public static final int[] styleablen7 = {
			0x7f040191, 0x7f040192, 0x7f040193, 0x7f040194, 0x7f040195, 0x7f040197, 0x7f040198, 0x7f040199,
			0x7f04019a, 0x7f04019b
	};
	public static final int[] styleabley7 = {
			0x7f040185, 0x7f040186, 0x7f040187, 0x7f040188, 0x7f040189, 0x7f04018a, 0x7f04018b, 0x7f0404b3,
			0x7f0404bb, 0x7f04050d, 0x7f04050e
	};
	public static final int[] styleableI7 = {0x0101011f, 0x01010120, 0x01010440, 0x7f040065, 0x7f04007e, 0x7f040190, 0x7f0404b3, 0x7f0404bb};
	public static final int[] styleableO7 = {
			0x0101000e, 0x01010024, 0x01010146, 0x010102de, 0x010102df, 0x7f040290, 0x7f040291, 0x7f0402fb,
			0x7f0402fc, 0x7f0403da, 0x7f0405a0, 0x7f0405a1, 0x7f0405a2, 0x7f0405a7, 0x7f0405a8, 0x7f0405a9,
			0x7f0405ad, 0x7f0405ae, 0x7f0405af, 0x7f0405b0, 0x7f0405b1, 0x7f0405b5, 0x7f0405b6, 0x7f0405b7,
			0x7f0405db, 0x7f0405dc, 0x7f0405dd, 0x7f0405e2, 0x7f0405e3, 0x7f0405e4
	};
	public static final int[] styleableP7 = {0x7f0404d9, 0x7f0404da, 0x7f0404db};
	public static final int[] styleableQ7 = {
			0x0101011f, 0x7f040025, 0x7f040043, 0x7f040061, 0x7f040065, 0x7f040066, 0x7f0401fc, 0x7f0403c4,
			0x7f0404b3, 0x7f0404bb
	};
	public static final int[] styleableb8 = {0x010100b2, 0x01010176, 0x0101017b, 0x01010262, 0x7f04045e};
	public static final int[] styleablec8 = {0x010100d0, 0x7f04017c};
	public static final int[] styleabled8 = {0x0101011c, 0x01010194, 0x01010195, 0x01010196, 0x0101030c, 0x0101030d};
	public static final int[] styleablee8 = {0x01010199};
	public static final int[] styleablef8 = {0x7f0401cf};
	public static final int[] styleableg8 = {
			0x01010124, 0x01010125, 0x01010142, 0x7f0404cb, 0x7f0404e5, 0x7f040520, 0x7f040521, 0x7f040523,
			0x7f0405aa, 0x7f0405ab, 0x7f0405ac, 0x7f0405da, 0x7f0405e6, 0x7f0405e7
	};
	/**
	 * This lone id is also the last element of styleableM5 (position 1) and of styleablev5
	 * (position 10).
	 */
	public static final int[] styleableh8 = {0x7f0405f6};
	public static final int[] styleablei8 = {0x01010002, 0x010100f2, 0x0101014f};
	/**
	 * 27 ids, consecutive only through position 21, where 0x7f040537 + 21 = 0x7f04054c. Position
	 * 22 holds 0x7f04054e, not 0x7f04054d, and 0x7f040550 is skipped too, so from position 22
	 * onward an id cannot be found by adding its position to the first id.
	 */
	public static final int[] styleablej8 = {
			0x7f040537, 0x7f040538, 0x7f040539, 0x7f04053a, 0x7f04053b, 0x7f04053c, 0x7f04053d, 0x7f04053e,
			0x7f04053f, 0x7f040540, 0x7f040541, 0x7f040542, 0x7f040543, 0x7f040544, 0x7f040545, 0x7f040546,
			0x7f040547, 0x7f040548, 0x7f040549, 0x7f04054a, 0x7f04054b, 0x7f04054c, 0x7f04054e, 0x7f04054f,
			0x7f040551, 0x7f040552, 0x7f040553
	};
	public static final int[] styleableL8 = {
			0x01010095, 0x01010096, 0x01010097, 0x01010098, 0x0101009a, 0x0101009b, 0x01010161, 0x01010162,
			0x01010163, 0x01010164, 0x010103ac, 0x01010585, 0x7f040265, 0x7f04026f, 0x7f04055a, 0x7f040593
	};
	public static final int[] styleableZ8 = {0x7f04058e};
	public static final int[] styleableb9 = {
			0x0101000e, 0x0101009a, 0x0101011f, 0x0101013f, 0x01010150, 0x01010157, 0x0101015a, 0x7f040093,
			0x7f040094, 0x7f040095, 0x7f040096, 0x7f040097, 0x7f040098, 0x7f040099, 0x7f04009a, 0x7f04009b,
			0x7f04009c, 0x7f04009d, 0x7f04019c, 0x7f04019d, 0x7f04019e, 0x7f04019f, 0x7f0401a0, 0x7f0401a1,
			0x7f0401a6, 0x7f0401a7, 0x7f040203, 0x7f040204, 0x7f040205, 0x7f040206, 0x7f040207, 0x7f040208,
			0x7f040209, 0x7f04020a, 0x7f040211, 0x7f040212, 0x7f040213, 0x7f040214, 0x7f040215, 0x7f040216,
			0x7f040218, 0x7f040219, 0x7f04021d, 0x7f040295, 0x7f040296, 0x7f040297, 0x7f040298, 0x7f0402a0,
			0x7f0402a2, 0x7f0402a3, 0x7f0402a4, 0x7f040439, 0x7f04043a, 0x7f04043b, 0x7f04043c, 0x7f04043d,
			0x7f040451, 0x7f040452, 0x7f040453, 0x7f040460, 0x7f040461, 0x7f040462, 0x7f0404b3, 0x7f0404bb,
			0x7f0404ef, 0x7f0404f0, 0x7f0404f1, 0x7f0404f2, 0x7f0404f3, 0x7f0404f4, 0x7f0404f5, 0x7f04051b,
			0x7f04051c, 0x7f04051d
	};
	public static final int[] styleablewa = {0x01010034, 0x7f04020b, 0x7f04020c};
	public static final int[] styleableAa = {
			0x010100af, 0x01010140, 0x7f0400ab, 0x7f040119, 0x7f04011a, 0x7f04017f, 0x7f040180, 0x7f040181,
			0x7f040182, 0x7f040183, 0x7f040184, 0x7f040374, 0x7f040376, 0x7f0403c5, 0x7f0403d1, 0x7f040414,
			0x7f040415, 0x7f04045e, 0x7f040515, 0x7f040518, 0x7f040519, 0x7f0405bd, 0x7f0405c1, 0x7f0405c2,
			0x7f0405c3, 0x7f0405c4, 0x7f0405c5, 0x7f0405c6, 0x7f0405c9, 0x7f0405ca
	};
	public static final int[] styleableBa = {
			0x01010034, 0x01010098, 0x010100d5, 0x010100f6, 0x0101013f, 0x01010140, 0x0101014f, 0x7f040065,
			0x7f0404c8
	};
	/**
	 * Positions 0 to 8 hold the nine consecutive ids 0x01010320 to 0x01010328. They are followed
	 * by 0x010103fa, 0x01010440 and 0x7f0405e8, twelve ids in all.
	 */
	public static final int[] styleableCa = {
			0x01010320, 0x01010321, 0x01010322, 0x01010323, 0x01010324, 0x01010325, 0x01010326, 0x01010327,
			0x01010328, 0x010103fa, 0x01010440, 0x7f0405e8
	};
	public static final int[] styleableDa = {
			0x010100d0, 0x7f040059, 0x7f040178, 0x7f040179, 0x7f0401f7, 0x7f040304, 0x7f040409, 0x7f04043e,
			0x7f0404ed, 0x7f0405e9, 0x7f0405eb
	};
	public static final int[] styleableEa = {0x7f04017c, 0x7f04047f, 0x7f040480, 0x7f040481, 0x7f040482};
	public static final int[] styleableFa = {0x01010000, 0x010100da, 0x7f04042f, 0x7f040432, 0x7f04059e};
	public static final int[] styleableGa = {0x010100d4, 0x7f040065, 0x7f040066};
	/**
	 * One element, so only position 0 is valid. 0x010100c4 is also the first element of
	 * styleableN2, styleableO2, styleableQ2, styleableS3 and styleableg7, and is at position 1 of
	 * styleableT3.
	 */
	public static final int[] styleableHa = {0x010100c4};
	/**
	 * The last array: three ids, ascending, so valid positions are 0, 1 and 2.
	 */
	public static final int[] styleableIa = {0x010100d0, 0x010100f2, 0x010100f3};

}
