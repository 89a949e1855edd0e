package com.android.app.lib.codec;

/**
 * Base64 codec with the standard alphabet and '=' padding. Both tables are filled once by the
 * static blocks at the bottom of the class.
 */
public final class Base64
{

  /**
   * The pad character.
   */
  private static char PAD_CHAR = '=';
  /**
   * Indexed by ASCII code; entries stay -1 for characters outside the alphabet, and isBase64Char
   * relies on that.
   */
  private static byte[] DECODE_TABLE = new byte[128];
  /**
   * Indexed by a 6-bit value 0..63. Its order must match the values DECODE_TABLE assigns, or
   * decoded output will not round-trip.
   */
  private static char[] ENCODE_TABLE = new char[64];

  /**
   * Encodes a input byte-array to a base 64 string.
   * 
   * @param data byte-array
   * @return base-64 string
   */
  public static String encode(byte[] data)
  {
    // Null input returns null and empty input returns "", so callers must handle both.
    if (data == null)
    {
      return null;
    }

    int numberOfBits = data.length * 8;

    if (numberOfBits == 0)
    {
      return "";
    }

    // The remainder is 0, 8 or 16 bits. A non-zero remainder adds one padded group, e.g. 4 bytes =
    // 32 bits gives 1*4+4 = 8 characters.
    int remainder = numberOfBits % 24;
    int base64Size = (numberOfBits / 24) * 4;
    int originalSize = data.length;

    if (remainder != 0)
    {
      base64Size += 4;
    }

    // The output length is always a multiple of 4, which is the same rule decode checks for.
    char[] base64Data = new char[base64Size];
    int ix = 0;
    int ox = 0;
    // encoding algorithm:
    // take 3 bytes out from the original byte array
    // split into 4 pieces of 6 bits
    // interpret every 6 bits as a byte (0-63) and take the correspondent
    // character
    // from the encode table.

    // Loop through the base64 output, output 4 bytes at a time
    // ix is the index of the input bytes
    // ox is the index of the output characters

    while (ix < originalSize - 2)
    {
      // The loop condition makes sure three bytes remain. The last one or two bytes are handled
      // below.
      byte b1 = data[ix++];
      byte b2 = data[ix++];
      byte b3 = data[ix++];
      byte tmp2; // use this variable for calculation
      // // prepare octet 1
      byte octet1 = (byte) (b1 & (byte) 0x03);
      // Java bytes are signed, so >> fills with sign bits. When the top bit is set, the XOR clears
      // the copied ones so the index stays in 0..63.
      byte tmp = (byte) (b1 & ~0x7f); // check if highest bit is set
      if (tmp == 0)
      { // the highest bit is not set
        tmp2 = (byte) (b1 >> 2);
      } else
      { // the highest bit is set
        // Example: b1 = 0xFF gives b1 >> 2 = 0xFF, and XOR 0xC0 gives 0x3F, which is 63.
        tmp2 = (byte) (b1 >> 2 ^ 0xc0);
      }
      byte f1 = tmp2;
      // // prepare octet 2
      byte octet2 = (byte) (b2 & (byte) 0x0F);
      byte tmp4 = (byte) (b2 & ~0x7f); // check if highest bit is set
      if (tmp4 == 0)
      { // the highest bit is not set
        tmp2 = (byte) (b2 >> 4);
      } else
      { // the highest bit is set
        tmp2 = (byte) (b2 >> 4 ^ 0xf0);
      }
      // The low 2 bits of b1 become bits 4..5 of the second index.
      byte tmp5 = (byte) (octet1 << 4);
      tmp2 = (byte) (tmp2 | tmp5);
      byte f2 = tmp2;
      // // prepare octet 3
      byte tmp6; // use this variable for calculation
      byte tmp7 = (byte) (b3 & ~0x7f); // check if highest bit is set
      if (tmp7 == 0)
      { // the highest bit is not set
        tmp6 = (byte) (b3 >> 6);
      } else
      { // the highest bit is set
        tmp6 = (byte) (b3 >> 6 ^ 0xfc);
      }
      // The low 4 bits of b2 become bits 2..5 of the third index.
      byte tmp8 = (byte) (octet2 << 2);
      tmp6 = (byte) (tmp6 | tmp8);
      byte f3 = tmp6;

      // Masking with 0x3f drops the sign bits, so this index needs no high-bit branch.
      byte f4 = (byte) (b3 & 0x3f); // fourth 6 bits

      base64Data[ox++] = ENCODE_TABLE[f1];
      base64Data[ox++] = ENCODE_TABLE[f2];
      base64Data[ox++] = ENCODE_TABLE[f3];
      base64Data[ox++] = ENCODE_TABLE[f4];
    }

    // Is there an output character left over?
    if (remainder == 8)
    {
      // One byte is left over. It makes two characters, with the last four bits of the second one
      // zero, plus "==".
      byte b1 = data[ix];
      // Example: 0x4D (77) gives indexes 19 and 16, so the output is "TQ==".
      byte f1 = (byte) (b1 & 0x03);
      byte tmp5;
      // // prepare octet 1
      byte tmp = (byte) (b1 & ~0x7f); // check if highest bit is set
      if (tmp == 0)
      { // the highest bit is not set
        tmp5 = (byte) (b1 >> 2);
      } else
      { // the highest bit is set
        tmp5 = (byte) (b1 >> 2 ^ 0xc0);
      }

      // Write out the bytes as 2 characters
      base64Data[ox++] = ENCODE_TABLE[tmp5];
      // f1 holds only the low 2 bits of b1, so f1 << 4 is at most 48 and stays inside the table.
      base64Data[ox++] = ENCODE_TABLE[f1 << 4];

      // Output padding
      base64Data[ox++] = PAD_CHAR;
      // This is the last slot of the array, so ox is not advanced.
      base64Data[ox] = PAD_CHAR;
    }

    else if (remainder == 16)
    {
      // Two bytes are left over. They make three characters plus a single "=".
      byte b1 = data[ix++];
      byte b2 = data[ix];
      byte f1 = (byte) (b1 & 0x03); // octet 1
      byte f2 = (byte) (b2 & 0x0F); // octet 2
      byte f3;
      byte tmp2;
      // // prepare octet 1
      byte tmp = (byte) (b1 & ~0x7f); // check if highest bit is set
      if (tmp == 0)
      { // the highest bit is not set
        tmp2 = (byte) (b1 >> 2);
      } else
      { // the highest bit is set
        tmp2 = (byte) (b1 >> 2 ^ 0xc0);
      }
      // // prepare octet 2
      byte tmp3 = (byte) (b2 & ~0x7f); // check if highest bit is set
      if (tmp3 == 0)
      { // the highest bit is not set
        f3 = (byte) (b2 >> 4);
      } else
      { // the highest bit is set
        f3 = (byte) (b2 >> 4 ^ 0xf0);
      }
      base64Data[ox++] = ENCODE_TABLE[tmp2];
      // This combines the high 4 bits of b2 with the low 2 bits of b1. The sign handling above
      // keeps f3 in 0..15.
      base64Data[ox++] = ENCODE_TABLE[f3 | (f1 << 4)];
      // The low 2 bits of the third index are always zero, which is what decode checks with one
      // "=".
      base64Data[ox++] = ENCODE_TABLE[f2 << 2];

      // Output padding
      base64Data[ox] = PAD_CHAR;
    }

    return new String(base64Data);
  }

