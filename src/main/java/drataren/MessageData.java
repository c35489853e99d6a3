/*
 * Holds one web message payload, either a String (type 0) or a byte array (type 1), together with
 * its ports. The constructor fixes the type, and getStringData checks it. For a byte message,
 * getStringData throws IllegalStateException with "ArrayBuffer expected, but got String".
 */
package drataren;

import java.util.Objects;

/**
 * Message data carrier for web messages.
 */
public class MessageData {
    private final String stringData;
    private final byte[] byteData;
    private final MessagePort[] ports;
    private final int type;

    public MessageData(String data, MessagePort[] coreMsgPorts) {
        stringData = data;
        byteData = null;

        ports = coreMsgPorts;
        type = 0;
    }

    public MessageData(byte[] data, MessagePort[] coreMsgPorts) {
        // A byte message must carry data, so null is rejected here, while the String constructor
        // accepts null.
        Objects.requireNonNull(data);

        stringData = null;
        byteData = data;

        ports = coreMsgPorts;
        type = 1;
    }

    private void checkType(int type) {
        if (type != this.type) {
            throw new IllegalStateException("Wrong data accessor type detected. "
                    + typeName(this.type) + " expected, but got "
                    + typeName(type));
        }
    }

    private String typeName(int type) {
        switch (type) {
            case 0: return "String";
            case 1: return "ArrayBuffer";
            default: return "Unknown";
        }
    }

    public String getStringData() {
        checkType(0);
        return stringData;
    }
}
