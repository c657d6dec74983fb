package perf.util;

import com.bumptech.glide.manager.g_2;

import input.InputFilters;
import task.Continuation;
import task.Task;
import task.Tasks;
import ua.Encoder;
import ua.EncoderContext;

/**
 * Encodes text in C40 mode: three values are packed into two codewords.
 */
public class C40Encoder implements g_2, Encoder, Continuation {

  public static C40Encoder instance;

  public static void writeTriplet(EncoderContext context, StringBuilder buffer) {
    int first = buffer.charAt(0) * 1600;
    int firstTwo = buffer.charAt(1) * 40 + first;
    int value = buffer.charAt(2) + firstTwo + 1;
    char high = (char) (value / 256);
    char low = (char) (value % 256);
    String pair = new String(new char[]{high, low});
    context.codewords.append(pair);
    buffer.delete(0, 3);
  }

  public int backtrack(EncoderContext context, StringBuilder buffer, StringBuilder removed, int lastCharSize) {
    int length = buffer.length();
    buffer.delete(length - lastCharSize, length);
    context.pos--;
    int size = encodeCharacter(context.currentChar(), removed);
    context.symbolInfo = null;
    return size;
  }

  @Override
  public void encode(EncoderContext context) {
    StringBuilder buffer = new StringBuilder();
    while (context.hasMoreCharacters()) {
      char c = context.currentChar();
      context.pos++;
      int lastCharSize = encodeCharacter(c, buffer);
      int unwritten = buffer.length() / 3 << 1;
      int codewordCount = context.codewordCount() + unwritten;
      context.updateSymbolInfo(codewordCount);
      int available = context.symbolInfo.dataCapacity - codewordCount;
      if (!context.hasMoreCharacters()) {
        StringBuilder removed = new StringBuilder();
        if (buffer.length() % 3 == 2 && available != 2) {
          lastCharSize = backtrack(context, buffer, removed, lastCharSize);
        }
        while (buffer.length() % 3 == 1 && (lastCharSize > 3 || available != 1)) {
          lastCharSize = backtrack(context, buffer, removed, lastCharSize);
        }
        break;
      }
      if (buffer.length() % 3 != 0) {
        continue;
      }
      int pos = context.pos;
      int mode = encodingMode();
      if (InputFilters.lookAhead(context.message, pos, mode) != encodingMode()) {
        context.newEncoding = 0;
        break;
      }
    }
    finishEncoding(context, buffer);
  }

  @Override
  public Task then(Object result) {
    return Tasks.forResult(Boolean.TRUE);
  }

  public void finishEncoding(EncoderContext context, StringBuilder buffer) {
    int unwritten = buffer.length() / 3 << 1;
    int rest = buffer.length() % 3;
    int codewordCount = context.codewordCount() + unwritten;
    context.updateSymbolInfo(codewordCount);
    int available = context.symbolInfo.dataCapacity - codewordCount;
    if (rest == 2) {
      buffer.append('\0');
      while (buffer.length() >= 3) {
        writeTriplet(context, buffer);
      }
      if (context.hasMoreCharacters()) {
        context.writeCodeword('\u00fe');
      }
    } else if (available == 1 && rest == 1) {
      while (buffer.length() >= 3) {
        writeTriplet(context, buffer);
      }
      if (context.hasMoreCharacters()) {
        context.writeCodeword('\u00fe');
      }
      context.pos--;
    } else {
      if (rest != 0) {
        throw new IllegalStateException("Unexpected case. Please report!");
      }
      while (buffer.length() >= 3) {
        writeTriplet(context, buffer);
      }
      if (available > 0 || context.hasMoreCharacters()) {
        context.writeCodeword('\u00fe');
      }
    }
    context.newEncoding = 0;
  }

  /** Appends the values of one character and returns how many were appended. */
  public int encodeCharacter(char c, StringBuilder buffer) {
    if (c == ' ') {
      buffer.append('\u0003');
      return 1;
    }
    if (c >= '0' && c <= '9') {
      buffer.append((char) (c - 48 + 4));
      return 1;
    }
    if (c >= 'A' && c <= 'Z') {
      buffer.append((char) (c - 65 + 14));
      return 1;
    }
    if (c < ' ') {
      buffer.append('\0');
      buffer.append(c);
      return 2;
    }
    if (c <= '/') {
      buffer.append('\u0001');
      buffer.append((char) (c - 33));
      return 2;
    }
    if (c <= '@') {
      buffer.append('\u0001');
      buffer.append((char) (c - 58 + 15));
      return 2;
    }
    if (c <= '_') {
      buffer.append('\u0001');
      buffer.append((char) (c - 91 + 22));
      return 2;
    }
    if (c <= 127) {
      buffer.append('\u0002');
      buffer.append((char) (c - 96));
      return 2;
    }
    buffer.append("\u0001\u001e");
    return encodeCharacter((char) (c - 128), buffer) + 2;
  }

  @Override
  public void e() {
    // Nothing to do.
  }

  /** Mode id passed to the look-ahead check. */
  public int encodingMode() {
    return 1;
  }
}