  /**
   * Only these four characters are stripped. Any other control character makes decode return null.
   */
  private static boolean isWhitespace(char ch)
  {
    return ch == ' ' || ch == '\r' || ch == '\n' || ch == '\t';
  }

  /**
   * Decodes a base 64 string as byte-array.
   * 
   * @param base64Data base-64 string
   * @return byte-array
   */
  public static byte[] decode(String base64Data)
  {
    if (base64Data == null)
    {
      return null;
    }

    // toCharArray gives a new array, so the in-place stripping leaves the string itself unchanged.
    char[] base64Char = base64Data.toCharArray();

    // Whitespace is removed in place, and only the first len characters are valid afterwards.
    int len = stripWhitespace(base64Char);

    // Input that is not a multiple of 4 characters after stripping returns null rather than
    // throwing.
    if (len % 4 != 0)
    {
      return null; // should be divisible by four
    }

    // Example: 8 characters give 2 groups and a 6-byte buffer. That buffer is cut to 4 or 5 bytes
    // if the last group is padded.
    int numberQuadruple = (len / 4);

    if (numberQuadruple == 0)
    {
      // This is reached by an empty string or a string of whitespace only.
      return new byte[0];
    }

    // The buffer is sized for full groups and is shrunk later if the last group is padded.
    byte decodedData[] = new byte[numberQuadruple * 3];
    byte b1 = 0;
    byte b2 = 0;
    byte b3 = 0;
    byte b4 = 0;
    char ch0;
    char ch1;
    char ch2;
    char ch3;

    int i = 0;
    int ix = 0;
    int dx = 0;

    // Start decoding

    // Process all non-padded input-bytes in Base-64
    // The MIME standard allows for Base-64 padded to a multiple of 4 chars
    // That's why (numberQuadruple - 1) is processed here
    // The rest is processed in the if-else statement

    for (i = 0; i < numberQuadruple - 1; i++)
    {
      ch0 = base64Char[ix++];
      if (!isBase64Char(ch0))
        return null;
      ch1 = base64Char[ix++];
      if (!isBase64Char(ch1))
        return null;
      ch2 = base64Char[ix++];
      if (!isBase64Char(ch2))
        return null;
      ch3 = base64Char[ix++];
      if (!isBase64Char(ch3))
        return null;
      // The index is safe because isBase64Char has already rejected any character of 128 or above.
      b1 = DECODE_TABLE[ch0];
      b2 = DECODE_TABLE[ch1];
      b3 = DECODE_TABLE[ch2];
      b4 = DECODE_TABLE[ch3];
      // DECODE_TABLE values are 0..63, so b2 >> 4 is 0..3 and has no sign bits to mask.
      byte tmp5 = (byte) (b1 << 2);
      byte tmp6 = (byte) (b2 >> 4);
      decodedData[dx++] = (byte) (tmp5 | tmp6);
      byte tmp7 = (byte) (b2 & 0x0F);
      // The & 0x0F masks away sign-extension bits, although b3 is never negative here.
      byte tmp8 = (byte) (b3 >> 2 & 0x0F);
      byte tmp9 = (byte) (tmp7 << 4);
      decodedData[dx++] = (byte) (tmp9 | tmp8);
      // The byte cast drops the bits of b3 above its low 2, leaving those 2 bits at the top.
      byte tmp10 = (byte) (b3 << 6);
      decodedData[dx++] = (byte) (tmp10 | b4);
    }

    // Process the last Base-64 quantum level

    ch0 = base64Char[ix++];
    ch1 = base64Char[ix++];

    // The first two characters of the last group must come from the alphabet. An "=" there is
    // rejected.
    if (!isBase64Char(ch0) || !isBase64Char(ch1))
      return null;

    b1 = DECODE_TABLE[ch0];
    b2 = DECODE_TABLE[ch1];

    ch2 = base64Char[ix++];
    ch3 = base64Char[ix++];

    if (!isBase64Char(ch2) || !isBase64Char(ch3))
    {

      // "=" is only accepted in the last group. In earlier groups isBase64Char rejects it.
      if (isPadding(ch2) && isPadding(ch3))
      {
        // Two left-over bytes: must be one decoded byte
        byte tmp7 = (byte) (b2 & 0x0F);

        // With "==" the low 4 bits of the second character must be zero, otherwise the input is
        // rejected.
        if (tmp7 == 0)
        {
          // checking pad bits to be zero
          // One byte output, truncate array
          byte[] buffer = new byte[3 * i + 1];
          // Only the 3*i bytes from full groups are copied, and the final byte is written at dx.
          System.arraycopy(decodedData, // src
              0, // srcPos
              buffer, // target
              0, // targetPos
              3 * i // length
          );
          decodedData = buffer;

          // Here dx equals 3*i, the index just past the copied bytes.
          byte tmp5 = (byte) (b1 << 2);
          byte tmp6 = (byte) (b2 >> 4);
          // Last 4-bits ignored.
          decodedData[dx] = (byte) (tmp5 | tmp6);
          return decodedData;
        }
        // Non-zero leftover bits make the input invalid.
        return null;
      } else if (isBase64Char(ch2) && isPadding(ch3))
      {
        b3 = DECODE_TABLE[ch2];
        byte tmp7 = (byte) (b3 & 0x03);

        // With one "=" the low 2 bits of the third character must be zero.
        if (tmp7 == 0)
        {
          // checking pad bits to be zero

          // Two bytes output, truncate buffer to the size we need

          byte[] buffer = new byte[3 * i + 2];

          System.arraycopy(decodedData, // src
              0, // srcPos
              buffer, // target
              0, // targetPos
              3 * i // length
          );

          decodedData = buffer;

          byte tmp5 = (byte) (b1 << 2);
          byte tmp6 = (byte) (b2 >> 4);
          decodedData[dx] = (byte) (tmp5 | tmp6);
          byte tmp9 = (byte) (b2 & 0x0F);
          byte tmp8 = (byte) (b3 >> 2 & 0x0F);
          // dx + 1 is the last index of the 3*i+2 buffer.
          decodedData[dx + 1] = (byte) (tmp9 << 4 | tmp8);
          return decodedData;
        }
      }
      // An error in the MIME-coded data.
      return null;
    }

    // Regular case : four bytes output

    b3 = DECODE_TABLE[ch2];
    b4 = DECODE_TABLE[ch3];
    byte tmp5 = (byte) (b1 << 2);
    byte tmp6 = (byte) (b2 >> 4);
    decodedData[dx++] = (byte) (tmp5 | tmp6);
    byte tmp7 = (byte) (b2 & 0x0F);
    byte tmp8 = (byte) (b3 >> 2 & 0x0F);
    decodedData[dx++] = (byte) (tmp7 << 4 | tmp8);
    byte tmp9 = (byte) (b3 << 6);
    decodedData[dx] = (byte) (tmp9 | b4);
    return decodedData;
  }

