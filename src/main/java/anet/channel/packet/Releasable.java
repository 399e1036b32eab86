/*
 * Single-method contract with a release() that takes no argument and returns nothing.
 */
package anet.channel.packet;

public interface Releasable {
    void release();
}
