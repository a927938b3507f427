package com.ixvonix.lib;

/** Decodes the variable-length integers of an EBML stream. */
public final class VarIntDecoder {
}
