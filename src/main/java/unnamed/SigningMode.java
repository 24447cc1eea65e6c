/*
 * Three signing modes, whose ordinals are 0, 1 and 2 in declaration order.
 */
package unnamed;

public enum SigningMode {
    DEFAULT,
    SIGNED,
    FIXED;
}