  private static boolean isPadding(char octect)
  {
    return (octect == PAD_CHAR);
  }

  private static boolean isBase64Char(char c)
  {
    // Characters of 128 or above are rejected before the table is indexed, which would otherwise
    // go out of bounds.
    return ((c < 128) && (DECODE_TABLE[c] != -1));
  }

  /**
   * Returns the count of kept characters. A null array gives 0.
   */
  private static int stripWhitespace(char data[])
  {
    if (data != null)
    {
      int newSize = 0;
      int len = data.length;
      for (int i = 0; i < len; i++)
      {
        if (!Base64.isWhitespace(data[i]))
        {
          // Compacts the array in place and leaves stale characters after newSize.
          data[newSize++] = data[i];
        }
      }
      return newSize;
    }
    return 0;
  }

  static
  {
    // The -1 fill must run before the alphabet loops, which overwrite only alphabet entries.
    for (int i = 0; i < DECODE_TABLE.length; i++)
    {
      DECODE_TABLE[i] = -1;
    }
    // Maps A-Z to 0..25, a-z to 26..51 and 0-9 to 52..61. These must match ENCODE_TABLE.
    for (int i = 'Z'; i >= 'A'; i--)
    {
      DECODE_TABLE[i] = (byte) (i - 'A');
    }
    for (int i = 'z'; i >= 'a'; i--)
    {
      DECODE_TABLE[i] = (byte) (i - 'a' + 26);
    }
    for (int i = '9'; i >= '0'; i--)
    {
      DECODE_TABLE[i] = (byte) (i - '0' + 52);
    }
    // Only '+' and '/' map to 62 and 63. '-' and '_' stay -1 and are rejected.
    DECODE_TABLE['+'] = 62;
    DECODE_TABLE['/'] = 63;
  }

