/*
 * Holder for attribute resource ids; it declares no constants.
 */
package cn.torremex.eyepro;

public final class R$attr {
    }
