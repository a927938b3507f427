// Stand-in for a downloaded media chunk of the Moloco SDK (compiled into the app under this name):
// its bytes.
package com.ixvonix.lib

class ChunkSource(val bytes: ByteArray)
