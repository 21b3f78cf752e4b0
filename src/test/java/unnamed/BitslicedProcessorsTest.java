/*
 * Runs five block processors that share one CipherState and checks that each one changes that
 * state's int fields, while the input bytes stay as given and the output buffer stays all zero.
 * wires snapshots every declared field by reflection, so the state can be compared before and
 * after each call.
 */
package unnamed;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;

public class BitslicedProcessorsTest {

    private static int[] wires(CipherState state) throws IllegalAccessException {
        // getInt reads every declared field as an int, so each field must be int-compatible and
        // accessible to the test.
        Field[] fields = CipherState.class.getDeclaredFields();
        int[] values = new int[fields.length];
        for (int i = 0; i < fields.length; i++) {
            values[i] = fields[i].getInt(state);
        }
        return values;
    }

    @Test
    public void eachProcessorRewritesTheSharedStateAndLeavesTheBlocks() throws Exception {
        CipherState state = new CipherState();
        Field[] fields = CipherState.class.getDeclaredFields();
        for (int i = 0; i < fields.length; i++) {
            // Seeds field i with i times a fixed constant, wrapping on overflow, so the fields
            // start distinct, with only field 0 at zero.
            fields[i].setInt(state, i * 0x9E3779B9);
        }
        BlockProcessor[] processors = {new BitsliceTransform(state), new BitslicedPermutation(state),
                new StateMixer(state), new RoundFunction(state), new BitslicedRounds(state)};
        byte[] input = {1, 2, 3};
        byte[] output = new byte[3];
        // The processors run in turn on one state, so each starts from whatever the previous one
        // left.
        for (BlockProcessor processor : processors) {
            int[] before = wires(state);
            processor.processBlock(input, output);
            assertFalse(Arrays.equals(before, wires(state)));
        }
        assertArrayEquals(new byte[]{1, 2, 3}, input);
        assertArrayEquals(new byte[3], output);
    }
}
