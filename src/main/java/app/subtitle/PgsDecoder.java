/*
 * Turns one PGS subtitle sample into bitmap cues and hands them to the callback in a single
 * CuesWithTiming. c inflates the sample if needed, then walks it segment by segment. PCS, PDS and
 * ODS segments fill the shared DecodeState with the scene size, offsets, palette and RLE object
 * bytes. Each END segment decodes the collected object into an ARGB bitmap cue and then clears
 * that state. A cue is produced only when composition, palette and a complete object have all
 * arrived before END.
 */
package app.subtitle;

import android.graphics.Bitmap;

import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.extractor.text.SubtitleParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.Inflater;

import androidx.media3.common.text.Cue;
import androidx.media3.common.util.Util;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ParsableByteArray;

/** PGS 字幕解码器（蓝光位图字幕）。
 *
 * <p>PGS 是位图字幕，每条样本包含若干 segment：
 * <ul>
 *   <li>0x16 PCS（presentation composition）：画面宽高及位图偏移</li>
 *   <li>0x14 PDS（palette definition）：调色板（YCrCb + alpha）</li>
 *   <li>0x15 ODS（object definition）：RLE 压缩的位图数据</li>
 *   <li>0x80 END：显示边界</li>
 * </ul>
 *
 * <p>本解码器将每个 END segment 视为一个完整的 "display set"，
 * 并把它对应的图像作为一条带位图的 cue 输出。
 *
 * <p>输入样本首字节为 0x78 时视为 zlib 压缩，先尝试 inflate。
 *
 * <p>输出的 start/end 均为未设置（TIME_UNSET）。
 */
public final class PgsDecoder implements SubtitleParser {

  /**
   * Holds what the segments of one display set have supplied so far; c clears it at the start of
   * each call and again after every END segment, so nothing carries from one set to the next.
   */
  public static final class DecodeState {
    public final ParsableByteArray data = new ParsableByteArray();
    /**
     * Indexed directly by the palette index found in PDS entries and in the RLE stream, hence 256
     * slots.
     */
    public final int[] palette = new int[1 << 8];
    public int objectHeight;
    public int objectWidth;
    public int offsetX;
    public int offsetY;
    public int sceneHeight;
    public int sceneWidth;
    /**
     * Set only by a PDS segment whose size fits the 2 + 5n layout; END refuses to draw without it.
     */
    public boolean paletteReady;
  }

  public final DecodeState state = new DecodeState();

  @Override
  public final int d() {
    return 2;
  }

  public final ParsableByteArray input = new ParsableByteArray();
  public final ParsableByteArray output = new ParsableByteArray();
  /**
   * Created on the first compressed sample and kept for later calls.
   */
  public Inflater inflater;

