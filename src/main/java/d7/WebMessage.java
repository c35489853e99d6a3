/*
 * Holds either a string or a byte-array payload together with an e_2 array. It records which
 * payload was set so that accessors can reject the wrong kind.
 */
package d7;

import java.util.Objects;

public class WebMessage {
    private final String stringData;
    private final byte[] arrayBufferData;
    // 0 for string data, 1 for array buffer data
    private final int type;
    private final e_2[] ports;

    public WebMessage(String data, e_2[] ports) {
        stringData = data;
        arrayBufferData = null;
        type = 0;
        this.ports = ports;
    }

    /**
     * Throws an IllegalStateException that names both kinds. For example, getData on a byte-array
     * message has typeRequested 0 and type 1, giving "ArrayBuffer expected, but got String".
     */
    private void checkType(int typeRequested) {
        if (typeRequested != type) {
            throw new IllegalStateException("Wrong data accessor type detected. "
                    + typeName(type) + " expected, but got " + typeName(typeRequested));
        }
    }

    private String typeName(int typeRequested) {
        switch (typeRequested) {
            case 0: return "String";
            case 1: return "ArrayBuffer";
        }
        return "Unknown";
    }

    public String getData() {
        checkType(0);
        return stringData;
    }

    public WebMessage(byte[] arrayBuffer, e_2[] ports) {
        // Unlike the string constructor, this one rejects a null byte array with a
        // NullPointerException.
        arrayBufferData = Objects.requireNonNull(arrayBuffer);
        stringData = null;
        type = 1;
        this.ports = ports;
    }
}
