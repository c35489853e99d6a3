/*
 * Declares protobuf-lite extensions that attach extra fields to several message types. The static
 * initializer builds each one once, when the class loads, and registerAllExtensions adds all
 * twelve to an ExtensionRegistryLite. A registry holding them must be supplied when parsing
 * messages of those containing types, or these fields are not read as the typed values. Ten are
 * repeated lists of b_2 messages, one is a single b_2.b_3.c_2 message and one is an int.
 */
package app.proto;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.WireFormat;

import tk0.b_2;
import tk0.c_2;
import tk0.d_2;
import tk0.g_2;
import tk0.i_2;
import tk0.l_2;
import tk0.n_2;
import tk0.q_2;
import tk0.s_2;
import tk0.u_2;

public final class ProtoExtensions {

	/**
	 * Read with getExtension on an l_2 message; when the field is unset, it yields 0, the default
	 * given in the initializer.
	 */
	public static final GeneratedMessageLite.GeneratedExtension<l_2, Integer> intExtension;
	public static final GeneratedMessageLite.GeneratedExtension<c_2, List<b_2>>
			cycleListExtension;

	public static final GeneratedMessageLite.GeneratedExtension<d_2, List<b_2>>
			secondListExtension;
	public static final GeneratedMessageLite.GeneratedExtension<i_2, List<b_2>>
			thirdListExtension;
	public static final GeneratedMessageLite.GeneratedExtension<n_2, List<b_2>>
			fourthListExtension;
	public static final GeneratedMessageLite.GeneratedExtension<n_2, List<b_2>>
			fifthListExtension;
	public static final GeneratedMessageLite.GeneratedExtension<n_2, List<b_2>>
			sixthListExtension;
  public static final GeneratedMessageLite.GeneratedExtension<n_2, b_2.b_3.c_2> messageExtension;

	public static final GeneratedMessageLite.GeneratedExtension<g_2, List<b_2>>
			seventhListExtension;
	public static final GeneratedMessageLite.GeneratedExtension<u_2, List<b_2>>
			eighthListExtension;
	public static final GeneratedMessageLite.GeneratedExtension<q_2, List<b_2>>
			ninthListExtension;
  public static final GeneratedMessageLite.GeneratedExtension<s_2, List<b_2>>
			tenthListExtension;


  static {
    // The arguments are the containing type's default instance, the default value 0, no message
    // prototype, no enum map, field number 151 and the INT32 wire type.
    intExtension = GeneratedMessageLite.newSingularGeneratedExtension(l_2.G(),
        0,
        null,
        null,
        151,
        WireFormat.FieldType.INT32,
        Integer.class);
    // For repeated extensions, the arguments are the containing type, the element prototype
    // b_2.v(), no enum map, the field number, wire type MESSAGE and false for not packed.
    cycleListExtension = GeneratedMessageLite.newRepeatedGeneratedExtension(c_2.v0(),
        b_2.v(),
        null,
        150,
        WireFormat.FieldType.MESSAGE,
        false,
        b_2.class);
    // Field numbers are scoped per containing type, so reusing 150 on d_2, i_2 and the other types
    // does not clash with the 150 on c_2.
    secondListExtension = GeneratedMessageLite.newRepeatedGeneratedExtension(d_2.D(),
        b_2.v(),
        null,
        150,
        WireFormat.FieldType.MESSAGE,
        false,
        b_2.class);
    thirdListExtension = GeneratedMessageLite.newRepeatedGeneratedExtension(i_2.X(),
        b_2.v(),
        null,
        150,
        WireFormat.FieldType.MESSAGE,
        false,
        b_2.class);
    // n_2 carries four extensions, at 150, 151, 152 and 153, and each number must stay distinct
    // within n_2.
    fourthListExtension = GeneratedMessageLite.newRepeatedGeneratedExtension(n_2.V(),
        b_2.v(),
        null,
        150,
        WireFormat.FieldType.MESSAGE,
        false,
        b_2.class);
    fifthListExtension = GeneratedMessageLite.newRepeatedGeneratedExtension(n_2.V(),
        b_2.v(),
        null,
        152,
        WireFormat.FieldType.MESSAGE,
        false,
        b_2.class);
    sixthListExtension = GeneratedMessageLite.newRepeatedGeneratedExtension(n_2.V(),
        b_2.v(),
        null,
        153,
        WireFormat.FieldType.MESSAGE,
        false,
        b_2.class);
    // The b_2.b_3.c_2 instance from H() serves both as the value returned when the field is unset
    // and as the prototype used for parsing.
    messageExtension = GeneratedMessageLite.newSingularGeneratedExtension(n_2.V(),
        b_2.b_3.c_2.H(),
        b_2.b_3.c_2.H(),
        null,
        151,
        WireFormat.FieldType.MESSAGE,
        b_2.b_3.c_2.class);
    seventhListExtension = GeneratedMessageLite.newRepeatedGeneratedExtension(g_2.z(),
        b_2.v(),
        null,
        150,
        WireFormat.FieldType.MESSAGE,
        false,
        b_2.class);
    eighthListExtension = GeneratedMessageLite.newRepeatedGeneratedExtension(u_2.E(),
        b_2.v(),
        null,
        150,
        WireFormat.FieldType.MESSAGE,
        false,
        b_2.class);
    ninthListExtension = GeneratedMessageLite.newRepeatedGeneratedExtension(q_2.U(),
        b_2.v(),
        null,
        150,
        WireFormat.FieldType.MESSAGE,
        false,
        b_2.class);
    tenthListExtension = GeneratedMessageLite.newRepeatedGeneratedExtension(s_2.G(),
        b_2.v(),
        null,
        150,
        WireFormat.FieldType.MESSAGE,
        false,
        b_2.class);
  }


  /**
   * Adds every extension declared above. Call it on the registry passed to parsing so that all
   * twelve fields are recognized.
   */
  public static void registerAllExtensions(ExtensionRegistryLite registry) {
		registry.add(intExtension);
    registry.add(cycleListExtension);

    registry.add(secondListExtension);
    registry.add(thirdListExtension);
    registry.add(fourthListExtension);
    registry.add(fifthListExtension);
    registry.add(sixthListExtension);
    registry.add(messageExtension);

    registry.add(seventhListExtension);
    registry.add(eighthListExtension);
    registry.add(ninthListExtension);
    registry.add(tenthListExtension);
  }
}