  static
  {
    // generate encode table

    // Value Encoding Value Encoding Value Encoding Value Encoding
    // 0 A 17 R 34 i 51 z
    // 1 B 18 S 35 j 52 0
    // 2 C 19 T 36 k 53 1
    // 3 D 20 U 37 l 54 2
    // 4 E 21 V 38 m 55 3
    // 5 F 22 W 39 n 56 4
    // 6 G 23 X 40 o 57 5
    // 7 H 24 Y 41 p 58 6
    // 8 I 25 Z 42 q 59 7
    // 9 J 26 a 43 r 60 8
    // 10 K 27 b 44 s 61 9
    // 11 L 28 c 45 t 62 +
    // 12 M 29 d 46 u 63 /
    // 13 N 30 e 47 v
    // 14 O 31 f 48 w
    // 15 P 32 g 49 x
    // 16 Q 33 h 50 y

    int i;
    // The loop variable ends one past each range, so offset becomes 26, then 52, then 62.
    int offset = 0;

    // fill in A-Z:
    for (i = 0; i <= 'Z' - 'A'; i++)
    {
      ENCODE_TABLE[i + offset] = (char) (i + 'A');
    }
    // i is 26 when the loop exits, which is the start of a-z.
    offset = i;

    // fill in a-z:
    for (i = 0; i <= 'z' - 'a'; i++)
    {
      ENCODE_TABLE[i + offset] = (char) (i + 'a');
    }
    offset += i;

    // fill in 0-9:
    for (i = 0; i <= '9' - '0'; i++)
    {
      ENCODE_TABLE[i + offset] = (char) (i + '0');
    }
    offset += i;

    // fill in + and /:
    ENCODE_TABLE[offset++] = '+';
    ENCODE_TABLE[offset++] = '/';
  }
}
