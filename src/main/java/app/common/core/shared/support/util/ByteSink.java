/*
 * Declares single and ranged byte writes, a read into a byte array, and a string tag.
 */
package app.common.core.shared.support.util;

public
interface ByteSink {

    int available();

    void writeByte(byte b);

    String getTag();

    void writeBytes(int from, int size, byte[] memory);

    int readInto(int to, byte[] memory);
}
