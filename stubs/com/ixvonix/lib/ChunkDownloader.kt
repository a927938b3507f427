// Stand-in for the Moloco SDK's chunked media downloader (compiled into the app under this name):
// writing a chunk appends its bytes to the file on the IO dispatcher.
package com.ixvonix.lib

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChunkDownloader {
    companion object {
        @JvmStatic
        suspend fun writeChunkToFile(downloader: ChunkDownloader, chunk: ChunkSource?, file: File?): Any {
            if (chunk != null && file != null) {
                withContext(Dispatchers.IO) { file.appendBytes(chunk.bytes) }
            }
            return Unit
        }
    }
}
