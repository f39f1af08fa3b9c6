// Stand-ins for Flutter's image decoder header listener and decode options.
package imaging

import android.graphics.ImageDecoder
import java.io.IOException

class DecodeOptions

class HeaderListener(@JvmField val owner: Any?) : ImageDecoder.OnHeaderDecodedListener {
    override fun onHeaderDecoded(decoder: ImageDecoder, info: ImageDecoder.ImageInfo, source: ImageDecoder.Source) {
        // A device's decoder throws before this on bytes of no known format; Robolectric's legacy one reports image/unknown.
        if (info.mimeType == "image/unknown") throw IOException("Unknown image format")
        decoder.allocator = ImageDecoder.ALLOCATOR_SOFTWARE
    }
}
