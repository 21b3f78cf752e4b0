package unnamed;

/**
 * One step over a block. The bitsliced processors keep their data in a shared CipherState and
 * leave both arrays untouched.
 */
interface BlockProcessor {
    void processBlock(byte[] input, byte[] output);
}
