/*
 * Runs a long fixed chain of bitwise AND, OR, XOR and AND-NOT steps over the numbered words of one
 * CipherState. Each bit position of those words is an independent lane: no shift or rotation
 * occurs, so a lane's result depends only on the same bit position of the words it reads. The
 * class keeps the CipherState reference it was built with and changes it in place on every
 * processBlock call, so callers load the words before the call and read them back after. Many
 * words are both inputs and scratch, and each read sees the latest assignment above it, so the
 * order of the steps is itself the computation.
 */
package unnamed;

/**
 * Implements BlockProcessor, but its whole effect is the change to the shared CipherState fields.
 * Two processors built on the same CipherState object see and change each other's words.
 */
final class BitslicedRounds implements BlockProcessor {
    /**
     * Holds a reference to the caller's object, so assignments made here are visible through every
     * other reference to that CipherState. This class never reassigns the field after
     * construction.
     */
    private CipherState state;

    /**
     * Stores the argument without a null check. A null CipherState is only noticed when
     * processBlock first touches a word, and it fails there with NullPointerException.
     */
    BitslicedRounds(CipherState cipherState) {
        this.state = cipherState;
    }

    // Bitsliced mixing step over the shared state words; the byte arrays are not read or written here.
    @Override
    public final void processBlock(byte[] input, byte[] output) {
        // The array parameters are never dereferenced, so null arrays pass through without error.
        // The opening steps fold w2 and w3 into w1, then w1 into w4. For a lane with w1=1, w2=1,
        // w3=0 and w4=0, w1 becomes 0 and w4 stays 0.
        this.state.w1 ^= this.state.w2;
        this.state.w1 ^= this.state.w3;
        this.state.w4 ^= this.state.w1;
        // w5 keeps only the lanes also set in w3 and then takes in w6. w6 is read here with its
        // value at entry, because the next line overwrites it, so these two lines must not be
        // swapped.
        this.state.w5 &= this.state.w3;
        this.state.w5 ^= this.state.w6;
        // w6 becomes w7 XOR w8 and serves as an operand for the following steps. w1's value from
        // the folds above is dropped on the next line, so the XOR into w4 must already have run.
        this.state.w6 = this.state.w7 ^ this.state.w8;
        this.state.w1 = this.state.w6 ^ this.state.w9;
        // (w9 | w6) ^ w6 comes to w9 & ~w6. For a lane with w9=1 and w6=1 it gives 1^1=0; with
        // w9=1 and w6=0 it gives 1^0=1. The result is folded into w10.
        this.state.w2 = this.state.w9 | this.state.w6;
        this.state.w2 ^= this.state.w6;
        this.state.w10 ^= this.state.w2;
        // w2 is rebuilt from scratch because its earlier value has already gone into w10. w2, w6,
        // w10, w14 and several other words are reassigned many times below, and each reassignment
        // is only valid once every reader of the old value has run.
        this.state.w2 = this.state.w9 | this.state.w6;
        this.state.w2 &= ~this.state.w11;
        this.state.w2 ^= this.state.w12;
        this.state.w13 ^= this.state.w2;
        // Builds w2 by alternating XORs (w8, w14, w10) with OR masks (w11, w15). The final XOR
        // reads w10 after its update above and before the next line replaces it.
        this.state.w2 = this.state.w7 & ~this.state.w9;
        this.state.w2 ^= this.state.w8;
        this.state.w2 |= this.state.w11;
        this.state.w2 ^= this.state.w14;
        this.state.w2 |= this.state.w15;
        this.state.w2 ^= this.state.w10;
        // w10 is reused: (w7 ^ w16) & w3, XOR w17, then w11 & ~that. The result XOR w5 goes into
        // w18, and w18 goes into w19. w16 and w17 are read here with their values at entry.
        this.state.w10 = this.state.w7 ^ this.state.w16;
        this.state.w10 &= this.state.w3;
        this.state.w10 ^= this.state.w17;
        this.state.w10 = this.state.w11 & ~this.state.w10;
        this.state.w10 ^= this.state.w5;
        this.state.w18 ^= this.state.w10;
        this.state.w19 ^= this.state.w18;
        // w18 and w10 are rebuilt from w19 after w19's update and from w20. Both w19 and w20 serve
        // as masks again in the later w134 and w153 stages.
        this.state.w18 = this.state.w19 & ~this.state.w20;
        this.state.w10 = this.state.w20 | this.state.w19;
        // w17 = w8 & w7 is read by the w14, w22 and w28 steps below. w17 is only recomputed much
        // later, and those readers must stay ahead of that point.
        this.state.w17 = this.state.w8 & this.state.w7;
        this.state.w14 = this.state.w17 & this.state.w11;
        this.state.w14 ^= this.state.w21;
        this.state.w14 &= ~this.state.w15;
        this.state.w22 ^= this.state.w17;
        this.state.w23 ^= this.state.w22;
        this.state.w23 |= this.state.w15;
        // The w6 read here is still w7 ^ w8 from the top, because w6 is not reassigned until the
        // w28-based step further down.
        this.state.w22 = this.state.w17 & ~this.state.w9;
        this.state.w22 ^= this.state.w6;
        this.state.w22 |= this.state.w11;
        this.state.w22 ^= this.state.w1;
        this.state.w24 ^= this.state.w22;
        // w25 and w26 are read with their values at entry. w26 is overwritten two lines below,
        // after w27 has absorbed it, and w25 serves as a mask until it is itself updated in the
        // w115 stage.
        this.state.w24 |= this.state.w25;
        this.state.w24 ^= this.state.w26;
        this.state.w27 ^= this.state.w24;
        // w24 and w26 are reset as w20 & ~w27 and w19 & ~w27, so each keeps a lane only where w27
        // is 0. For a lane with w20=1, w19=0 and w27=0, w24 is 1 and w26 is 0.
        this.state.w24 = this.state.w20 & ~this.state.w27;
        this.state.w26 = this.state.w19 & ~this.state.w27;
        this.state.w22 = this.state.w9 | this.state.w17;
        this.state.w22 ^= this.state.w28;
        // (w17 & ~w9) ^ w17 comes to w17 & w9. For a lane with w17=1 and w9=1 it gives 0^1=1; with
        // w17=1 and w9=0 it gives 1^1=0.
        this.state.w28 = this.state.w17 & ~this.state.w9;
        this.state.w28 ^= this.state.w17;
        this.state.w6 = this.state.w28 & ~this.state.w11;
        this.state.w6 ^= this.state.w29;
        this.state.w14 ^= this.state.w6;
        this.state.w14 |= this.state.w25;
        this.state.w14 ^= this.state.w2;
        this.state.w30 ^= this.state.w14;
        // From here w30 and w31 are the main operands, with w32 and w34 as masks. This produces a
        // set of words (w2, w6, w12, w14, w21, w29, w33, w37, w38, w39, w40, w41, w43, w44) that
        // are later combined with w56 and then w109.
        this.state.w14 = this.state.w31 & this.state.w30;
        this.state.w2 = this.state.w31 & ~this.state.w30;
        this.state.w2 &= this.state.w32;
        this.state.w2 ^= this.state.w30;
        this.state.w33 ^= this.state.w30;
        this.state.w6 = this.state.w30 & ~this.state.w34;
        // w29 captures w31 & w6 before the next line ANDs w6 with w31 itself. The two values are
        // equal at this point, but w6 changes again right after, so the copy has to be taken
        // first.
        this.state.w29 = this.state.w31 & this.state.w6;
        this.state.w6 &= this.state.w31;
        this.state.w6 ^= this.state.w30;
        this.state.w35 ^= this.state.w6;
        // w6 &= ~w32 followed by w6 ^= w30 selects per lane: where w32 is 1 the result is w30, and
        // where w32 is 0 it is the old w6 XOR w30.
        this.state.w6 &= ~this.state.w32;
        this.state.w6 ^= this.state.w30;
        this.state.w21 = this.state.w34 & ~this.state.w30;
        this.state.w12 = this.state.w31 & this.state.w21;
        // (w31 & w21) ^ w21 comes to w21 & ~w31, then w32 clears more lanes. For a lane with w21=1
        // and w31=1 it gives 1^1=0.
        this.state.w12 ^= this.state.w21;
        this.state.w12 &= ~this.state.w32;
        // These two lines give w32 & ~(w21 & w31). w21 is w34 & ~w30 at this point, so a lane with
        // w34=1, w30=0, w31=1 and w32=1 yields 0.
        this.state.w21 &= this.state.w31;
        this.state.w21 = this.state.w32 & ~this.state.w21;
        this.state.w21 ^= this.state.w33;
        // w33 is set three times in this area (OR, then AND of w34 and w30, then later narrowed by
        // w56). Each reader between two assignments sees only the value just above it.
        this.state.w33 = this.state.w34 | this.state.w30;
        this.state.w36 = this.state.w31 & ~this.state.w33;
        this.state.w14 ^= this.state.w33;
        this.state.w14 = this.state.w32 & ~this.state.w14;
        this.state.w37 = this.state.w33 & ~this.state.w30;
        this.state.w37 = this.state.w31 & ~this.state.w37;
        this.state.w37 ^= this.state.w33;
        this.state.w33 = this.state.w34 & this.state.w30;
        this.state.w38 = this.state.w33 ^ this.state.w31;
        this.state.w38 |= this.state.w32;
        this.state.w39 = this.state.w30 & ~this.state.w33;
        this.state.w40 = this.state.w31 & ~this.state.w39;
        // w41 takes w40 & w32 before w40 is ORed with w32 on the next line. After that OR the same
        // AND would just return w32, so the order matters.
        this.state.w41 = this.state.w40 & this.state.w32;
        this.state.w40 |= this.state.w32;
        // w42 is read here and in the w43 chain with its value at entry. The first assignment to
        // w42 comes only after both reads.
        this.state.w40 ^= this.state.w42;
        this.state.w39 = this.state.w31 & ~this.state.w39;
        this.state.w39 ^= this.state.w33;
        this.state.w38 ^= this.state.w39;
        this.state.w43 ^= this.state.w33;
        this.state.w43 &= this.state.w32;
        this.state.w43 ^= this.state.w42;
        this.state.w42 = this.state.w34 ^ this.state.w30;
        this.state.w44 = this.state.w31 & ~this.state.w42;
        this.state.w44 ^= this.state.w33;
        this.state.w14 ^= this.state.w44;
        this.state.w42 ^= this.state.w31;
        this.state.w41 ^= this.state.w42;
        // The w28 read here is w17 & w9 from above. The w45 chain ORs in w15, XORs w46, clears w25
        // lanes and XORs w13 (at entry) before it goes into w47.
        this.state.w45 ^= this.state.w28;
        this.state.w45 |= this.state.w15;
        this.state.w45 ^= this.state.w46;
        this.state.w45 &= ~this.state.w25;
        this.state.w45 ^= this.state.w13;
        this.state.w47 ^= this.state.w45;
        // w17 is recomputed as w8 & ~(w8 & w7), which comes to w8 & ~w7. A lane with w8=1 and w7=1
        // gives 0.
        this.state.w17 = this.state.w8 & ~this.state.w17;
        this.state.w17 |= this.state.w9;
        this.state.w17 ^= this.state.w48;
        this.state.w48 = this.state.w11 & ~this.state.w17;
        this.state.w48 ^= this.state.w1;
        this.state.w49 ^= this.state.w48;
        this.state.w17 &= ~this.state.w11;
        this.state.w17 ^= this.state.w22;
        this.state.w23 ^= this.state.w17;
        this.state.w23 &= ~this.state.w25;
        this.state.w23 ^= this.state.w49;
        this.state.w50 ^= this.state.w23;
        // Several words get the same lane values from w50 and w51: w49, w48 and w45 hold w50 &
        // w51; w23 and w13 hold w50 & ~w51; w17 and w22 hold w49 & ~w52. Later steps update or
        // overwrite each one separately.
        this.state.w23 = this.state.w50 & ~this.state.w51;
        this.state.w49 = this.state.w50 & this.state.w51;
        this.state.w17 = this.state.w49 & ~this.state.w52;
        this.state.w22 = this.state.w49 & ~this.state.w52;
        this.state.w48 = this.state.w50 & this.state.w51;
        this.state.w1 = this.state.w50 & ~this.state.w51;
        // (w50 & ~w51) ^ w51 comes to w50 | w51. For a lane with w50=0 and w51=1 it gives 0^1=1.
        this.state.w1 ^= this.state.w51;
        this.state.w45 = this.state.w50 & this.state.w51;
        this.state.w13 = this.state.w50 & ~this.state.w51;
        // w46 = w53 & ~w7 goes into w54 here and into w68 further down. w46 is not rebuilt until
        // the w16/w7 step, so both readers see this value.
        this.state.w46 = this.state.w53 & ~this.state.w7;
        this.state.w54 ^= this.state.w46;
        this.state.w54 &= ~this.state.w11;
        this.state.w54 ^= this.state.w5;
        this.state.w55 ^= this.state.w54;
        // w56 is settled here. The following pairs such as x |= w56; x ^= y and x &= ~w56; x ^= y
        // use it as a per-lane switch. Where w56 is 1 they give NOT y or y; where w56 is 0 they
        // give x XOR y.
        this.state.w56 ^= this.state.w55;
        this.state.w29 |= this.state.w56;
        this.state.w29 ^= this.state.w2;
        this.state.w37 |= this.state.w56;
        this.state.w37 ^= this.state.w39;
        this.state.w12 |= this.state.w56;
        this.state.w12 ^= this.state.w38;
        this.state.w57 ^= this.state.w56;
        // (w58 | w56) & ~w56 comes to w58 & ~w56, the same value later placed in w60. For a lane
        // with w58=1 and w56=1 it gives 0.
        this.state.w38 = this.state.w58 | this.state.w56;
        this.state.w39 = this.state.w38 & ~this.state.w56;
        this.state.w2 = this.state.w59 & ~this.state.w39;
        this.state.w2 ^= this.state.w58;
        this.state.w55 = this.state.w59 & ~this.state.w38;
        // (w59 & ~w38) ^ w38 comes to w59 | w38. A lane with w59=1 and w38=0 gives 1.
        this.state.w55 ^= this.state.w38;
        this.state.w54 = this.state.w59 & ~this.state.w38;
        // w5 = w58 & w56. w59 & w5 is then copied into w28, w42 and w44, and w59 & w60 into w61,
        // w63, w64 and w65. w60 itself is narrowed to that value only after every copy has been
        // taken.
        this.state.w5 = this.state.w58 & this.state.w56;
        this.state.w28 = this.state.w59 & this.state.w5;
        this.state.w28 ^= this.state.w58;
        this.state.w42 = this.state.w59 & this.state.w5;
        this.state.w44 = this.state.w59 & this.state.w5;
        this.state.w44 ^= this.state.w56;
        this.state.w60 = this.state.w58 & ~this.state.w56;
        this.state.w54 ^= this.state.w60;
        this.state.w61 = this.state.w59 & this.state.w60;
        this.state.w62 = this.state.w60 ^ this.state.w59;
        this.state.w63 = this.state.w59 & this.state.w60;
        this.state.w63 ^= this.state.w56;
        this.state.w64 = this.state.w59 & this.state.w60;
        this.state.w65 = this.state.w59 & this.state.w60;
        this.state.w65 ^= this.state.w5;
        this.state.w60 &= this.state.w59;
        this.state.w33 &= ~this.state.w56;
        this.state.w33 ^= this.state.w36;
        this.state.w36 = this.state.w59 & this.state.w56;
        this.state.w36 ^= this.state.w5;
        // w66 goes into w61 before being ANDed with w59, so w61 gets the unmasked w56 & ~w58.
        this.state.w66 = this.state.w56 & ~this.state.w58;
        this.state.w61 ^= this.state.w66;
        this.state.w66 &= this.state.w59;
        this.state.w14 |= this.state.w56;
        this.state.w14 ^= this.state.w21;
        this.state.w21 = this.state.w59 & this.state.w56;
        this.state.w21 ^= this.state.w58;
        this.state.w35 &= ~this.state.w56;
        this.state.w35 ^= this.state.w43;
        this.state.w40 &= ~this.state.w56;
        this.state.w40 ^= this.state.w41;
        // w41 = w58 ^ w56 is read by w43, w66 and w64 before w41 is narrowed to w59 & ~w41 and
        // XORed with w58.
        this.state.w41 = this.state.w58 ^ this.state.w56;
        this.state.w43 = this.state.w59 & ~this.state.w41;
        this.state.w66 ^= this.state.w41;
        this.state.w64 ^= this.state.w41;
        this.state.w41 = this.state.w59 & ~this.state.w41;
        this.state.w41 ^= this.state.w58;
        this.state.w6 &= ~this.state.w56;
        this.state.w6 ^= this.state.w67;
        // w46 passes through w68, w69 and w70 into w73. w70 is then replaced by w71 & ~w70, XOR
        // w72, and that result is what goes into w73.
        this.state.w68 ^= this.state.w46;
        this.state.w69 ^= this.state.w68;
        this.state.w70 ^= this.state.w69;
        this.state.w70 = this.state.w71 & ~this.state.w70;
        this.state.w70 ^= this.state.w72;
        this.state.w73 ^= this.state.w70;
        // From w52 and w73, w70 and w72 both get w52 & ~w73, and w69 and w68 both get w73 | w52.
        // Each pair later takes different XOR and mask steps.
        this.state.w70 = this.state.w52 & ~this.state.w73;
        this.state.w72 = this.state.w52 & ~this.state.w73;
        this.state.w69 = this.state.w73 | this.state.w52;
        this.state.w68 = this.state.w73 | this.state.w52;
        // (w16 | w7) ^ w7 comes to w16 & ~w7. This must read w16's value at entry, because w16 is
        // only updated near the end of the w120 stage.
        this.state.w46 = this.state.w16 | this.state.w7;
        this.state.w46 ^= this.state.w7;
        this.state.w46 &= this.state.w3;
        this.state.w46 ^= this.state.w74;
        this.state.w75 ^= this.state.w46;
        this.state.w75 = this.state.w71 & ~this.state.w75;
        this.state.w75 ^= this.state.w4;
        this.state.w76 ^= this.state.w75;
        // w77 to w80 feed w83, using w81 and w82 at entry. w83 must be final before the gated
        // steps below, where x &= w83 keeps x only in lanes where w83 is 1.
        this.state.w77 &= ~this.state.w78;
        this.state.w77 ^= this.state.w79;
        this.state.w80 ^= this.state.w77;
        this.state.w80 |= this.state.w81;
        this.state.w80 ^= this.state.w82;
        this.state.w83 ^= this.state.w80;
        this.state.w84 &= this.state.w83;
        this.state.w84 ^= this.state.w85;
        this.state.w84 |= this.state.w86;
        this.state.w85 = this.state.w83 & this.state.w87;
        this.state.w85 ^= this.state.w88;
        this.state.w85 |= this.state.w89;
        this.state.w90 &= this.state.w83;
        this.state.w90 ^= this.state.w91;
        // w83 & ~w92 uses w92's incoming value as the mask, so the result keeps w83 only where the
        // old w92 is 0.
        this.state.w92 = this.state.w83 & ~this.state.w92;
        this.state.w92 ^= this.state.w93;
        this.state.w94 &= this.state.w83;
        this.state.w94 ^= this.state.w95;
        this.state.w94 |= this.state.w86;
        this.state.w95 = this.state.w83 & ~this.state.w96;
        this.state.w95 ^= this.state.w97;
        this.state.w85 ^= this.state.w95;
        this.state.w87 &= this.state.w83;
        this.state.w87 ^= this.state.w98;
        this.state.w87 |= this.state.w89;
        this.state.w99 &= this.state.w83;
        this.state.w99 ^= this.state.w100;
        this.state.w99 &= ~this.state.w86;
        this.state.w101 = this.state.w83 & ~this.state.w101;
        this.state.w101 ^= this.state.w102;
        this.state.w84 ^= this.state.w101;
        this.state.w103 ^= this.state.w84;
        // w103 is settled. Names such as w84, w91, w93, w95, w97, w98, w100, w101 and w102 are
        // reused from here as scratch, their earlier values having all been read above.
        this.state.w84 = this.state.w51 & this.state.w103;
        this.state.w45 ^= this.state.w84;
        this.state.w45 |= this.state.w52;
        // The result is w50 & ~(w51 & ~w84) XOR w84, with w84 = w51 & w103. For a lane with w50=1,
        // w51=1 and w103=1: w84=1, the inner term is 0, w101 becomes 1, then 1^1=0.
        this.state.w101 = this.state.w51 & ~this.state.w84;
        this.state.w101 = this.state.w50 & ~this.state.w101;
        this.state.w101 ^= this.state.w84;
        this.state.w102 = this.state.w50 & this.state.w84;
        this.state.w100 = this.state.w50 & this.state.w103;
        this.state.w98 = this.state.w100 & ~this.state.w52;
        this.state.w98 ^= this.state.w1;
        this.state.w100 |= this.state.w52;
        this.state.w95 = this.state.w51 & ~this.state.w103;
        this.state.w95 ^= this.state.w50;
        this.state.w22 ^= this.state.w95;
        // w58 clears lanes of w22 here and in the steps that follow, so results built in this
        // block stay 0 wherever w58 is 1 until they meet w115.
        this.state.w22 &= ~this.state.w58;
        this.state.w97 = this.state.w103 & ~this.state.w51;
        this.state.w93 = this.state.w50 & this.state.w97;
        this.state.w93 ^= this.state.w84;
        this.state.w93 |= this.state.w52;
        this.state.w93 ^= this.state.w101;
        this.state.w48 ^= this.state.w97;
        this.state.w101 = this.state.w48 & ~this.state.w52;
        this.state.w101 ^= this.state.w23;
        this.state.w101 &= ~this.state.w58;
        this.state.w101 ^= this.state.w98;
        this.state.w48 = this.state.w52 & ~this.state.w48;
        this.state.w48 ^= this.state.w23;
        this.state.w48 |= this.state.w58;
        this.state.w98 = this.state.w97 & ~this.state.w58;
        this.state.w97 |= this.state.w52;
        // w84 = w103 | w51 is read by w91 first. w91 is then replaced by w84 & ~w51, which comes
        // to w103 & ~w51, the same value w97 had when first set above.
        this.state.w84 = this.state.w103 | this.state.w51;
        this.state.w91 = this.state.w84 ^ this.state.w50;
        this.state.w45 ^= this.state.w91;
        this.state.w91 = this.state.w84 & ~this.state.w51;
        this.state.w13 ^= this.state.w91;
        this.state.w88 = this.state.w13 | this.state.w52;
        this.state.w88 ^= this.state.w49;
        this.state.w88 &= ~this.state.w58;
        this.state.w13 |= this.state.w52;
        this.state.w13 ^= this.state.w95;
        this.state.w48 ^= this.state.w13;
        // (w50 & ~w84) ^ w84 comes to w50 | w84. w52 & ~that leaves a lane set only where w52 is 1
        // and both w50 and w84 are 0.
        this.state.w13 = this.state.w50 & ~this.state.w84;
        this.state.w13 ^= this.state.w84;
        this.state.w13 = this.state.w52 & ~this.state.w13;
        this.state.w13 ^= this.state.w1;
        this.state.w98 ^= this.state.w13;
        // w13 = w103 ^ w51 is the shared term added into w1, w100, w17 and w102 over the next
        // lines.
        this.state.w13 = this.state.w103 ^ this.state.w51;
        this.state.w1 = this.state.w50 & this.state.w13;
        this.state.w1 ^= this.state.w91;
        this.state.w97 ^= this.state.w1;
        this.state.w97 &= ~this.state.w58;
        this.state.w97 ^= this.state.w93;
        this.state.w100 ^= this.state.w13;
        this.state.w22 ^= this.state.w100;
        this.state.w17 ^= this.state.w13;
        this.state.w17 |= this.state.w58;
        this.state.w17 ^= this.state.w45;
        this.state.w102 ^= this.state.w13;
        this.state.w102 &= this.state.w52;
        this.state.w102 ^= this.state.w23;
        this.state.w88 ^= this.state.w102;
        // w104 through w108 are read here with their values at entry, each gated by w83. The same
        // names are reassigned from w78, w52 and w73 in the w78 stage.
        this.state.w104 &= this.state.w83;
        this.state.w104 ^= this.state.w105;
        this.state.w87 ^= this.state.w104;
        this.state.w96 = this.state.w83 & ~this.state.w96;
        this.state.w96 ^= this.state.w106;
        this.state.w96 |= this.state.w89;
        this.state.w107 = this.state.w83 & ~this.state.w107;
        this.state.w107 ^= this.state.w108;
        this.state.w107 &= ~this.state.w86;
        this.state.w107 ^= this.state.w92;
        this.state.w109 ^= this.state.w107;
        // w109 gates four finished words: w33, w29, w37 and w35. Each gated word is combined with
        // a w56-stage result and XORed into w110, w71, w111 and w8 respectively.
        this.state.w33 = this.state.w109 & ~this.state.w33;
        this.state.w33 ^= this.state.w40;
        this.state.w110 ^= this.state.w33;
        this.state.w29 &= this.state.w109;
        this.state.w29 ^= this.state.w6;
        this.state.w71 ^= this.state.w29;
        this.state.w37 = this.state.w109 & ~this.state.w37;
        this.state.w37 ^= this.state.w14;
        this.state.w111 ^= this.state.w37;
        this.state.w35 = this.state.w109 & ~this.state.w35;
        this.state.w35 ^= this.state.w12;
        this.state.w8 ^= this.state.w35;
        // w112 is gated by w83 and added into w96. w114 & w96 XOR w87 then goes into w115, which
        // serves as the mask for the next block.
        this.state.w112 = this.state.w83 & ~this.state.w112;
        this.state.w112 ^= this.state.w113;
        this.state.w96 ^= this.state.w112;
        this.state.w112 = this.state.w114 & this.state.w96;
        this.state.w112 ^= this.state.w87;
        this.state.w115 ^= this.state.w112;
        // w115 and w34 mask the w56-stage words here. A step like x = w34 & ~(...) keeps w34 only
        // in lanes where the inner term is 0, and x &= ~w115 clears lanes where w115 is 1.
        this.state.w112 = this.state.w65 & ~this.state.w115;
        this.state.w112 ^= this.state.w41;
        this.state.w112 = this.state.w34 & ~this.state.w112;
        this.state.w41 = this.state.w2 & ~this.state.w115;
        this.state.w41 ^= this.state.w44;
        this.state.w38 &= ~this.state.w115;
        this.state.w38 ^= this.state.w28;
        this.state.w38 = this.state.w34 & ~this.state.w38;
        this.state.w63 &= ~this.state.w115;
        this.state.w63 ^= this.state.w2;
        this.state.w28 = this.state.w115 & ~this.state.w61;
        this.state.w28 ^= this.state.w5;
        this.state.w55 &= ~this.state.w115;
        this.state.w55 ^= this.state.w56;
        this.state.w38 ^= this.state.w55;
        this.state.w38 |= this.state.w116;
        this.state.w55 = this.state.w2 & ~this.state.w115;
        this.state.w55 ^= this.state.w65;
        this.state.w55 &= this.state.w34;
        this.state.w21 |= this.state.w115;
        this.state.w21 ^= this.state.w62;
        this.state.w55 ^= this.state.w21;
        this.state.w38 ^= this.state.w55;
        this.state.w117 ^= this.state.w38;
        this.state.w88 &= ~this.state.w115;
        this.state.w88 ^= this.state.w48;
        // w25 is settled, and six words are derived from it and w8: w88 = w25 | w8, w38 = w62 =
        // w25 & ~w8, w55 = w8 & w25, w21 = w113 = w8 & ~w25, w44 = w25 ^ w8. For a lane with w25=1
        // and w8=0 these give 1, 1, 0, 0, 1.
        this.state.w25 ^= this.state.w88;
        this.state.w88 = this.state.w25 | this.state.w8;
        this.state.w38 = this.state.w88 & ~this.state.w8;
        this.state.w55 = this.state.w8 & this.state.w25;
        this.state.w21 = this.state.w8 & ~this.state.w55;
        this.state.w62 = this.state.w25 & ~this.state.w8;
        this.state.w44 = this.state.w25 ^ this.state.w8;
        this.state.w113 = this.state.w8 & ~this.state.w25;
        this.state.w64 &= ~this.state.w115;
        this.state.w64 ^= this.state.w39;
        this.state.w39 = this.state.w115 | this.state.w66;
        this.state.w39 ^= this.state.w54;
        this.state.w39 = this.state.w34 & ~this.state.w39;
        this.state.w39 ^= this.state.w63;
        this.state.w101 |= this.state.w115;
        this.state.w101 ^= this.state.w22;
        // w89 is read here with its value at entry. It is replaced only in the final w83-gated
        // step that feeds w153.
        this.state.w101 ^= this.state.w89;
        this.state.w22 = this.state.w115 & ~this.state.w58;
        this.state.w22 ^= this.state.w65;
        this.state.w22 &= this.state.w34;
        this.state.w22 ^= this.state.w28;
        this.state.w22 |= this.state.w116;
        this.state.w22 ^= this.state.w39;
        this.state.w53 ^= this.state.w22;
        this.state.w42 &= ~this.state.w115;
        this.state.w42 ^= this.state.w60;
        this.state.w42 = this.state.w34 & ~this.state.w42;
        this.state.w42 ^= this.state.w41;
        this.state.w36 |= this.state.w115;
        this.state.w36 ^= this.state.w61;
        this.state.w112 ^= this.state.w36;
        this.state.w97 = this.state.w115 & ~this.state.w97;
        this.state.w97 ^= this.state.w48;
        this.state.w118 ^= this.state.w97;
        this.state.w97 = this.state.w58 & ~this.state.w115;
        this.state.w97 ^= this.state.w57;
        this.state.w97 = this.state.w34 & ~this.state.w97;
        this.state.w98 &= ~this.state.w115;
        this.state.w98 ^= this.state.w17;
        // w119 is settled. w71 here already includes the XOR with w29. w71 & w119 goes into w98,
        // w17, w48, w61 and w41, and w71 & ~w119 into w57 and w36. w36 then becomes w71 | w119
        // after the XOR on the following line.
        this.state.w119 ^= this.state.w98;
        this.state.w98 = this.state.w71 & this.state.w119;
        this.state.w17 = this.state.w71 & this.state.w119;
        this.state.w57 = this.state.w71 & ~this.state.w119;
        this.state.w48 = this.state.w71 & this.state.w119;
        this.state.w36 = this.state.w71 & ~this.state.w119;
        this.state.w36 ^= this.state.w119;
        this.state.w61 = this.state.w71 & this.state.w119;
        this.state.w41 = this.state.w71 & this.state.w119;
        this.state.w2 |= this.state.w115;
        this.state.w2 ^= this.state.w43;
        this.state.w97 ^= this.state.w2;
        this.state.w97 &= ~this.state.w116;
        this.state.w97 ^= this.state.w42;
        // w86 is settled, and w97 is reset to w86 ^ w25. It is narrowed by w131 once w131 is
        // computed.
        this.state.w86 ^= this.state.w97;
        this.state.w97 = this.state.w86 ^ this.state.w25;
        // w5 is built from w115, w66, w34, w64, w116 and w112, then XORed with w114. The result
        // masks the w157 stage near the end.
        this.state.w5 |= this.state.w115;
        this.state.w5 ^= this.state.w66;
        this.state.w5 = this.state.w34 & ~this.state.w5;
        this.state.w5 ^= this.state.w64;
        this.state.w5 |= this.state.w116;
        this.state.w5 ^= this.state.w112;
        this.state.w5 ^= this.state.w114;
        // w96 picks up w114 and w87 and goes into w120. w120, w121, w122 and w123 then drive the
        // next block together with w31 and w30.
        this.state.w96 |= this.state.w114;
        this.state.w96 ^= this.state.w87;
        this.state.w120 ^= this.state.w96;
        this.state.w96 = this.state.w121 | this.state.w120;
        this.state.w96 = this.state.w122 & ~this.state.w96;
        this.state.w96 ^= this.state.w120;
        this.state.w87 = this.state.w120 & ~this.state.w121;
        // w120 & ~(w120 & ~w121) comes to w120 & w121. A lane with w120=1 and w121=0 gives 0.
        this.state.w112 = this.state.w120 & ~this.state.w87;
        this.state.w64 = this.state.w123 | this.state.w112;
        // (w122 & w87) ^ w87 comes to w87 & ~w122. w42 keeps the plain w122 & w87, and both are
        // read later in this block.
        this.state.w66 = this.state.w122 & this.state.w87;
        this.state.w66 ^= this.state.w87;
        // w124 reads w125 and w126 with their values at entry. w126 takes in w87 before being
        // read, and is replaced two lines later by w122 & ~w120.
        this.state.w124 ^= this.state.w87;
        this.state.w124 &= ~this.state.w123;
        this.state.w124 ^= this.state.w125;
        this.state.w124 &= this.state.w31;
        this.state.w42 = this.state.w122 & this.state.w87;
        this.state.w126 ^= this.state.w87;
        this.state.w124 ^= this.state.w126;
        this.state.w124 &= ~this.state.w30;
        this.state.w126 = this.state.w122 & ~this.state.w120;
        this.state.w127 ^= this.state.w120;
        this.state.w127 &= ~this.state.w123;
        this.state.w127 ^= this.state.w120;
        this.state.w127 &= this.state.w31;
        this.state.w127 ^= this.state.w96;
        this.state.w127 |= this.state.w30;
        this.state.w96 = this.state.w120 & ~this.state.w123;
        this.state.w96 ^= this.state.w66;
        this.state.w96 &= this.state.w31;
        this.state.w96 ^= this.state.w128;
        this.state.w96 |= this.state.w30;
        // w128 = w121 & ~w120 goes into w2, w42 and w43 before being narrowed through w122, w121
        // and w123. Its last form is w31 & ~(...).
        this.state.w128 = this.state.w121 & ~this.state.w120;
        this.state.w2 = this.state.w122 & ~this.state.w128;
        this.state.w2 ^= this.state.w120;
        this.state.w2 |= this.state.w123;
        this.state.w2 ^= this.state.w42;
        this.state.w2 &= this.state.w31;
        this.state.w42 = this.state.w122 & ~this.state.w128;
        this.state.w42 &= ~this.state.w123;
        this.state.w43 = this.state.w128 & ~this.state.w123;
        this.state.w128 &= this.state.w122;
        this.state.w128 ^= this.state.w121;
        this.state.w128 &= this.state.w123;
        this.state.w128 = this.state.w31 & ~this.state.w128;
        this.state.w60 = this.state.w121 & this.state.w120;
        this.state.w22 = this.state.w122 & this.state.w60;
        this.state.w22 ^= this.state.w120;
        this.state.w22 &= ~this.state.w123;
        this.state.w22 ^= this.state.w66;
        this.state.w22 = this.state.w31 & ~this.state.w22;
        this.state.w60 ^= this.state.w122;
        this.state.w60 &= this.state.w123;
        this.state.w60 ^= this.state.w125;
        this.state.w60 &= this.state.w31;
        // w125 = w121 ^ w120, w64 = w125 ^ w122 and w66 = w64 ^ w123 form a chain of XORs. w66
        // then goes into w128, and through w127 into w129.
        this.state.w125 = this.state.w121 ^ this.state.w120;
        this.state.w66 = this.state.w122 & ~this.state.w125;
        this.state.w66 ^= this.state.w112;
        this.state.w64 ^= this.state.w66;
        this.state.w60 ^= this.state.w64;
        this.state.w64 = this.state.w125 ^ this.state.w122;
        this.state.w66 = this.state.w64 ^ this.state.w123;
        this.state.w128 ^= this.state.w66;
        this.state.w127 ^= this.state.w128;
        this.state.w129 ^= this.state.w127;
        // w129 is settled. w36 loses the lanes where w129 is 1, and w127 is reused as w129 & w71.
        this.state.w36 &= ~this.state.w129;
        this.state.w127 = this.state.w129 & this.state.w71;
        this.state.w126 ^= this.state.w125;
        this.state.w42 ^= this.state.w126;
        this.state.w22 ^= this.state.w42;
        this.state.w96 ^= this.state.w22;
        // w130 is settled. From w130 and w111: w96 = XOR, w22 = OR, w42 = w126 = w130 & ~w111,
        // w128 = AND, w66 = w111 & ~w130. For a lane with w130=1 and w111=0 these give 1, 1, 1, 0,
        // 0.
        this.state.w130 ^= this.state.w96;
        this.state.w96 = this.state.w130 ^ this.state.w111;
        this.state.w22 = this.state.w130 | this.state.w111;
        this.state.w42 = this.state.w22 & ~this.state.w111;
        this.state.w126 = this.state.w130 & ~this.state.w111;
        this.state.w128 = this.state.w111 & this.state.w130;
        this.state.w66 = this.state.w111 & ~this.state.w128;
        this.state.w112 = this.state.w122 & this.state.w125;
        this.state.w112 ^= this.state.w87;
        this.state.w43 ^= this.state.w112;
        this.state.w112 = this.state.w31 & this.state.w43;
        this.state.w112 ^= this.state.w43;
        this.state.w112 |= this.state.w30;
        this.state.w112 ^= this.state.w60;
        // w131 is settled, and w97 keeps only the lanes where w131 is 0.
        this.state.w131 ^= this.state.w112;
        this.state.w97 &= ~this.state.w131;
        this.state.w112 = this.state.w122 & ~this.state.w125;
        // (w122 & ~w125) ^ w125 comes to w122 | w125. It is then ORed with w123 and XORed with w64
        // before being folded through w2 and w124 into w16.
        this.state.w112 ^= this.state.w125;
        this.state.w112 |= this.state.w123;
        this.state.w112 ^= this.state.w64;
        this.state.w2 ^= this.state.w112;
        this.state.w124 ^= this.state.w2;
        this.state.w16 ^= this.state.w124;
        // The last w83-gated word, w132, goes through w99 into w134. w134 is the main operand of
        // the next block, alongside w19, w20, w27 and w76.
        this.state.w132 = this.state.w83 & ~this.state.w132;
        this.state.w132 ^= this.state.w133;
        this.state.w99 ^= this.state.w132;
        this.state.w134 ^= this.state.w99;
        // w135 and w136 are read here with their values at entry. w136 is replaced on the
        // following lines by w19 & w134.
        this.state.w135 |= this.state.w134;
        this.state.w135 ^= this.state.w136;
        this.state.w135 = this.state.w76 & ~this.state.w135;
        this.state.w136 = this.state.w19 & this.state.w134;
        // w134 & ~(w19 & w134) comes to w134 & ~w19. For a lane with w134=1 and w19=1 it gives 0.
        this.state.w99 = this.state.w134 & ~this.state.w136;
        this.state.w132 = this.state.w20 | this.state.w99;
        this.state.w132 ^= this.state.w136;
        this.state.w133 = this.state.w27 | this.state.w132;
        this.state.w124 = this.state.w27 | this.state.w99;
        this.state.w10 ^= this.state.w99;
        this.state.w99 ^= this.state.w20;
        this.state.w2 = this.state.w20 | this.state.w136;
        this.state.w2 ^= this.state.w134;
        this.state.w18 ^= this.state.w136;
        this.state.w18 |= this.state.w27;
        this.state.w18 ^= this.state.w2;
        // (w20 | w136) ^ w136 comes to w20 & ~w136. It is then ORed with w27.
        this.state.w2 = this.state.w20 | this.state.w136;
        this.state.w2 ^= this.state.w136;
        this.state.w2 |= this.state.w27;
        this.state.w112 = this.state.w20 | this.state.w136;
        this.state.w64 = this.state.w137 & this.state.w134;
        this.state.w64 ^= this.state.w138;
        this.state.w64 = this.state.w76 & ~this.state.w64;
        this.state.w125 = this.state.w134 & ~this.state.w20;
        this.state.w60 = this.state.w27 | this.state.w125;
        this.state.w60 ^= this.state.w99;
        // w137, w138, w139, w140, w141, w142 and w143 are each read with their values at entry
        // before their first reassignment in this block.
        this.state.w137 &= ~this.state.w134;
        this.state.w137 ^= this.state.w139;
        this.state.w135 ^= this.state.w137;
        this.state.w138 |= this.state.w134;
        this.state.w138 ^= this.state.w140;
        this.state.w140 = this.state.w19 & ~this.state.w134;
        this.state.w141 |= this.state.w134;
        this.state.w141 ^= this.state.w142;
        this.state.w64 ^= this.state.w141;
        this.state.w143 &= this.state.w134;
        this.state.w143 ^= this.state.w139;
        this.state.w139 = this.state.w19 ^ this.state.w134;
        this.state.w112 ^= this.state.w139;
        this.state.w112 &= ~this.state.w27;
        this.state.w141 = this.state.w139 & ~this.state.w20;
        this.state.w137 = this.state.w20 | this.state.w139;
        this.state.w137 ^= this.state.w140;
        this.state.w26 ^= this.state.w137;
        this.state.w137 = this.state.w139 & ~this.state.w20;
        this.state.w137 ^= this.state.w19;
        this.state.w144 &= ~this.state.w134;
        this.state.w144 ^= this.state.w142;
        this.state.w144 &= this.state.w76;
        this.state.w144 ^= this.state.w138;
        this.state.w138 = this.state.w27 & ~this.state.w144;
        this.state.w138 ^= this.state.w135;
        // w11 was a mask in the early stages and is updated only here, after its last use as a
        // mask. Moving this line up would change those earlier results.
        this.state.w11 ^= this.state.w138;
        this.state.w144 &= ~this.state.w27;
        this.state.w144 ^= this.state.w135;
        this.state.w145 ^= this.state.w144;
        // w145 is settled. w144 and w135 get w145 | w110; w138 becomes (w145 | w110) ^ w110, which
        // comes to w145 & ~w110; w142 = w110 ^ w145.
        this.state.w144 = this.state.w145 | this.state.w110;
        this.state.w135 = this.state.w145 | this.state.w110;
        this.state.w138 = this.state.w145 | this.state.w110;
        this.state.w138 ^= this.state.w110;
        this.state.w142 = this.state.w110 ^ this.state.w145;
        this.state.w146 &= ~this.state.w134;
        this.state.w146 ^= this.state.w147;
        this.state.w146 &= this.state.w76;
        this.state.w146 ^= this.state.w143;
        this.state.w143 = this.state.w27 | this.state.w146;
        this.state.w143 ^= this.state.w64;
        this.state.w148 ^= this.state.w143;
        // w148 is settled. From w148 and w129: w147 = w140 = w129 & w148, w43 = w65 = w129 | w148,
        // and w28 is their XOR. For a lane with w148=0 and w129=1: w143=1, w147=0, w99=0, w43=1,
        // w28=1.
        this.state.w143 = this.state.w129 & ~this.state.w148;
        this.state.w147 = this.state.w129 & ~this.state.w143;
        this.state.w140 = this.state.w148 & this.state.w129;
        this.state.w99 = this.state.w148 & ~this.state.w129;
        this.state.w43 = this.state.w129 | this.state.w99;
        this.state.w87 = this.state.w99 & this.state.w117;
        this.state.w39 = this.state.w99 & this.state.w117;
        this.state.w28 = this.state.w148 ^ this.state.w129;
        this.state.w65 = this.state.w148 | this.state.w129;
        this.state.w63 = this.state.w117 & ~this.state.w65;
        this.state.w54 = this.state.w117 & ~this.state.w65;
        this.state.w35 = this.state.w65 & this.state.w117;
        this.state.w146 &= this.state.w27;
        this.state.w146 ^= this.state.w64;
        this.state.w149 ^= this.state.w146;
        this.state.w146 = this.state.w134 & ~this.state.w20;
        this.state.w146 ^= this.state.w139;
        this.state.w2 ^= this.state.w146;
        // w146 = w134 & ~w19 is reused, and (w146 & ~w20) ^ w146 comes to w146 & w20, which is
        // added into w112.
        this.state.w146 = this.state.w134 & ~this.state.w19;
        this.state.w64 = this.state.w146 & ~this.state.w20;
        this.state.w64 ^= this.state.w136;
        this.state.w12 = this.state.w146 & ~this.state.w20;
        this.state.w12 ^= this.state.w146;
        this.state.w112 ^= this.state.w12;
        this.state.w146 &= ~this.state.w20;
        this.state.w146 ^= this.state.w139;
        this.state.w133 ^= this.state.w146;
        this.state.w146 = this.state.w134 & ~this.state.w20;
        this.state.w146 ^= this.state.w136;
        this.state.w146 &= ~this.state.w27;
        // w136 becomes w134 | w19, and (w136 & ~w20) ^ w136 comes to w136 & w20. w139 is then
        // masked by w27 and XORed with w125's old value before w125 is replaced.
        this.state.w136 = this.state.w134 | this.state.w19;
        this.state.w146 ^= this.state.w136;
        this.state.w139 = this.state.w136 & ~this.state.w20;
        this.state.w139 ^= this.state.w136;
        this.state.w139 &= this.state.w27;
        this.state.w139 ^= this.state.w125;
        // (w20 | w136) ^ w136 comes to w20 & ~w136. w125 then goes into w12, w124, w132 and w37.
        this.state.w125 = this.state.w20 | this.state.w136;
        this.state.w125 ^= this.state.w136;
        this.state.w12 = this.state.w27 | this.state.w125;
        this.state.w12 ^= this.state.w132;
        this.state.w124 ^= this.state.w125;
        this.state.w132 = this.state.w125 & this.state.w27;
        this.state.w37 = this.state.w136 & ~this.state.w134;
        this.state.w24 ^= this.state.w37;
        this.state.w132 ^= this.state.w37;
        this.state.w37 |= this.state.w27;
        this.state.w37 ^= this.state.w125;
        this.state.w141 ^= this.state.w136;
        this.state.w141 |= this.state.w27;
        this.state.w141 ^= this.state.w10;
        // w150 is gated by w83 and goes through w94 into w78. w78 then works with w73, w52 and w51
        // to rebuild w104 to w108 and several scratch words.
        this.state.w150 = this.state.w83 & ~this.state.w150;
        this.state.w150 ^= this.state.w151;
        this.state.w94 ^= this.state.w150;
        this.state.w78 ^= this.state.w94;
        // (w19 & ~w78) ^ w78 comes to w19 | w78. A lane with w19=0 and w78=1 gives 1.
        this.state.w94 = this.state.w19 & ~this.state.w78;
        this.state.w94 ^= this.state.w78;
        this.state.w150 = this.state.w78 & ~this.state.w73;
        this.state.w151 = this.state.w78 ^ this.state.w73;
        this.state.w10 = this.state.w78 & ~this.state.w52;
        this.state.w136 = this.state.w10 & ~this.state.w73;
        this.state.w69 ^= this.state.w10;
        this.state.w69 = this.state.w51 & ~this.state.w69;
        this.state.w10 = this.state.w78 & ~this.state.w47;
        this.state.w125 = this.state.w73 | this.state.w78;
        this.state.w14 = this.state.w52 & this.state.w78;
        this.state.w29 = this.state.w14 & ~this.state.w73;
        this.state.w136 ^= this.state.w14;
        this.state.w136 |= this.state.w51;
        this.state.w125 ^= this.state.w14;
        this.state.w125 ^= this.state.w51;
        this.state.w6 = this.state.w78 & ~this.state.w14;
        this.state.w33 = this.state.w73 | this.state.w6;
        this.state.w40 = this.state.w33 & ~this.state.w51;
        this.state.w33 |= this.state.w51;
        this.state.w150 ^= this.state.w6;
        this.state.w107 = this.state.w14 & ~this.state.w51;
        this.state.w92 = this.state.w78 & ~this.state.w51;
        // w108 = w52 & ~w78 sets both w104 and w105 before w108 is replaced by w52 | w78. That OR
        // then goes into w104, w69 and w107 and is widened further by w73 and w51.
        this.state.w108 = this.state.w52 & ~this.state.w78;
        this.state.w104 = this.state.w108 & ~this.state.w73;
        this.state.w105 = this.state.w108 & ~this.state.w73;
        this.state.w105 ^= this.state.w78;
        this.state.w105 &= this.state.w51;
        this.state.w105 ^= this.state.w6;
        this.state.w70 ^= this.state.w108;
        this.state.w70 &= ~this.state.w51;
        this.state.w108 = this.state.w52 | this.state.w78;
        this.state.w104 ^= this.state.w108;
        this.state.w92 ^= this.state.w104;
        this.state.w104 = this.state.w73 | this.state.w108;
        this.state.w104 ^= this.state.w14;
        this.state.w104 |= this.state.w51;
        this.state.w104 ^= this.state.w108;
        this.state.w108 |= this.state.w73;
        this.state.w69 ^= this.state.w108;
        this.state.w107 ^= this.state.w108;
        this.state.w108 |= this.state.w51;
        this.state.w14 = this.state.w78 & ~this.state.w73;
        this.state.w102 = this.state.w14 & ~this.state.w51;
        this.state.w102 ^= this.state.w151;
        // w151 is reset to w52 ^ w78. It goes into w23, w13, w72, w68 and w29 before being XORed
        // with w73 and folded into w40.
        this.state.w151 = this.state.w52 ^ this.state.w78;
        this.state.w23 = this.state.w73 | this.state.w151;
        this.state.w23 |= this.state.w51;
        this.state.w13 = this.state.w73 | this.state.w151;
        this.state.w13 ^= this.state.w78;
        this.state.w23 ^= this.state.w13;
        this.state.w72 ^= this.state.w151;
        this.state.w108 ^= this.state.w72;
        this.state.w72 = this.state.w151 & ~this.state.w73;
        this.state.w72 &= this.state.w51;
        this.state.w72 ^= this.state.w14;
        this.state.w68 ^= this.state.w151;
        this.state.w70 ^= this.state.w68;
        this.state.w29 ^= this.state.w151;
        this.state.w136 ^= this.state.w29;
        this.state.w151 ^= this.state.w73;
        this.state.w40 ^= this.state.w151;
        // Here w152 &= ~w83 keeps lanes where w83 is 0, the opposite of the earlier gates. w89 =
        // w152 & ~w89 XOR w90 then goes through w114 and w85 into w153.
        this.state.w152 &= ~this.state.w83;
        this.state.w152 ^= this.state.w106;
        this.state.w89 = this.state.w152 & ~this.state.w89;
        this.state.w89 ^= this.state.w90;
        this.state.w90 = this.state.w114 & this.state.w89;
        this.state.w90 ^= this.state.w85;
        this.state.w153 ^= this.state.w90;
        // w153 is settled. w141, w37, w124 and w137 are each masked by it, and w154 then keeps
        // only the lanes where the masked value is 0.
        this.state.w141 |= this.state.w153;
        this.state.w141 ^= this.state.w24;
        this.state.w37 &= ~this.state.w153;
        this.state.w37 ^= this.state.w132;
        this.state.w37 = this.state.w154 & ~this.state.w37;
        this.state.w132 = this.state.w19 & this.state.w153;
        this.state.w24 = this.state.w132 & ~this.state.w47;
        this.state.w90 = this.state.w153 | this.state.w78;
        this.state.w152 = this.state.w90 | this.state.w47;
        // (w153 | w78) & ~w78 comes to w153 & ~w78, the same value as w139 set further down. w151,
        // w29 and w106 all then start as w19 & ~w106.
        this.state.w106 = this.state.w90 & ~this.state.w78;
        this.state.w151 = this.state.w19 & ~this.state.w106;
        this.state.w29 = this.state.w19 & ~this.state.w106;
        this.state.w106 = this.state.w19 & ~this.state.w106;
        this.state.w106 ^= this.state.w78;
        this.state.w106 &= ~this.state.w47;
        this.state.w68 = this.state.w19 & ~this.state.w90;
        this.state.w68 |= this.state.w47;
        this.state.w14 = this.state.w78 & this.state.w153;
        this.state.w29 ^= this.state.w14;
        this.state.w13 = this.state.w29 & ~this.state.w47;
        this.state.w45 = this.state.w78 & ~this.state.w14;
        this.state.w100 = this.state.w19 & this.state.w14;
        // (w19 & w14) ^ w14 comes to w14 & ~w19. w14 here is w78 & w153, so a lane with w78=1,
        // w153=1 and w19=0 gives 1.
        this.state.w100 ^= this.state.w14;
        this.state.w152 ^= this.state.w100;
        this.state.w124 &= ~this.state.w153;
        this.state.w124 ^= this.state.w60;
        this.state.w124 = this.state.w154 & ~this.state.w124;
        this.state.w124 ^= this.state.w141;
        // w124 goes into w15, and w124 is then reused as w15 & w88. w88 is still w25 | w8 from the
        // w25 step.
        this.state.w15 ^= this.state.w124;
        this.state.w124 = this.state.w15 & this.state.w88;
        this.state.w137 &= ~this.state.w153;
        this.state.w137 ^= this.state.w139;
        this.state.w137 = this.state.w154 & ~this.state.w137;
        this.state.w139 = this.state.w153 & ~this.state.w78;
        this.state.w141 = this.state.w19 & this.state.w139;
        this.state.w141 ^= this.state.w14;
        this.state.w24 ^= this.state.w141;
        // w155 and w156 mask the w153-stage results. x &= w155 keeps lanes where w155 is set, and
        // x &= ~w156 clears lanes where w156 is set.
        this.state.w24 &= this.state.w155;
        this.state.w24 ^= this.state.w152;
        this.state.w24 &= ~this.state.w156;
        this.state.w141 &= this.state.w155;
        this.state.w152 = this.state.w19 & this.state.w139;
        this.state.w152 ^= this.state.w90;
        this.state.w152 |= this.state.w47;
        this.state.w152 ^= this.state.w94;
        this.state.w152 = this.state.w155 & ~this.state.w152;
        this.state.w64 |= this.state.w153;
        this.state.w64 ^= this.state.w2;
        this.state.w137 ^= this.state.w64;
        // w159 is settled. w137 = w130 ^ w159, then both w64 and w137 become w110 & ~w137, and w2
        // = (w159 & ~w130) ^ w130 comes to w159 | w130.
        this.state.w159 ^= this.state.w137;
        this.state.w137 = this.state.w130 ^ this.state.w159;
        this.state.w64 = this.state.w110 & ~this.state.w137;
        this.state.w137 = this.state.w110 & ~this.state.w137;
        this.state.w2 = this.state.w159 & ~this.state.w130;
        this.state.w2 ^= this.state.w130;
        this.state.w94 = this.state.w19 & ~this.state.w153;
        this.state.w94 ^= this.state.w14;
        this.state.w13 ^= this.state.w94;
        this.state.w13 = this.state.w155 & ~this.state.w13;
        this.state.w94 = this.state.w19 & ~this.state.w153;
        this.state.w94 ^= this.state.w78;
        this.state.w94 &= ~this.state.w47;
        this.state.w94 ^= this.state.w29;
        this.state.w94 &= this.state.w155;
        this.state.w29 = this.state.w78 & ~this.state.w153;
        this.state.w14 = this.state.w19 & this.state.w29;
        this.state.w14 ^= this.state.w153;
        this.state.w14 |= this.state.w47;
        // w90 = w29 ^ w19, where w29 = w78 & ~w153. w90 is shared by w60, w132 and w10 before
        // being reset in the w157 stage.
        this.state.w90 = this.state.w29 ^ this.state.w19;
        this.state.w60 = this.state.w47 & this.state.w90;
        this.state.w60 ^= this.state.w132;
        this.state.w60 &= this.state.w155;
        this.state.w132 = this.state.w90 & ~this.state.w47;
        this.state.w10 ^= this.state.w90;
        this.state.w94 ^= this.state.w10;
        this.state.w94 &= ~this.state.w156;
        this.state.w29 &= this.state.w19;
        this.state.w14 ^= this.state.w29;
        this.state.w14 &= this.state.w155;
        // w29 becomes w153 ^ w78 and w132 becomes w29 ^ w47. Through w13 and w94 these go into w9.
        this.state.w29 = this.state.w153 ^ this.state.w78;
        this.state.w10 = this.state.w19 & ~this.state.w29;
        this.state.w10 ^= this.state.w139;
        this.state.w10 &= this.state.w47;
        this.state.w10 ^= this.state.w100;
        this.state.w10 = this.state.w155 & ~this.state.w10;
        this.state.w132 ^= this.state.w29;
        this.state.w60 ^= this.state.w132;
        this.state.w60 |= this.state.w156;
        this.state.w132 = this.state.w29 ^ this.state.w47;
        this.state.w13 ^= this.state.w132;
        this.state.w94 ^= this.state.w13;
        // w9 is settled. This block combines w9 with w25, w15, w11, w86 and w131, and reads the
        // w25/w8 words made earlier: w88 = OR, w55 = AND, w21 and w113 = w8 & ~w25, w62 and w38 =
        // w25 & ~w8.
        this.state.w9 ^= this.state.w94;
        this.state.w94 = this.state.w9 | this.state.w25;
        this.state.w94 &= ~this.state.w15;
        this.state.w13 = this.state.w25 & ~this.state.w9;
        this.state.w124 ^= this.state.w13;
        this.state.w124 = this.state.w11 & ~this.state.w124;
        this.state.w13 = this.state.w9 | this.state.w25;
        this.state.w13 ^= this.state.w88;
        this.state.w132 = this.state.w13 & this.state.w15;
        this.state.w13 &= this.state.w15;
        this.state.w100 = this.state.w9 | this.state.w25;
        this.state.w100 ^= this.state.w55;
        this.state.w139 = this.state.w15 & ~this.state.w100;
        this.state.w44 |= this.state.w9;
        this.state.w44 ^= this.state.w25;
        // (w86 & ~w9) ^ w86 comes to w86 & w9, and w9 | w86 XOR w86 further down comes to w9 &
        // ~w86. For a lane with w86=1 and w9=0, the first gives 0.
        this.state.w93 = this.state.w86 & ~this.state.w9;
        this.state.w93 ^= this.state.w86;
        this.state.w1 = this.state.w93 & ~this.state.w25;
        this.state.w91 = this.state.w93 & ~this.state.w131;
        this.state.w84 = this.state.w88 & ~this.state.w9;
        this.state.w84 ^= this.state.w38;
        this.state.w13 ^= this.state.w84;
        this.state.w13 = this.state.w11 & ~this.state.w13;
        this.state.w84 = this.state.w9 | this.state.w86;
        this.state.w84 ^= this.state.w86;
        this.state.w95 = this.state.w84 & this.state.w25;
        this.state.w84 &= this.state.w25;
        this.state.w49 = this.state.w9 | this.state.w21;
        this.state.w80 = this.state.w15 | this.state.w49;
        this.state.w80 ^= this.state.w100;
        this.state.w124 ^= this.state.w80;
        this.state.w132 ^= this.state.w49;
        this.state.w132 = this.state.w11 & ~this.state.w132;
        this.state.w21 |= this.state.w9;
        this.state.w21 ^= this.state.w88;
        this.state.w139 ^= this.state.w21;
        this.state.w49 = this.state.w25 & ~this.state.w9;
        this.state.w49 ^= this.state.w113;
        this.state.w49 &= ~this.state.w15;
        this.state.w49 ^= this.state.w21;
        this.state.w49 &= this.state.w11;
        this.state.w80 = this.state.w62 & ~this.state.w9;
        this.state.w80 ^= this.state.w8;
        this.state.w94 ^= this.state.w80;
        this.state.w13 ^= this.state.w94;
        this.state.w94 = this.state.w62 & ~this.state.w9;
        this.state.w100 = this.state.w9 | this.state.w86;
        this.state.w100 = this.state.w25 & ~this.state.w100;
        this.state.w100 |= this.state.w131;
        this.state.w82 = this.state.w9 | this.state.w88;
        this.state.w81 = this.state.w9 | this.state.w38;
        this.state.w81 ^= this.state.w55;
        this.state.w81 = this.state.w15 & ~this.state.w81;
        this.state.w81 ^= this.state.w82;
        this.state.w49 ^= this.state.w81;
        this.state.w88 ^= this.state.w9;
        this.state.w88 &= this.state.w15;
        // (w9 | w38) ^ w38 comes to w9 & ~w38. w88 takes it in after w15 has masked w88 ^ w9.
        this.state.w81 = this.state.w9 | this.state.w38;
        this.state.w81 ^= this.state.w38;
        this.state.w88 ^= this.state.w81;
        this.state.w88 &= this.state.w11;
        this.state.w82 = this.state.w81 & ~this.state.w15;
        this.state.w82 ^= this.state.w21;
        this.state.w132 ^= this.state.w82;
        this.state.w62 &= ~this.state.w9;
        this.state.w62 ^= this.state.w55;
        this.state.w55 = this.state.w15 & ~this.state.w62;
        this.state.w55 ^= this.state.w44;
        this.state.w44 = this.state.w9 | this.state.w8;
        this.state.w44 = this.state.w15 & ~this.state.w44;
        this.state.w44 ^= this.state.w80;
        this.state.w88 ^= this.state.w44;
        this.state.w44 = this.state.w9 | this.state.w86;
        this.state.w80 = this.state.w15 & ~this.state.w9;
        this.state.w80 ^= this.state.w94;
        this.state.w80 = this.state.w11 & ~this.state.w80;
        this.state.w80 ^= this.state.w55;
        this.state.w55 = this.state.w86 ^ this.state.w9;
        this.state.w1 ^= this.state.w55;
        this.state.w1 |= this.state.w131;
        this.state.w38 ^= this.state.w9;
        this.state.w38 &= this.state.w15;
        this.state.w38 ^= this.state.w81;
        this.state.w38 = this.state.w11 & ~this.state.w38;
        this.state.w38 ^= this.state.w139;
        // w139 is rebuilt from w113 ^ w9, masked by w15, XOR w62 and masked by w11. w113 is then
        // narrowed by w9, w25 and w15 and added to w139 before w113 is reused.
        this.state.w139 = this.state.w113 ^ this.state.w9;
        this.state.w139 = this.state.w15 & ~this.state.w139;
        this.state.w139 ^= this.state.w62;
        this.state.w139 &= this.state.w11;
        this.state.w113 &= ~this.state.w9;
        this.state.w113 ^= this.state.w25;
        this.state.w113 = this.state.w15 & ~this.state.w113;
        this.state.w139 ^= this.state.w113;
        this.state.w113 = this.state.w86 & ~this.state.w9;
        this.state.w113 |= this.state.w25;
        this.state.w113 ^= this.state.w55;
        this.state.w113 |= this.state.w131;
        // w151, w68 and w14 fold into w60, which goes into w157. w157 then gates the final mixing
        // of w22, w42, w128, w126, w66, w130, w111 and w96.
        this.state.w151 ^= this.state.w29;
        this.state.w68 ^= this.state.w151;
        this.state.w152 ^= this.state.w68;
        this.state.w68 = this.state.w47 & this.state.w29;
        this.state.w68 ^= this.state.w90;
        this.state.w14 ^= this.state.w68;
        this.state.w60 ^= this.state.w14;
        this.state.w157 ^= this.state.w60;
        // w22 & ~w157 is placed in both w60 and w14. w14 then takes in w42, and w5 masks it into
        // w68.
        this.state.w60 = this.state.w22 & ~this.state.w157;
        this.state.w14 = this.state.w22 & ~this.state.w157;
        this.state.w14 ^= this.state.w42;
        this.state.w68 = this.state.w5 & this.state.w14;
        this.state.w90 = this.state.w128 & ~this.state.w157;
        this.state.w90 &= this.state.w5;
        // w148 & ~(...) keeps w148 only in lanes where the inner term is 0. This is how w148 masks
        // w151, w94, w79 and w77 in this block.
        this.state.w151 = this.state.w126 & ~this.state.w157;
        this.state.w151 ^= this.state.w66;
        this.state.w151 = this.state.w148 & ~this.state.w151;
        this.state.w62 = this.state.w157 | this.state.w130;
        this.state.w62 ^= this.state.w111;
        this.state.w62 &= this.state.w5;
        this.state.w81 = this.state.w130 & ~this.state.w157;
        this.state.w81 ^= this.state.w111;
        this.state.w94 = this.state.w130 & ~this.state.w157;
        this.state.w94 ^= this.state.w22;
        this.state.w94 &= this.state.w5;
        this.state.w82 = this.state.w130 & ~this.state.w157;
        this.state.w82 ^= this.state.w42;
        this.state.w94 ^= this.state.w82;
        this.state.w94 = this.state.w148 & ~this.state.w94;
        this.state.w82 = this.state.w157 | this.state.w128;
        this.state.w21 = this.state.w5 & ~this.state.w82;
        this.state.w77 = this.state.w126 ^ this.state.w157;
        this.state.w90 ^= this.state.w77;
        this.state.w77 = this.state.w22 & ~this.state.w157;
        this.state.w77 ^= this.state.w130;
        this.state.w77 |= this.state.w5;
        this.state.w77 ^= this.state.w81;
        this.state.w79 = this.state.w96 ^ this.state.w157;
        this.state.w79 &= this.state.w5;
        this.state.w79 ^= this.state.w60;
        this.state.w79 = this.state.w148 & ~this.state.w79;
        this.state.w79 ^= this.state.w77;
        this.state.w77 = this.state.w157 | this.state.w96;
        this.state.w77 &= this.state.w5;
        this.state.w77 ^= this.state.w14;
        this.state.w151 ^= this.state.w77;
        this.state.w77 = this.state.w130 & ~this.state.w157;
        this.state.w77 ^= this.state.w96;
        this.state.w77 = this.state.w5 & ~this.state.w77;
        this.state.w126 &= ~this.state.w157;
        this.state.w126 ^= this.state.w22;
        this.state.w22 = this.state.w157 | this.state.w130;
        this.state.w22 ^= this.state.w128;
        this.state.w22 |= this.state.w5;
        this.state.w22 ^= this.state.w82;
        this.state.w22 &= this.state.w148;
        this.state.w22 ^= this.state.w90;
        // w118 masks w22 here and later w42, w62 and w96, each through x = w118 & ~(...) or x &=
        // w118.
        this.state.w22 = this.state.w118 & ~this.state.w22;
        this.state.w42 |= this.state.w157;
        this.state.w42 ^= this.state.w128;
        this.state.w68 ^= this.state.w42;
        this.state.w42 = this.state.w66 ^ this.state.w157;
        this.state.w90 = this.state.w5 & this.state.w42;
        this.state.w90 ^= this.state.w81;
        this.state.w81 = this.state.w42 ^ this.state.w5;
        this.state.w94 ^= this.state.w81;
        this.state.w22 ^= this.state.w94;
        this.state.w22 ^= this.state.w155;
        this.state.w42 = this.state.w5 & ~this.state.w42;
        this.state.w42 ^= this.state.w126;
        this.state.w42 &= this.state.w148;
        this.state.w42 ^= this.state.w66;
        this.state.w42 = this.state.w118 & ~this.state.w42;
        // (w130 & ~w157) ^ w130 comes to w130 & w157. A lane with w130=1 and w157=0 gives 0.
        this.state.w66 = this.state.w130 & ~this.state.w157;
        this.state.w66 ^= this.state.w130;
        this.state.w77 ^= this.state.w66;
        this.state.w77 = this.state.w148 & ~this.state.w77;
        this.state.w77 ^= this.state.w68;
        this.state.w42 ^= this.state.w77;
        // w116 was a mask in the w115 stage and is updated only here, after its last use as a
        // mask.
        this.state.w116 ^= this.state.w42;
        this.state.w42 = this.state.w157 | this.state.w111;
        this.state.w42 ^= this.state.w128;
        this.state.w62 ^= this.state.w42;
        this.state.w62 = this.state.w148 & ~this.state.w62;
        this.state.w62 ^= this.state.w90;
        this.state.w62 &= this.state.w118;
        this.state.w62 ^= this.state.w79;
        // w31 was a mask in the w30 and w120 stages and is updated only here, after its last use
        // as a mask.
        this.state.w31 ^= this.state.w62;
        this.state.w62 = this.state.w157 | this.state.w130;
        this.state.w21 ^= this.state.w62;
        this.state.w96 &= ~this.state.w157;
        this.state.w96 &= this.state.w148;
        this.state.w96 ^= this.state.w21;
        this.state.w96 &= this.state.w118;
        this.state.w96 ^= this.state.w151;
        // w96 is cleared where w157 is 1, masked by w148, XORed with w21, masked by w118 and XORed
        // with w151 before going into w158.
        this.state.w158 ^= this.state.w96;
        this.state.w29 &= this.state.w19;
        this.state.w29 ^= this.state.w45;
        this.state.w141 ^= this.state.w29;
        this.state.w141 |= this.state.w156;
        this.state.w141 ^= this.state.w152;
        // w29 is narrowed by w19 and XORed with w45, then folded through w141 (ORed with w156,
        // XORed with w152) into w160.
        this.state.w160 ^= this.state.w141;
        // The last words come from w160, w110 and w145. w152 = (w145 | w160 | w110) ^ w110 comes
        // to (w145 | w160) & ~w110, w29 = w145 & ~w160, and w45 = w160 & ~w145. For a lane with
        // w145=1, w160=0 and w110=0 these give 1, 1, 0.
        this.state.w141 = this.state.w160 | this.state.w110;
        this.state.w152 = this.state.w145 | this.state.w141;
        this.state.w152 ^= this.state.w110;
        this.state.w29 = this.state.w145 | this.state.w160;
        this.state.w29 ^= this.state.w160;
        this.state.w45 = this.state.w160 & ~this.state.w145;
    }
}
