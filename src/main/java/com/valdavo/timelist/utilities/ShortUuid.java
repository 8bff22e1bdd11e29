/*
 * Produces short string ids by rewriting a random 128-bit UUID in a base set by an alphabet, which
 * has 57 characters by default. Encoder.encode turns the UUID's hex digits into a BigInteger and
 * writes its digits least significant first, padded with the alphabet's first character. decode
 * reverses this and formats the number as a hyphenated UUID string. ShortUuid only wraps the
 * resulting string and bases equality and hashing on it.
 */
package com.valdavo.timelist.utilities;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.UUID;

public class ShortUuid {

    private final String value;

    // 生成random id
    public static String generate() {
        return new Encoder().generate().toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (!(obj instanceof ShortUuid)) {
            return false;
        }

        return ((ShortUuid) obj).toString().equals(value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return value;
    }

    private ShortUuid(String value) {
        this.value = value;
    }

    public static class Encoder {

        /**
         * decode looks up digits with Arrays.binarySearch, so the alphabet must be in ascending
         * order. This default already is, and setAlphabet sorts any replacement.
         */
        private char[] alphabet = "23456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz".toCharArray();

        private int base = alphabet.length;

        private String decodeToUuid(final char[] inputNumber, final char[] alphabet) {
            int iterations = inputNumber.length;

            BigInteger result = BigInteger.ZERO;
            final BigInteger b = BigInteger.valueOf(base);
            for (int i = 0; i < iterations; i++) {
                // Digit i has weight base^i, matching encodeBigInt, which writes the lowest digit
                // first. A character not in the alphabet makes binarySearch return a negative
                // index, which is added in as it is.
                result = result.add(
                        b.pow(i).multiply(
                                BigInteger.valueOf(Arrays.binarySearch(alphabet, inputNumber[i]))));
            }
            String uuid = result.toString(16);
            if (uuid.length() < 32) {
                // The hex is left-padded with zeros to 32 digits before being split 8-4-4-4-12;
                // longer hex is cut to its first 32 digits.
                uuid = String.format("%32s", uuid).replace(' ', '0');
            }
            uuid = uuid.substring(0, 8) + "-" + uuid.substring(8, 12) + "-" + uuid.substring(12, 16) + "-" + uuid.substring(16, 20) + "-" + uuid.substring(20, 32);
            return uuid;
        }

        /**
         * 将bigInt转换为字符串
         */
        private String encodeBigInt(
                final BigInteger bigInt, final char[] alphabet, final int padToLen) {
            BigInteger bi = new BigInteger(bigInt.toString());

            BigInteger b = BigInteger.valueOf(base);

            StringBuilder sb = new StringBuilder();
            while (bi.compareTo(BigInteger.ZERO) > 0) {
                BigInteger[] dr = bi.divideAndRemainder(b);
                int ai = dr[1].intValue();
                sb.append(alphabet[ai]);
                bi = dr[0];
            }

            // The padding is appended at the end, which means high-order zero digits, so decode
            // reads the same value. A zero input with padToLen 0 gives an empty string.
            if (padToLen > 0) {
                int curLen = sb.length();
                int newChars = Math.max(padToLen - curLen, 0);
                for (int i = 0; i < newChars; i++) {
                    sb.append(alphabet[0]);
                }
            }
            return sb.toString();
        }

        /**
         * 设置字母表
         */
        public Encoder setAlphabet(String alphabet) {
            this.alphabet = alphabet.toCharArray();
            Arrays.sort(this.alphabet);
            this.base = this.alphabet.length;
            return this;
        }

        /**
         * 生成一个新UUID,并转换为short id
         */
        public ShortUuid generate() {
            return encode(UUID.randomUUID());
        }

        /**
         * 将uuid转换成short id
         */
        public ShortUuid encode(UUID uuid) {
            String uToStr = uuid.toString().replaceAll("-", "");
            BigInteger bigInt = new BigInteger(uToStr, 16);
            Double resultEstLen = Double.valueOf(Math.log(25) / Math.log(base));
            Double uuidLen = 16d;
            // With the default base 57 this is ceil(16·ln25/ln57) = ceil(12.74) = 13. A full
            // 128-bit value needs up to 22 base-57 digits.
            Double padLen = Math.ceil(resultEstLen * uuidLen);
            String resStr = encodeBigInt(bigInt, alphabet, padLen.intValue());
            return new ShortUuid(resStr);
        }

        /**
         * 解码成字符串
         */
        public String decode(String shortUUID) {
            char[] inputArray = shortUUID.toCharArray();
            return decodeToUuid(inputArray, this.alphabet);
        }

    }
}