  @Override
  public final void c(byte[] data, int offset, int length, SubtitleParser.b_2 options, Consumer<CuesWithTiming> callback) {
    input.F(data, offset + length);
    input.H(offset);

    if (input.a() > 0 && input.e() == 120) {
      if (inflater == null) {
        inflater = new Inflater();
      }
      // When the Util.J call returns false, the original bytes are parsed as they are.
      if (Util.J(input, output, inflater)) {
        input.F(output.a, output.c);
      }
    }

    // Cleared here too, so a display set left without its END in an earlier sample is dropped
    // rather than mixed into this one.
    state.sceneWidth = state.sceneHeight = state.offsetX = state.offsetY = state.objectWidth = state.objectHeight = 0;
    state.data.E(0);
    state.paletteReady = false;

    List<Cue> result = new ArrayList<>();
    // 3 matches a segment header: a type byte followed by a two-byte size.
    while (input.a() >= 3) {
      int limit = input.c;
      int type = input.v();
      int size = input.B();
      // next is where this segment's body would end; cases may stop partway through the body, and
      // after the switch input.H(next) is called with this value whatever the case read.
      int next = input.b + size;

      Cue bitmap = null;
      // A body that would run past limit is treated as truncated: no case runs and input.H(limit)
      // is called instead of input.H(next).
      if (next > limit) {
        input.H(limit);
      } else {
        int[] palette = state.palette;
        switch (type) {
          case 0x16: // PCS
            // 19 = 4 + 11 + 4: scene width and height, 11 skipped bytes, then the x and y offsets.
            if (size >= 19) {
              state.sceneWidth = input.B();
              state.sceneHeight = input.B();
              input.I(11);
              state.offsetX = input.B();
              state.offsetY = input.B();
            }
            break;
          case 0x15: // ODS
            // size drops by 4 for the leading bytes, the last of which carries the first-fragment
            // flag in bit 128; fragments without the flag go straight to the append step.
            if (size >= 4) {
              input.I(3);
              boolean first = (input.v() & 128) != 0;
              size -= 4;
              // A first fragment must hold 7 more bytes: the declared data length plus width and
              // height. The declared length counts those 4 size bytes, so the buffer gets
              // dataRemaining - 4. Example: size 1000 and dataRemaining 2000 leave 989 body bytes
              // for a 1996-byte buffer.
              if (first) {
                if (size < 7) {
                  break;
                }
                int dataRemaining = input.y();
                if (dataRemaining < 4) {
                  break;
                }
                state.objectWidth = input.B();
                state.objectHeight = input.B();
                state.data.E(dataRemaining - 4);
                size -= 7;
              }
              int j = state.data.b;
              int k = state.data.c;
              // Each fragment copies at most k - j bytes to offset j and then passes j plus that
              // count to H; END draws only once b has reached c.
              if (j < k && size > 0) {
                int bytesToRead = Math.min(size, k - j);
                input.f(j, state.data.a, bytesToRead);
                state.data.H(j + bytesToRead);
              }
            }
            break;
          case 0x14: // PDS
            // The body must be 2 header bytes plus 5 per entry (index, Y, Cr, Cb, alpha). Example:
            // size 17 gives 17 % 5 == 2 and 3 entries; size 15 is skipped and the palette stays as
            // it was.
            if (size % 5 == 2) {
              input.I(2);
              // Zeroing first means any index not redefined here comes out as fully transparent
              // black.
              Arrays.fill(palette, 0);
              final int entries = size / 5;
              for (int Consumer = 0; Consumer < entries; ++Consumer) {
                final int index = input.v();
                final int y = input.v();
                final int cr = input.v();
                final int cb = input.v();
                final int a = input.v();
                // Converts Y/Cr/Cb to RGB around a mid-point of 128 and packs ARGB with alpha in
                // the top byte. Example: Y, Cr and Cb all 128 make every channel expression 128,
                // inside the 0 to 255 bounds passed to Util.j.
                final double _y = y, _r = cr - 128, _b = cb - 128;
                palette[index] = a << 24 | Util.j((int) (_y + 1.402 * _r), 0, 255) << 16
                    | Util.j((int) (_y - 0.34414 * _b - 0.71414 * _r), 0, 255) << 8
                    | Util.j((int) (_y + 1.772 * _b), 0, 255);
              }
              state.paletteReady = true;
            }
            break;
          case 0x80: // END
            if (state.sceneWidth != 0 && state.sceneHeight != 0
                && state.objectWidth != 0 && state.objectHeight != 0
                && state.data.c != 0 && state.data.b == state.data.c
                && state.paletteReady) {
              // 得到数据后，数据长度等于位置值，
              // 因此我们必须将位置（或限制）重置为零以进行后续读取
              state.data.H(0);
              // height is the total pixel count, objectWidth × objectHeight; every run is capped
              // to it, so a long run cannot write past pixelBuffer.
              final int height = state.objectWidth * state.objectHeight;
              final int pixelBuffer[] = new int[height];
              int ptr = 0;
              while (ptr < height) {
                final int id = state.data.v();
                // A nonzero byte is a single pixel of that palette index.
                if (id != 0) {
                  pixelBuffer[ptr++] = palette[id];
                } else {
                  int sizeType = state.data.v();
                  // Two zero bytes in a row paint nothing, and the loop moves on.
                  if (sizeType == 0) {
                    continue;
                  }
                  int _pixelLen = sizeType & 64; // run length takes a second byte
                  int _pixelType = sizeType & 128; // run has an explicit palette index
                  final int pixelLen;
                  // Example: 0x00 0x85 0x07 gives a 5-pixel run of palette[7]; 0x00 0x4A 0x20
                  // gives (10 << 8) | 0x20 = 2592 pixels of palette[0].
                  if (_pixelLen == 0) {
                    pixelLen = sizeType & 63;
                  } else {
                    final int pixelLenTemp = sizeType & 63;
                    pixelLen = pixelLenTemp << 8 | state.data.v();
                  }
                  final int pixelColor;
                  if (_pixelType == 0) {
                    pixelColor = palette[0];
                  } else {
                    pixelColor = palette[state.data.v()];
                  }
                  final int runEnd = Math.min(ptr + pixelLen, height);
                  Arrays.fill(pixelBuffer, ptr, runEnd, pixelColor);
                  ptr = runEnd;
                }
              }

              // pixelBuffer is laid out row by row, objectWidth pixels per row.
              final Bitmap image
                  = Bitmap.createBitmap(pixelBuffer, state.objectWidth, state.objectHeight, Bitmap.Config.ARGB_8888);

              // PGS bitmap subtitle
              Cue.Builder builder = new Cue.Builder();
              builder.b = image;
              // Position and size are stored as fractions of the scene; for example, offsetX 480
              // in a 1920-wide scene gives 0.25, and a 960-wide object gives 0.5.
              builder.h = (float) state.offsetX / (float) state.sceneWidth;
              builder.i = 0;
              builder.e = (float) state.offsetY / (float) state.sceneHeight;
              builder.f = 0;
              builder.g = 0;
              builder.l = (float) state.objectWidth / (float) state.sceneWidth;
              builder.m = (float) state.objectHeight / (float) state.sceneHeight;
              bitmap = builder.a();
            } else {
              bitmap = null;
            }
            // every new set of images and palettes is a complete packet
            // so reset before processing the next set
            state.sceneWidth = state.sceneHeight = state.offsetX = state.offsetY = state.objectWidth = state.objectHeight = 0;
            state.data.E(0);
            state.paletteReady = false;
            break;
          default:
            break;
        }
        input.H(next);
      }

      if (bitmap != null) {
        result.add(bitmap);
      }
    }
    // One CuesWithTiming is delivered per call, with an empty list when no END produced a bitmap.
    callback.accept(new CuesWithTiming(-9223372036854775807L, -9223372036854775807L, result));
  }
}
